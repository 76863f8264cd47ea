/* Stand-in for Google Play Billing (not served here): its log. */
package billinglog;

import android.util.Log;

public final class BillingLog {
    public static void warn(String tag, String message) {
        Log.w(tag, message);
    }
}
