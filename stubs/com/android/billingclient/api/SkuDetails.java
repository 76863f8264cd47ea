/* Stand-in for Google Play Billing (not served here): the details of a product, read from its JSON (productId, type, price). */
package com.android.billingclient.api;

import org.json.JSONException;
import org.json.JSONObject;

public class SkuDetails {
    public final String a;
    public final JSONObject b;

    public SkuDetails(String json) throws JSONException {
        a = json;
        b = new JSONObject(json);
    }

    public String a() {
        return b.optString("productId");
    }

    public String c() {
        return b.optString("packageName");
    }

    public String getType() {
        return b.optString("type");
    }

    public String getSku() {
        return a();
    }
}
