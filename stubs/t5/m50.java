/* Stand-in for Google Mobile Ads (not served here): the SDK log. */
package t5;

import android.util.Log;

public final class m50 {
    public static void b(String message) {
        Log.d("Ads", message);
    }

    public static void h(String message, Throwable error) {
        Log.w("Ads", message, error);
    }

    public static void i(String message, Throwable error) {
        Log.e("Ads", message, error);
    }
}
