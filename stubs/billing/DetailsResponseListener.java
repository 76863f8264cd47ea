/* Stand-in for Google Play Billing (not served here): the listener of product details. */
package billing;

import com.android.billingclient.api.SkuDetails;

import java.util.List;

public interface DetailsResponseListener {
    void onDetailsResponse(BillingResponse result, List<SkuDetails> details);
}
