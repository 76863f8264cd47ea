/*
 * Handles a product details reply. On response code 0 with a non-null list, it schedules a
 * BuyButtonSetup on the UI thread for each item, pairing the item's price with the dialog's button
 * for its id. A nonzero code or a null list, as passed by the setup code on failure, does nothing.
 */
package app.dialog;

import android.app.Activity;
import android.util.Log;
import android.widget.Button;

import com.android.billingclient.api.SkuDetails;

import java.util.List;

import billing.BillingResponse;
import billing.DetailsResponseListener;

public final class ProductDetailsListener implements DetailsResponseListener {
    public final PurchaseDialog dialog;

    public ProductDetailsListener(PurchaseDialog purchaseDialog) {
        this.dialog = purchaseDialog;
    }

    @Override // billing.DetailsResponseListener
    public final void onDetailsResponse(BillingResponse result, List<SkuDetails> list) {
        if (result.responseCode == 0 && list != null) {
            Log.d("DialogPurchase",
                    "getProductDetails():      list.size(): " + list.size());
            for (SkuDetails details : list) {
                PurchaseDialog dialog = this.dialog;
                Log.d("DialogPurchase", "activateButtons()");
                String sku = details.a();
                String price = details.b.optString("price");
                // An id with no button in buttons yields null here.
                Button button = (Button) dialog.buttons.get(sku);
                Log.d("DialogPurchase", "activateButtons(): button.setText(): " + price);
                ((Activity) dialog.context).runOnUiThread(new BuyButtonSetup(dialog, button, price, details));
            }
        }
    }
}
