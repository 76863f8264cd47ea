/*
 * Loads one interstitial ad when constructed. On showAd it displays the ad, counts each show in
 * the "appUsing" preferences, flags a purchase dialog at set counts and logs an analytics event
 * every tenth show. The load callback attaches an InterstitialFullScreenCallback, which on
 * dismissal clears the ad and then launches pendingIntent or goes back on the host.
 */
package app.ads;

import analytics.AnalyticsHelper;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.Log;

import com.google.firebase.analytics.FirebaseAnalytics;

public final class InterstitialAdManager implements AdController {

    public final Activity activity;

    public final AdHost host;

    public InterstitialAdManager(
            final Activity activity,
            final AdHost host,
            String adUnitId
    ) {
        this.activity = activity;
        this.host = host;
        this.prefs = activity.getSharedPreferences(SP_KEY, Context.MODE_PRIVATE);
        this.prefsEditor = prefs.edit();

        n4.e.a_2 requestBuilder = new n4.e.a_2();
        n4.e adRequest = new n4.e(requestBuilder);


        x4.b_2 adLoadCallback =
                new x4.b_2() {
                    @Override
                    public void t(Object loadedAd) {
                        x4.a_2 ad = (x4.a_2) loadedAd;
                        interstitialAd = ad;
                        ad.d(new InterstitialFullScreenCallback(InterstitialAdManager.this));
                        Log.i("AdsInterstitialExist", "onAdLoaded: " + interstitialAd.a());
                    }

                    @Override
                    public void q(n4.j_2 loadAdError) {
                        Log.d("AdsInterstitialExist", loadAdError.toString());
                        interstitialAd = null;
                    }
                };
        // Loading is asynchronous; showAd before the ad arrives shows nothing and records nothing.
        x4.a_2.c(activity, adUnitId, adRequest, adLoadCallback);
    }



    public Intent pendingIntent;
    public SharedPreferences prefs;
    public SharedPreferences.Editor prefsEditor;
    public x4.a_2 interstitialAd;

    private static final String SP_KEY = "appUsing";

    @Override
    public void setIntent(Intent intent) {
        this.pendingIntent = intent;
    }

    @Override
    public void showAd() {
        // With no ad loaded nothing runs: no intent is launched and no back navigation happens.
        if (interstitialAd != null) {
            interstitialAd.f(activity);

            int interstitialShown = prefs.getInt("adsInterstitialShown", 0);
            int tmpInterstitialShown = interstitialShown + 1;
            prefsEditor.putInt("adsInterstitialShown", tmpInterstitialShown);

            int paidAdsNotShown = prefs.getInt("special_offer", 0);
            boolean isPaidAdsShown = (paidAdsNotShown > 0);
            // The flag is set only while "special_offer" is 0 or less; for example, a stored count
            // of 14 becomes 15 and sets "show_purchase_dialog" to true.
            if (!isPaidAdsShown && (interstitialShown + 1 == 15
                    || interstitialShown + 1 == 40
                    || interstitialShown + 1 == 100)) {
                prefsEditor.putBoolean("show_purchase_dialog", true);
            }
            // One apply writes the new count and any flag together.
            prefsEditor.apply();

            int kDays = prefs.getInt("kDays", 0);
            AnalyticsHelper analyticsHelper = AnalyticsHelper.getInstance(activity);
            // Report every tenth interstitial shown
            if (tmpInterstitialShown != 0 && tmpInterstitialShown % 10 == 0) {
                Bundle bundle = new Bundle();
                bundle.putInt("day_int", kDays);
                bundle.putString("day_string", "" + kDays);
                ((FirebaseAnalytics) analyticsHelper.firebaseAnalytics)
                        .logEvent("interstitial_shown_" + tmpInterstitialShown, bundle);
            }
        }
    }

    @Override
    public x4.a_2 getInterstitialAd() {
        return interstitialAd;
    }

    @Override
    public e5.b_2 getRewardedAd() {
        return null;
    }

    @Override
    public void setExtra(Object r) {
    }
}
