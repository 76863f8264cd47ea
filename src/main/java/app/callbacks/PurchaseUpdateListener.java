/*
 * Receives purchase updates for the splash activity and passes each purchase in state 1 that is
 * not yet acknowledged to the activity's purchase handling.
 */
package app.callbacks;

import com.android.billingclient.api.Purchase;
import com.veltario.timestable.SplashActivity;

import java.util.List;

final public class PurchaseUpdateListener implements billing.PurchasesUpdateHandler {
    public final SplashActivity activity;

    @Override
    public final void onPurchasesUpdated(billing.BillingOutcome billingResult, List<Purchase> list) {
        List<Purchase> purchases = list;
        // A nonzero response code or a null list skips the whole batch, and already acknowledged
        // purchases are left alone.
        if (billingResult.responseCode == 0 && purchases != null) {
            for (Purchase purchase : purchases) {
                if (purchase.getPurchaseState() == 1) {
                    if (!purchase.isAcknowledged()) {
                        SplashActivity activity = this.activity;
                        int defaultCode = SplashActivity.DEFAULT_FLAG;
                        activity.handlePurchase(purchase);
                    }
                }
            }
        }
    }

    public PurchaseUpdateListener(SplashActivity activity) {
        this.activity = activity;
    }
}
