/* Stand-in for Google Play Billing (not served here): the listener of purchases made in a purchase flow, as the launch screen names it. */
package billing;

import com.android.billingclient.api.Purchase;

import java.util.List;

public interface PurchasesUpdateHandler {
    void onPurchasesUpdated(BillingOutcome result, List<Purchase> purchases);
}
