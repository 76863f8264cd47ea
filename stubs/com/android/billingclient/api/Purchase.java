/* Stand-in for Google Play Billing (not served here): a purchase, read from its JSON (orderId, productId, purchaseState, acknowledged, purchaseToken). */
package com.android.billingclient.api;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;

public class Purchase {
    public final JSONObject c;

    public Purchase(String json) throws JSONException {
        c = new JSONObject(json);
    }

    public String a() {
        return c.optString("orderId");
    }

    public int b() {
        return c.optInt("purchaseState");
    }

    /**
     * Only the single productId field is read; Play Billing also reads a productIds array.
     */
    public ArrayList c() {
        ArrayList skus = new ArrayList();
        skus.add(c.optString("productId"));
        return skus;
    }

    public boolean d() {
        return c.optBoolean("acknowledged", true);
    }

    public ArrayList getSkus() {
        return c();
    }

    public String getOrderId() {
        return a();
    }

    public int getPurchaseState() {
        return b();
    }

    public boolean isAcknowledged() {
        return d();
    }

    /**
     * Only PURCHASED is defined here; Play Billing also has PENDING and UNSPECIFIED_STATE.
     */
    public static final class PurchaseState {
        public static final int PURCHASED = 1;
    }
}
