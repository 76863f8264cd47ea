/*
 * Builds, as a Runnable, one purchase button: run sets the label and installs a click handler that
 * starts the billing purchase flow for one SkuDetails. On a tap, the handler wraps the SKU in a
 * list, validates it and fills FlowParams. It then checks capability flags on the dialog's
 * billingClient, builds an extras Bundle and picks an ExtraParamsBuyIntentCallable or a
 * BuyIntentCallable. The callable goes to the client's g method, and its result Bundle is awaited
 * for up to 5000 ms. Response code 0 starts ProxyBillingActivity with the returned BUY_INTENT.
 * Capability, response and timeout failures pass a BillingResponse to the client's e method and
 * end the tap.
 */
package app.dialog;

import android.app.Activity;
import android.app.PendingIntent;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;

import com.android.billingclient.api.ProxyBillingActivity;
import com.android.billingclient.api.SkuDetails;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.concurrent.Callable;
import java.util.concurrent.CancellationException;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

import org.json.JSONException;
import org.json.JSONObject;

import billing.BillingResponse;
import billing.BillingResponses;
import billing.BuyIntentCallable;
import billing.ExtraParamsBuyIntentCallable;
import billing.FlowParams;

import logging.BillingLogger;

public final class BuyButtonSetup implements Runnable {
    public final PurchaseDialog dialog;
    public final Button button;
    public final String text;
    /**
     * The one product this button buys; the click handler reads it on each tap, so every tap
     * requests the same SKU.
     */
    public final SkuDetails skuDetails;

    public BuyButtonSetup(PurchaseDialog dialog, Button button, String text, SkuDetails skuDetails) {
        this.dialog = dialog;
        this.button = button;
        this.text = text;
        this.skuDetails = skuDetails;
    }

    /**
     * Does nothing when button is null, so a product key whose view is missing from the layout
     * gets no label or handler; because it touches a view, run has to execute on the UI thread.
     */
    public final void run() {
        if (this.button != null) {
            this.button.setText(this.text);
            Log.d("DialogPurchase", "activateButtons(): button.setOnClickListener()");
            this.button.setOnClickListener(new View.OnClickListener() {
                public final void onClick(View v) {
                    // billingClient and context are read from the dialog at tap time. The context
                    // must be an Activity, because it is cast here and then used to start the
                    // purchase activity and to read PROXY_PACKAGE.
                    PurchaseDialog purchaseDialog = BuyButtonSetup.this.dialog;
                    com.android.billingclient.api.b_2 billingClient = purchaseDialog.billingClient;
                    Activity activity = (Activity) purchaseDialog.context;
                    SkuDetails skuDetails = BuyButtonSetup.this.skuDetails;
                    // The list gets exactly this one entry, so the empty check passes and a null
                    // skuDetails throws "SKU cannot be null.". The size > 1 blocks below,
                    // including additionalSkus, are skipped.
                    ArrayList<SkuDetails> skuList = new ArrayList<>();
                    skuList.add(skuDetails);
                    if (skuList.isEmpty()) {
                        throw new IllegalArgumentException("SkuDetails must be provided.");
                    }
                    int size = skuList.size();
                    for (int i = 0; i < size; i++) {
                        if (skuList.get(i) == null) {
                            throw new IllegalArgumentException("SKU cannot be null.");
                        }
                    }
                    // With several SKUs, each must match the first one's type and c() value unless
                    // either side is play_pass_subs; e.g. inapp with subs throws, inapp with
                    // play_pass_subs passes.
                    if (skuList.size() > 1) {
                        SkuDetails first = skuList.get(0);
                        String type = first.getType();
                        int typeCount = skuList.size();
                        for (int i = 0; i < typeCount; i++) {
                            SkuDetails other = skuList.get(i);
                            if (!type.equals("play_pass_subs") && !other.getType().equals("play_pass_subs")
                                    && !type.equals(other.getType())) {
                                throw new IllegalArgumentException("SKUs should have the same type.");
                            }
                        }
                        String packageName = first.c();
                        int packageCount = skuList.size();
                        for (int i = 0; i < packageCount; i++) {
                            SkuDetails other = skuList.get(i);
                            if (!type.equals("play_pass_subs") && !other.getType().equals("play_pass_subs")
                                    && !packageName.equals(other.c())) {
                                throw new IllegalArgumentException("All SKUs must have the same package name.");
                            }
                        }
                    }
                    FlowParams params = new FlowParams();
                    // hasSkuPackageName is true when the first SKU's c() is non-empty. Every other
                    // field is set to null, 0 or false, so this flag alone decides hasExtraParams
                    // below.
                    params.hasSkuPackageName = !skuList.get(0).c().isEmpty();
                    params.accountId = null;
                    params.obfuscatedProfileId = null;
                    params.oldSkuPurchaseToken = null;
                    params.prorationMode = 0;
                    params.skuDetailsList = skuList;
                    params.vrPurchaseFlow = false;
                    // When a() returns false, e gets SERVICE_DISCONNECTED and the tap ends before
                    // any callable is built.
                    if (!billingClient.a()) {
                        billingClient.e(BillingResponses.SERVICE_DISCONNECTED);
                        return;
                    }
                    // Later steps read a copy of the list. Its first entry, details, fixes skuType
                    // for the whole request and is the SKU handed to the callable.
                    ArrayList skuDetailsCopy = new ArrayList<>();
                    skuDetailsCopy.addAll(params.skuDetailsList);
                    SkuDetails details = (SkuDetails) skuDetailsCopy.get(0);
                    String skuType = details.getType();
                    // A subs SKU needs the client's h flag set; otherwise the tap ends with
                    // SUBSCRIPTIONS_NOT_SUPPORTED.
                    if (skuType.equals("subs") && !billingClient.h) {
                        BillingLogger.logWarning("BillingClient", "Current client doesn't support subscriptions.");
                        billingClient.e(BillingResponses.SUBSCRIPTIONS_NOT_SUPPORTED);
                        return;
                    }
                    // True when any FlowParams field differs from its default. With the values set
                    // above it equals hasSkuPackageName, so a SKU with a non-empty c() needs j set
                    // or the tap ends with EXTRA_PARAMS_NOT_SUPPORTED.
                    boolean hasExtraParams = params.vrPurchaseFlow || params.accountId != null
                            || params.obfuscatedProfileId != null || params.prorationMode != 0
                            || params.hasSkuPackageName;
                    if (hasExtraParams && !billingClient.j) {
                        BillingLogger.logWarning("BillingClient",
                                "Current client doesn't support extra params for buy intent.");
                        billingClient.e(BillingResponses.EXTRA_PARAMS_NOT_SUPPORTED);
                        return;
                    }
                    // More than one SKU also needs the o flag, else the tap ends with
                    // MULTI_ITEM_NOT_SUPPORTED.
                    if (skuDetailsCopy.size() > 1 && !billingClient.o) {
                        BillingLogger.logWarning("BillingClient", "Current client doesn't support multi-item purchases.");
                        billingClient.e(BillingResponses.MULTI_ITEM_NOT_SUPPORTED);
                        return;
                    }
                    // Joins the SKUs' toString texts with ", " and no trailing separator, e.g. two
                    // entries give "A, B". The text is reused in the timeout and exception
                    // warnings below.
                    String skusText = "";
                    for (int i = 0; i < skuDetailsCopy.size(); i++) {
                        skusText = skusText + skuDetailsCopy.get(i);
                        if (i < skuDetailsCopy.size() - 1) {
                            skusText = skusText + ", ";
                        }
                    }
                    BillingLogger.logVerbose("BillingClient",
                            "Constructing buy intent for " + skusText + ", item type: " + skuType);
                    Handler handler;
                    Callable callable;
                    // With j set, the request carries an extras Bundle and an API version; without
                    // it, a BuyIntentCallable gets only the client, the first SKU and its type.
                    if (billingClient.j) {
                        boolean pendingPurchasesSupported = billingClient.k;
                        boolean pendingPurchasesEnabled = billingClient.p;
                        String libraryVersion = billingClient.b;
                        Bundle extras = new Bundle();
                        // The version string from the client's b field is always sent. Each other
                        // key goes into extras only when its value is set, so defaults are not
                        // written.
                        extras.putString("playBillingLibraryVersion", libraryVersion);
                        int prorationMode = params.prorationMode;
                        if (prorationMode != 0) {
                            extras.putInt("prorationMode", prorationMode);
                        }
                        if (!TextUtils.isEmpty(params.accountId)) {
                            extras.putString("accountId", params.accountId);
                        }
                        if (!TextUtils.isEmpty(params.obfuscatedProfileId)) {
                            extras.putString("obfuscatedProfileId", params.obfuscatedProfileId);
                        }
                        if (params.vrPurchaseFlow) {
                            extras.putBoolean("vr", true);
                        }
                        if (!TextUtils.isEmpty(null)) {
                            extras.putStringArrayList("skusToReplace",
                                    new ArrayList<>(Arrays.asList(new String[]{null})));
                        }
                        if (!TextUtils.isEmpty(params.oldSkuPurchaseToken)) {
                            extras.putString("oldSkuPurchaseToken", params.oldSkuPurchaseToken);
                        }
                        if (!TextUtils.isEmpty(null)) {
                            extras.putString("oldSkuPurchaseId", null);
                        }
                        if (!TextUtils.isEmpty(null)) {
                            extras.putString("paymentsPurchaseParams", null);
                        }
                        // enablePendingPurchases is sent only when both pendingPurchasesSupported
                        // and pendingPurchasesEnabled are true.
                        if (pendingPurchasesSupported && pendingPurchasesEnabled) {
                            extras.putBoolean("enablePendingPurchases", true);
                        }
                        // The four offer and docid lists get one value per SKU, empty or zero
                        // included, so they stay index-aligned with skuDetailsCopy.
                        // skuDetailsTokens gets only non-empty tokens and can be shorter.
                        ArrayList<String> skuDetailsTokens = new ArrayList<>();
                        ArrayList<String> offerIdTokens = new ArrayList<>();
                        ArrayList<String> offerIds = new ArrayList<>();
                        ArrayList<Integer> offerTypes = new ArrayList<>();
                        ArrayList<String> serializedDocids = new ArrayList<>();
                        int count = skuDetailsCopy.size();
                        // Each flag becomes true once any SKU has a non-empty or non-zero value,
                        // and its list is put into extras only then; e.g. a single SKU without an
                        // offer_id leaves SKU_OFFER_ID_LIST out.
                        boolean hasOfferIdToken = false;
                        boolean hasOfferId = false;
                        boolean hasOfferType = false;
                        boolean hasSerializedDocid = false;
                        for (int i = 0; i < count; i++) {
                            SkuDetails item = (SkuDetails) skuDetailsCopy.get(i);
                            if (!item.b.optString("skuDetailsToken").isEmpty()) {
                                skuDetailsTokens.add(item.b.optString("skuDetailsToken"));
                            }
                            // offer_id_token comes from parsing the string in item.a into a new
                            // JSONObject, while the other values are read from item.b. If parsing
                            // throws, the token stays empty and counts as absent.
                            String originalJson = item.a;
                            String offerIdToken = "";
                            try {
                                offerIdToken = new JSONObject(originalJson).optString("offer_id_token");
                            } catch (JSONException e) {
                                // an unparsable entry keeps an empty offer id token
                            }
                            String offerId = item.b.optString("offer_id");
                            // optInt yields 0 when offer_type is missing, and 0 is treated as no
                            // offer type when hasOfferType is set.
                            int offerType = item.b.optInt("offer_type");
                            String serializedDocid = item.b.optString("serializedDocid");
                            offerIdTokens.add(offerIdToken);
                            hasOfferIdToken |= !TextUtils.isEmpty(offerIdToken);
                            offerIds.add(offerId);
                            hasOfferId |= !TextUtils.isEmpty(offerId);
                            offerTypes.add(Integer.valueOf(offerType));
                            hasOfferType |= offerType != 0;
                            hasSerializedDocid |= !TextUtils.isEmpty(serializedDocid);
                            serializedDocids.add(serializedDocid);
                        }
                        if (!skuDetailsTokens.isEmpty()) {
                            extras.putStringArrayList("skuDetailsTokens", skuDetailsTokens);
                        }
                        if (hasOfferIdToken) {
                            // Offer id tokens need the m flag. Without it the tap ends with
                            // OFFER_ID_TOKEN_NOT_SUPPORTED, and the extras built so far are
                            // dropped.
                            if (!billingClient.m) {
                                billingClient.e(BillingResponses.OFFER_ID_TOKEN_NOT_SUPPORTED);
                                return;
                            }
                            extras.putStringArrayList("SKU_OFFER_ID_TOKEN_LIST", offerIdTokens);
                        }
                        if (hasOfferId) {
                            extras.putStringArrayList("SKU_OFFER_ID_LIST", offerIds);
                        }
                        if (hasOfferType) {
                            extras.putIntegerArrayList("SKU_OFFER_TYPE_LIST", offerTypes);
                        }
                        if (hasSerializedDocid) {
                            extras.putStringArrayList("SKU_SERIALIZED_DOCID_LIST", serializedDocids);
                        }
                        boolean hasPackageName;
                        // hasPackageName records whether skuPackageName was sent; together with
                        // the n flag, it selects API version 15 below.
                        if (!TextUtils.isEmpty(details.c())) {
                            extras.putString("skuPackageName", details.c());
                            hasPackageName = true;
                        } else {
                            hasPackageName = false;
                        }
                        if (!TextUtils.isEmpty(null)) {
                            extras.putString("accountName", null);
                        }
                        // The first SKU travels in the callable itself. The rest are listed in
                        // additionalSkus and additionalSkuTypes in list order, e.g. three SKUs put
                        // entries 1 and 2 there.
                        if (skuDetailsCopy.size() > 1) {
                            ArrayList<String> additionalSkus = new ArrayList<>(skuDetailsCopy.size() - 1);
                            ArrayList<String> additionalSkuTypes = new ArrayList<>(skuDetailsCopy.size() - 1);
                            for (int i = 1; i < skuDetailsCopy.size(); i++) {
                                additionalSkus.add(((SkuDetails) skuDetailsCopy.get(i)).getSku());
                                additionalSkuTypes.add(((SkuDetails) skuDetailsCopy.get(i)).getType());
                            }
                            extras.putStringArrayList("additionalSkus", additionalSkus);
                            extras.putStringArrayList("additionalSkuTypes", additionalSkuTypes);
                        }
                        // A PROXY_PACKAGE extra on the activity's launch intent is forwarded with
                        // that package's versionName, looked up through the package manager of
                        // billingClient.e. A package that is not installed stores "package not
                        // found" instead of failing the tap.
                        if (!TextUtils.isEmpty(activity.getIntent().getStringExtra("PROXY_PACKAGE"))) {
                            String proxyPackage = activity.getIntent().getStringExtra("PROXY_PACKAGE");
                            extras.putString("proxyPackage", proxyPackage);
                            try {
                                extras.putString("proxyPackageVersion",
                                        billingClient.e.getPackageManager().getPackageInfo(proxyPackage, 0).versionName);
                            } catch (PackageManager.NameNotFoundException e) {
                                extras.putString("proxyPackageVersion", "package not found");
                            }
                        }
                        // billing API version requested for the buy intent
                        int apiVersion;
                        // Checked in order: n with a package name gives 15, else k gives 9, else 7
                        // for a VR flow and 6 otherwise. For example, n set without a package name
                        // and k set gives 9.
                        if (billingClient.n && hasPackageName) {
                            apiVersion = 15;
                        } else if (billingClient.k) {
                            apiVersion = 9;
                        } else {
                            apiVersion = params.vrPurchaseFlow ? 7 : 6;
                        }
                        ExtraParamsBuyIntentCallable extraParamsCallable = new ExtraParamsBuyIntentCallable(
                                billingClient, apiVersion, details, skuType, params, extras);
                        handler = billingClient.c;
                        callable = extraParamsCallable;
                    } else {
                        BuyIntentCallable buyIntentCallable = new BuyIntentCallable(billingClient, details, skuType);
                        handler = billingClient.c;
                        callable = buyIntentCallable;
                    }
                    // g receives the callable, 5000L, null and the handler taken from the client's
                    // c field; the returned Future is then awaited for at most 5000 ms.
                    Future future = billingClient.g(callable, 5000L, null, handler);
                    try {
                        Bundle response = (Bundle) future.get(5000L, TimeUnit.MILLISECONDS);
                        // getResponseCode reads the code from the response Bundle. Any non-zero
                        // value is copied into a new BillingResponse for e, e.g. code 3 reaches e
                        // as responseCode 3.
                        int responseCode = BillingLogger.getResponseCode(response, "BillingClient");
                        BillingLogger.getDebugMessage(response, "BillingClient");
                        if (responseCode != 0) {
                            BillingLogger.logWarning("BillingClient",
                                    "Unable to buy item, Error response code: " + responseCode);
                            BillingResponse failure = new BillingResponse();
                            failure.responseCode = responseCode;
                            billingClient.e(failure);
                            return;
                        }
                        // Only a zero code reaches here: ProxyBillingActivity is started with the
                        // BUY_INTENT PendingIntent taken from the response Bundle.
                        Intent intent = new Intent(activity, ProxyBillingActivity.class);
                        intent.putExtra("BUY_INTENT", (PendingIntent) response.getParcelable("BUY_INTENT"));
                        activity.startActivity(intent);
                    } catch (TimeoutException | CancellationException e) {
                        BillingLogger.logWarning("BillingClient",
                                "Time out while launching billing flow: ; for sku: " + skusText + "; try to reconnect");
                        billingClient.e(BillingResponses.TIMEOUT);
                        return;
                    } catch (Exception e) {
                        BillingLogger.logWarning("BillingClient",
                                "Exception while launching billing flow: ; for sku: " + skusText + "; try to reconnect");
                        billingClient.e(BillingResponses.SERVICE_DISCONNECTED);
                        return;
                    }
                    BillingResponse ok = BillingResponses.OK;
                }
            });
        }
    }
}
