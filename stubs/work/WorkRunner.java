/* Stand-in for a Play Billing worker type (not served here). */
package work;

public class WorkRunner {
    public interface PurchaseCallback {
        void onComplete();
    }
}
