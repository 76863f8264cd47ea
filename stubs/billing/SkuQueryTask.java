/* Stand-in for Google Play Billing (not served here): the product query: the ids asked for that the catalogue holds, with their prices. */
package billing;

import com.android.billingclient.api.SkuDetails;
import com.android.billingclient.api.b_2;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.Callable;

public class SkuQueryTask implements Callable {
    public static final List<String> CATALOGUE = Arrays.asList("special_offer", "remove_ad",
            "unlock_daily_challenges", "unlock_second_chances", "unlock_extra_time");
    public static final List<String> PRICES = Arrays.asList("$4.99", "$1.99", "$1.99", "$0.99", "$0.99");

    public final b_2 client;
    public final String type;
    public final ArrayList<ProductId> ids;
    public final DetailsResponseListener listener;

    public SkuQueryTask(b_2 client, String type, ArrayList<ProductId> ids, DetailsResponseListener listener) {
        this.client = client;
        this.type = type;
        this.ids = ids;
        this.listener = listener;
    }

    /**
     * Unlike Play Billing, which asks the store, this answers from the fixed catalogue with fixed
     * prices. It drops unknown ids and always reports OK.
     */
    @Override
    public Object call() throws JSONException {
        List<SkuDetails> details = new ArrayList<>();
        for (ProductId id : ids) {
            int index = CATALOGUE.indexOf(id.id);
            if (index >= 0) {
                details.add(new SkuDetails(new JSONObject().put("productId", id.id).put("type", type)
                        .put("price", PRICES.get(index)).put("packageName", client.e.getPackageName()).toString()));
            }
        }
        listener.onDetailsResponse(BillingResponses.OK, details);
        return null;
    }
}
