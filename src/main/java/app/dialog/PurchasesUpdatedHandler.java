/*
 * Reacts to purchase update callbacks. On response code 0 with a non-null list, each purchase that
 * meets the check below is passed to the dialog's verifyPurchase2 with false. Every other result
 * is only logged.
 */
package app.dialog;

import android.util.Log;

import com.android.billingclient.api.Purchase;

import java.util.List;

import billing.BillingResponse;
import billing.PurchaseUpdateListener;

public final class PurchasesUpdatedHandler implements PurchaseUpdateListener {
    public final PurchaseDialog dialog;

    public PurchasesUpdatedHandler(PurchaseDialog purchaseDialog) {
        this.dialog = purchaseDialog;
    }

    @Override // billing.PurchaseUpdateListener
    public final void onPurchasesUpdated(BillingResponse result, List<Purchase> list) {
        Log.d("DialogPurchase",
                "initBillingClient(): onPurchasesUpdated: billingResult.getResponseCode(): " + result.responseCode);
        Log.d("DialogPurchase", "initBillingClient(): onPurchasesUpdated:                            list: " + list);
        // A nonzero code or a null list skips verification; the two log lines above still run.
        if (result.responseCode == 0 && list != null) {
            for (Purchase purchase : list) {
                Log.d("DialogPurchase",
                        "initBillingClient(): onPurchasesUpdated:     purchase.getPurchaseState(): " + purchase.b());
                Log.d("DialogPurchase",
                        "initBillingClient(): onPurchasesUpdated:       purchase.isAcknowledged(): " + purchase.d());
                // Only purchased, not yet acknowledged items are handled
                if (purchase.b() == 1 && !purchase.d()) {
                    // Passes false here, whereas ExistingPurchasesHandler passes true for
                    // purchases loaded at setup.
                    this.dialog.verifyPurchase2(purchase, false);
                }
            }
        }
    }
}
