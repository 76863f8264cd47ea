/* Stand-in for Google Play Billing (not served here): the buy-intent request; the store is not available here. */
package billing;

import android.os.Bundle;

import com.android.billingclient.api.SkuDetails;
import com.android.billingclient.api.b_2;

import java.util.concurrent.Callable;

public class BuyIntentCallable implements Callable {
    public BuyIntentCallable(b_2 client, SkuDetails details, String type) {
    }

    @Override
    public Object call() {
        Bundle response = new Bundle();
        response.putInt("RESPONSE_CODE", 3);
        response.putString("DEBUG_MESSAGE", "Billing is unavailable.");
        return response;
    }
}
