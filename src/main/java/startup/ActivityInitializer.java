package startup;

import android.app.Activity;

/**
 * Runs before the launch screen is created. The launch screen needs no set-up of its own here:
 * its theme is the manifest's.
 */
public final class ActivityInitializer {
    public static void apply(Activity activity) {
    }
}
