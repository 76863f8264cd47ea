/*
 * Entry screen that runs the startup initializer before super.onCreate, opens a billing
 * connection, then starts the home activity and finishes at once. handlePurchase turns a purchase
 * into ownership flags in the "appUsing" preferences, where the ad and feature checks of the other
 * activities read them.
 */
package com.veltario.timestable;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;

import startup.ActivityInitializer;

import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.b_2;

import androidx.appcompat.app.AppCompatActivity;

import app.callbacks.BillingStateListener;
import app.callbacks.PurchaseUpdateListener;

public class SplashActivity extends AppCompatActivity  {
    /**
     * 0 means not owned, matching the 0 default used when these keys are read.
     */
    public static final int DEFAULT_FLAG = 0;
    public SplashActivity selfRef;

    // Shared Preferences
    public SharedPreferences.Editor preferencesEditor;
    public b_2 billingClient;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        ActivityInitializer.apply(this);
        super.onCreate(savedInstanceState);

        selfRef = this;
        SharedPreferences preferences = selfRef.getSharedPreferences("appUsing", 0);
        preferencesEditor = preferences.edit();

        SplashActivity context = selfRef;
        PurchaseUpdateListener listener = new PurchaseUpdateListener(this);
        if (context == null) {
            throw new IllegalArgumentException("Please provide a valid Context.");
        }
        billingClient = new b_2(true, context, listener);
        billingClient.startConnection(new BillingStateListener(this));

        // The home activity is started without waiting for the billing connection, and finish
        // keeps this screen out of the back stack.
        final Intent intent = new Intent(this, MainActivity.class);
        startActivity(intent);
        finish();
    }

    public final void handlePurchase(Purchase purchase) {
        final String id = (String) purchase.c().get(0);

        boolean isPurchased = purchase.b() == Purchase.PurchaseState.PURCHASED;
        boolean isCorrectOrder = purchase.a().contains("GPA.33");
        boolean isAcknowledged = purchase.d();

        // Ownership needs all three checks; failing any of them writes DEFAULT_FLAG, so an earlier
        // owned value for the id is cleared.
        if (isPurchased && isCorrectOrder && isAcknowledged) {
            // mark the item as owned
            saveOfferState(id, 1000000);
        } else {
            // mark the item as not owned
            saveOfferState(id, DEFAULT_FLAG);
        }
    }

    public final void saveOfferState(String sku, int flag) {
        // The special offer writes one flag to five keys, so a not-owned result for it also sets
        // unlock_extra_time and unlock_second_chances, which the first launch set to 1, back to 0;
        // any other sku is stored under its own name.
        if (sku.equals("special_offer")) {
            // the special offer unlocks all purchasable features
            preferencesEditor.putInt("special_offer", flag);
            preferencesEditor.putInt("remove_ad", flag);
            preferencesEditor.putInt("unlock_daily_challenges", flag);
            preferencesEditor.putInt("unlock_second_chances", flag);
            preferencesEditor.putInt("unlock_extra_time", flag);

        } else {
            preferencesEditor.putInt(sku, flag);
        }
        preferencesEditor.apply();
    }
}
