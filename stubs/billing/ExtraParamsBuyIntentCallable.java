/* Stand-in for Google Play Billing (not served here): the buy-intent request with extra parameters; the store is not available here. */
package billing;

import android.os.Bundle;

import com.android.billingclient.api.SkuDetails;
import com.android.billingclient.api.b_2;

public class ExtraParamsBuyIntentCallable extends BuyIntentCallable {
    public ExtraParamsBuyIntentCallable(b_2 client, int apiVersion, SkuDetails details, String type,
                                        FlowParams params, Bundle extras) {
        super(client, details, type);
    }
}
