/*
 * Once the billing connection reports response code 0, asks the dialog's billing client for
 * purchases already made, handled by ExistingPurchasesHandler. It then requests details for five
 * in-app product ids and sends them to a ProductDetailsListener. If the details query cannot be
 * started, that listener is called directly with a failure response and a null list. When the
 * service disconnects, a new connection is started with a fresh listener for the same dialog.
 */
package app.dialog;

import android.text.TextUtils;
import android.util.Log;

import java.util.ArrayList;

import billing.BillingConnectionListener;
import billing.BillingResponse;
import billing.BillingResponses;
import billing.ProductId;
import billing.QueryTimeoutTask;
import billing.SkuQueryTask;
import billinglog.BillingLog;

public final class BillingSetupListener implements BillingConnectionListener {
    public final PurchaseDialog dialog;

    public BillingSetupListener(PurchaseDialog purchaseDialog) {
        this.dialog = purchaseDialog;
    }

    @Override // billing.BillingConnectionListener
    public final void onSetupFinished(BillingResponse result) {
        Log.d("DialogPurchase", "connectToGooglePlayBilling(): onBillingSetupFinished()");
        Log.d("DialogPurchase", "connectToGooglePlayBilling(): billingResult.getResponseCode(): " + result.responseCode);
        // Any nonzero code ends the callback here, so neither purchases nor product details are
        // requested.
        if (result.responseCode == 0) {
            PurchaseDialog dialog = this.dialog;
            Log.d("DialogPurchase", "checkExistProducts()");
            dialog.billingClient.b(new ExistingPurchasesHandler(dialog));
            PurchaseDialog detailsDialog = this.dialog;
            Log.d("DialogPurchase", "getProductDetails()");
            ArrayList<String> list = new ArrayList<>();
            list.add("special_offer");
            list.add("remove_ad");
            list.add("unlock_daily_challenges");
            list.add("unlock_second_chances");
            list.add("unlock_extra_time");
            // The order of ids here sets the order of the ProductId list built below.
            ArrayList<String> skus = new ArrayList<>(list);
            com.android.billingclient.api.b_2 client = detailsDialog.billingClient;
            ProductDetailsListener listener = new ProductDetailsListener(detailsDialog);
            BillingResponse response;
            // When this check fails, notReady goes to the listener with a null list, so no buy
            // button is set up.
            if (!client.a()) {
                response = BillingResponses.notReady;
            } else if (TextUtils.isEmpty("inapp")) {
                BillingLog.warn("BillingClient", "Please fix the input params. SKU type can't be empty.");
                response = BillingResponses.invalidParams;
            } else {
                ArrayList<ProductId> params = new ArrayList<>();
                for (String sku : skus) {
                    if (TextUtils.isEmpty(sku)) {
                        // An empty id throws out of onSetupFinished before any query starts; none
                        // of the five ids above is empty.
                        throw new IllegalArgumentException("SKU must be set.");
                    }
                    params.add(new ProductId(sku));
                }
                // Query the in-app product details, timing out after 30 seconds
                if (client.g(new SkuQueryTask(client, "inapp", params, listener), 30000L, new QueryTimeoutTask(listener, 0), client.d()) != null) {
                    return;
                }
                response = client.f();
            }
            // Every path that reaches here passes a null list, which ProductDetailsListener
            // ignores.
            listener.onDetailsResponse(response, null);
        }
    }

    @Override // billing.BillingConnectionListener
    public final void onServiceDisconnected() {
        Log.d("DialogPurchase", "connectToGooglePlayBilling(): onBillingServiceDisconnected()");
        PurchaseDialog dialog = this.dialog;
        Log.d("DialogPurchase", "connectToGooglePlayBilling()");
        // A new BillingSetupListener means each later successful reconnection runs the purchase
        // and details queries again.
        dialog.billingClient.c(new BillingSetupListener(dialog));
    }
}
