/* Stand-in for Google Play Billing (not served here): its log and the reading of a response bundle. */
package logging;

import android.os.Bundle;
import android.util.Log;

public final class BillingLogger {
    public static void logWarning(String tag, String message) {
        Log.w(tag, message);
    }

    public static void logVerbose(String tag, String message) {
        Log.v(tag, message);
    }

    public static int getResponseCode(Bundle response, String tag) {
        return response == null ? 6 : response.getInt("RESPONSE_CODE", 6);
    }

    public static String getDebugMessage(Bundle response, String tag) {
        return response == null ? "" : response.getString("DEBUG_MESSAGE", "");
    }
}
