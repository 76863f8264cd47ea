/* Stand-in for Google Play Billing (not served here): the listener of purchases made in a purchase flow. */
package billing;

import com.android.billingclient.api.Purchase;

import java.util.List;

public interface PurchaseUpdateListener {
    void onPurchasesUpdated(BillingResponse result, List<Purchase> purchases);
}
