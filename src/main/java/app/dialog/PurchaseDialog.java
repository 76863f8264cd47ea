/*
 * Shows the shop dialog, with one button per product key, and in its constructor builds the b_2
 * client in billingClient with a PurchasesUpdatedHandler, then passes a BillingSetupListener to
 * its c method. verifyPurchase2 checks a purchase's state and order id and records the unlock
 * through saveDayCount in the "appUsing" preferences. It then restyles the matching button on the
 * UI thread, logs an analytics event and submits an acknowledgment through the client. The buttons
 * map and the preference keys use the same product key strings, so a button's enabled state
 * follows the stored value for its key.
 */
package app.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.ColorStateList;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;
import android.widget.Toast;

import com.android.billingclient.api.Purchase;
import com.veltario.timestable.R;
import com.google.firebase.analytics.FirebaseAnalytics;

import java.util.HashMap;

import org.json.JSONObject;

import billing.AcknowledgeCallable;
import billing.AcknowledgeListener;
import billing.AcknowledgeParams;
import billing.BillingResponse;
import billing.BillingResponses;
import billing.TimeoutTask;

import logging.BillingLogger;

import timestable.ui.AnalyticsLogger;
import timestable.ui.SoundPlayer;

public final class PurchaseDialog extends Dialog {
    /**
     * Cast to Activity in verifyPurchase2 and in BuyButtonSetup, so the dialog must be created
     * with an Activity context.
     */
    public Context context;
    public SharedPreferences prefs;
    /**
     * One editor is shared by every saveDayCount call; each call ends with apply.
     */
    public SharedPreferences.Editor prefsEditor;
    public com.android.billingclient.api.b_2 billingClient;
    /**
     * Keys are the product SKU strings; verifyPurchase2 looks up a button by the purchase's first
     * SKU, so a SKU without an entry here gets a null button.
     */
    public HashMap<String, Button> buttons = new HashMap();

    public PurchaseDialog(Context context) {
        super(context);
        this.context = context;
        setContentView(R.layout.dialog_purchase);
        setCanceledOnTouchOutside(true);
        this.buttons.put("special_offer", (Button) findViewById(R.id.button_best_deal));
        this.buttons.put("remove_ad", (Button) findViewById(R.id.button_remove_ads));
        this.buttons.put("unlock_daily_challenges", (Button) findViewById(R.id.button_unlock_daily_challenges));
        this.buttons.put("unlock_second_chances", (Button) findViewById(R.id.button_unlock_second_chances));
        this.buttons.put("unlock_extra_time", (Button) findViewById(R.id.button_unlock_extra_times));
        String activityName = context.getResources().getString(R.string.shop);
        ImageButton button = (ImageButton) findViewById(R.id.button_go_back);
        button.setImageResource(R.drawable.ic_close);
        button.setOnClickListener(new CancelClickListener(this));
        ((TextView) findViewById(R.id.activity_title)).setText(activityName);
        SoundPlayer.getInstance(context).playSwipeSound();
        // Mode 0 is MODE_PRIVATE. This file holds the unlock counts written by saveDayCount and
        // the kDays value read in verifyPurchase2.
        this.prefs = context.getSharedPreferences("appUsing", 0);
        this.prefsEditor = this.prefs.edit();
        Log.d("DialogPurchase", "initBillingClient()");
        Context billingContext = this.context;
        PurchasesUpdatedHandler updatedHandler = new PurchasesUpdatedHandler(this);
        if (billingContext == null) {
            throw new IllegalArgumentException("Please provide a valid Context.");
        }
        this.billingClient = new com.android.billingclient.api.b_2(true, billingContext, updatedHandler);
        Log.d("DialogPurchase", "connectToGooglePlayBilling()");
        this.billingClient.c(new BillingSetupListener(this));
    }

    /**
     * Accepts a purchase only when its state is 1 and its order id contains "GPA.33"; otherwise it
     * stores 0 for the SKU, shows "Wrong GPA order" and logs in_app_purchase_violence. A true
     * doNotShowThankYouMessage marks a restore, which logs in_app_purchase_restored and shows the
     * restored toast instead of the thank-you toast.
     */
    public final void verifyPurchase2(Purchase purchase, boolean doNotShowThankYouMessage) {
        // Stays 1 on the restore path and is set to 0 on a new purchase; it decides below whether
        // the restored toast is shown.
        int i = 1;
        Log.d("DialogPurchase", "verifyPurchase()");
        // Only the first SKU is checked and stored; an empty SKU list throws
        // IndexOutOfBoundsException here.
        String key = (String) purchase.getSkus().get(0);
        String orderId = purchase.getOrderId();
        boolean isPurchased = purchase.getPurchaseState() == 1;
        boolean isOrderWhite = orderId.contains("GPA.33");
        Log.d("DialogPurchase", "verifyPurchase(): isPurchased" + isPurchased + ", isOrderWhite: " + isOrderWhite);
        int countOfDays = this.prefs.getInt("kDays", 0);
        if (isPurchased && isOrderWhite) {
            Log.d("DialogPurchase", "verifyPurchase():        purchase.getSkus(): " + purchase.getSkus());
            // For special_offer, this value is written to all five product keys at once.
            saveDayCount(key, 1000000);
            final Button button = (Button) this.buttons.get(key);
            ((Activity) this.context).runOnUiThread(new Runnable() {
                public final void run() {
                    PurchaseDialog purchaseDialog = PurchaseDialog.this;
                    Button b = button;
                    String k = key;
                    Log.d("DialogPurchase", "setButtonColors:        key: " + k);
                    // Reads the count back: any value above 0 greys the button and disables it,
                    // else it gets the select color and is enabled. apply has already updated the
                    // in-memory preferences, so the value just saved is the one seen here.
                    if (purchaseDialog.prefs.getInt(k, 0) > 0) {
                        b.setBackgroundTintList(ColorStateList.valueOf(purchaseDialog.context.getResources().getColor(R.color.text_color_disable)));
                        b.setTextColor(purchaseDialog.context.getResources().getColor(R.color.text_color_dark));
                        Log.d("DialogPurchase", "setButtonColors:button.setEnabled(false)");
                        b.setEnabled(false);
                        return;
                    }
                    b.setBackgroundTintList(ColorStateList.valueOf(purchaseDialog.context.getResources().getColor(R.color.button_color_select_difficulty)));
                    b.setTextColor(purchaseDialog.context.getResources().getColor(R.color.text_color_light));
                    Log.d("DialogPurchase", "setButtonColors:button.setEnabled(true)");
                    b.setEnabled(true);
                }
            });
            // true logs in_app_purchase_restored; false logs in_app_purchase_ plus the SKU, e.g.
            // in_app_purchase_remove_ad, and shows the thank-you toast.
            if (doNotShowThankYouMessage) {
                AnalyticsLogger logger = AnalyticsLogger.getInstance(this.context);
                String sku = (String) purchase.getSkus().get(0);
                Bundle bundle = new Bundle();
                bundle.putString("sku", sku);
                bundle.putString("order", orderId);
                bundle.putInt("day_int", countOfDays);
                ((FirebaseAnalytics) logger.firebaseAnalytics).logEvent("in_app_purchase_restored", bundle);
            } else {
                AnalyticsLogger logger = AnalyticsLogger.getInstance(this.context);
                String sku = (String) purchase.getSkus().get(0);
                Bundle bundle = new Bundle();
                bundle.putString("sku", sku);
                bundle.putString("order", orderId);
                bundle.putInt("day_int", countOfDays);
                ((FirebaseAnalytics) logger.firebaseAnalytics).logEvent("in_app_purchase_" + sku, bundle);
                Toast.makeText(this.context, this.context.getResources().getString(R.string.purchase_thank_you), 0).show();
                i = 0;
            }
            // i is still 1 only on the restore path, so the restored toast and the thank-you toast
            // never both appear.
            if (i != 0) {
                Toast.makeText(this.context, "" + this.context.getResources().getString(R.string.purchase_has_been_restored), 0).show();
            }
            JSONObject obj = purchase.c;
            // Prefers "token" and falls back to "purchaseToken". When both are missing, optString
            // yields an empty string rather than null, which lands in the empty-token branch
            // below.
            String purchaseToken = obj.optString("token", obj.optString("purchaseToken"));
            if (purchaseToken == null) {
                throw new IllegalArgumentException("Purchase token must be set");
            }
            AcknowledgeParams params = new AcknowledgeParams();
            params.purchaseToken = purchaseToken;
            com.android.billingclient.api.b_2 client = this.billingClient;
            AcknowledgeListener listener = new AcknowledgeListener() {
                public final void onAcknowledged() {
                    Toast.makeText(PurchaseDialog.this.context, "Purchase acknowledged", 0).show();
                }
            };
            // If a() is false, the token is empty, or k is false, nothing is submitted and control
            // goes straight to listener.onAcknowledged below.
            if (!client.a()) {
                BillingResponse disconnected = BillingResponses.SERVICE_DISCONNECTED;
            } else if (TextUtils.isEmpty(params.purchaseToken)) {
                BillingLogger.logWarning("BillingClient", "Please provide a valid purchase token.");
                BillingResponse invalidToken = BillingResponses.INVALID_PURCHASE_TOKEN;
            } else if (!client.k) {
                BillingResponse notSupported = BillingResponses.FEATURE_NOT_SUPPORTED;
            } else {
                // A non-null result from g returns at once, leaving the listener to the submitted
                // AcknowledgeCallable or TimeoutTask; a null result calls f and then the listener
                // directly.
                if (client.g(new AcknowledgeCallable(client, params, listener), 30000L,
                        new TimeoutTask(listener, 0), client.d()) != null) {
                    return;
                }
                client.f();
            }
            listener.onAcknowledged();
            return;
        }
        // Reached when the state is not 1 or the order id lacks "GPA.33". The SKU's stored count
        // is reset to 0, or all five counts for special_offer.
        Log.d("DialogPurchase", "verifyPurchase(): in_app_purchase_violence");
        saveDayCount(key, 0);
        Toast.makeText(this.context, "Wrong GPA order", 0).show();
        AnalyticsLogger logger = AnalyticsLogger.getInstance(this.context);
        Bundle bundle = new Bundle();
        bundle.putString("order", orderId);
        bundle.putInt("day_int", countOfDays);
        ((FirebaseAnalytics) logger.firebaseAnalytics).logEvent("in_app_purchase_violence", bundle);
    }

    /**
     * special_offer writes the same days value to all five product keys, while any other key
     * writes only itself; e.g. saveDayCount("remove_ad", 0) sets just remove_ad to 0.
     */
    public final void saveDayCount(String key, int days) {
        if (key.equals("special_offer")) {
            this.prefsEditor.putInt("special_offer", days);
            this.prefsEditor.putInt("remove_ad", days);
            this.prefsEditor.putInt("unlock_daily_challenges", days);
            this.prefsEditor.putInt("unlock_second_chances", days);
            this.prefsEditor.putInt("unlock_extra_time", days);
        } else {
            this.prefsEditor.putInt(key, days);
        }
        // apply writes to disk asynchronously but updates the in-memory values immediately, which
        // the button styling in verifyPurchase2 relies on.
        this.prefsEditor.apply();
    }
}
