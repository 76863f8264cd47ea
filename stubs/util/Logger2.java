/* Stand-in for Firebase Crashlytics (not served here): log lines go to Logcat. */
package util;

import android.util.Log;

public final class Logger2 {
    public static final Logger2 INSTANCE = new Logger2();

    public static Logger2 getInstance() {
        return INSTANCE;
    }

    public void log(String message) {
        Log.d("Crashlytics", message);
    }
}
