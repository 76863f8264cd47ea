/* Stand-in for Google Play Billing (not served here): the parameters of a purchase flow. */
package billing;

import com.android.billingclient.api.SkuDetails;

import java.util.ArrayList;

public class FlowParams {
    public boolean hasSkuPackageName;
    public String accountId, obfuscatedProfileId, oldSkuPurchaseToken;
    public int prorationMode;
    public ArrayList<SkuDetails> skuDetailsList;
    public boolean vrPurchaseFlow;
}
