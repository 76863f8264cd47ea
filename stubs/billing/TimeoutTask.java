/* Stand-in for Google Play Billing (not served here): the timeout of an acknowledgement; the stand-in answers at once, so it never runs. */
package billing;

import android.util.Log;

public class TimeoutTask implements Runnable {
    public TimeoutTask(AcknowledgeListener listener, int code) {
    }

    @Override
    public void run() {
        Log.w("BillingClient", "Acknowledgement timed out.");
    }
}
