/*
 * Billing connection callback for the splash activity: a successful setup queries existing
 * purchases, and a disconnect restarts the connection.
 */
package app.callbacks;

import com.veltario.timestable.SplashActivity;

public final class BillingStateListener implements billing.ConnectionListener {
    public final SplashActivity activity;

    @Override
    public final void onSetupFinished(billing.BillingOutcome billingResult) {
        if (billingResult.responseCode == 0) {
            SplashActivity activity = this.activity;
            activity.billingClient.queryPurchases(new PurchaseHistoryCallback(activity));
        }
    }

    @Override
    public final void onDisconnected() {
        SplashActivity activity = this.activity;
        // Reconnects with a fresh listener on the same activity, so each later disconnect also
        // triggers a retry.
        activity.billingClient.startConnection(new BillingStateListener(activity));
    }

    public BillingStateListener(SplashActivity activity) {
        this.activity = activity;
    }
}
