package ads;

import timestable.ui.AnalyticsLogger;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.Log;

/**
 * Loads one interstitial when constructed. Once the callback clears interstitialAd after a
 * dismissal or a failed show, showAd does nothing for this instance.
 */
public final class InterstitialAds implements AdController {
    
    /**
     * Stores the Activity context in which the ad is shown.
     */
    public final Activity activity;
    
    /**
     * Holds the InterstitialAd instance for managing ad loading, showing, and callback handling.
     */
    public u4.a_2 interstitialAd;
    
    /**
     * Stores the Intent to be launched after the ad is dismissed.
     */
    public Intent intent;
    
    /**
     * Host that is notified when the ad is dismissed; it is expected to be a MyAbstractActivity.
     */
    public final AdHost host;
    
    /**
     * The "appUsing" file is shared with RewardedAds and TrialInterstitialAds, which keep their
     * own counters in it.
     */
    public SharedPreferences prefs;
    public SharedPreferences.Editor prefsEditor;
    
    public InterstitialAds(Activity activity, AdHost host, String ads_id) {
        this.activity = activity;
        this.host = host;
        
        prefs = activity.getSharedPreferences("appUsing", Context.MODE_PRIVATE);
        prefsEditor = prefs.edit();
        
        k4.e_2 adRequest = new k4.e_2(new k4.e_2.a_2());
        // Loading is asynchronous, so interstitialAd stays null and showAd does nothing until t
        // runs.
        u4.a_2.b(activity, ads_id, adRequest, new u4.b_2() {
            @Override
            public void t(Object loadedAd) {
                u4.a_2 interstitialAd = (u4.a_2) loadedAd;
                InterstitialAds.this.interstitialAd = interstitialAd;
                
                // The callback is attached at load time so that dismissal or a failed show can
                // clear the field.
                interstitialAd.c(new InterstitialCallback(InterstitialAds.this));
                Log.i("AdsInterstitialExist", "onAdLoaded: " + interstitialAd.a());
            }
            
            @Override
            public void q(k4.j_2 loadAdError) {
                Log.d("AdsInterstitialExist", loadAdError.toString());
                InterstitialAds.this.interstitialAd = null;
            }
        });
    }
    
    @Override
    public void setIntent(Intent intent) {
        // When this stays null, dismissal navigates back instead of starting an activity.
        this.intent = intent;
    }
    
    @Override
    public u4.a_2 getInterstitialAd() {
        return interstitialAd;
    }
    
    @Override
    public b5.a_2 getRewardedAd() {
        return null;
    }
    
    @Override
    public void showAd() {
        if (interstitialAd != null) {
            interstitialAd.e(activity);
            
            // The count goes up when a show is requested, not when the ad reports it was shown. A
            // failed show still counts.
            int shownAds = prefs.getInt("adsInterstitialShown", 0) + 1;
            prefsEditor.putInt("adsInterstitialShown", shownAds);
            prefsEditor.apply();
            
            // Defaults to 0 when no value has been stored.
            int dayInt = prefs.getInt("kDays", 0);
            AnalyticsLogger logger = AnalyticsLogger.getInstance(activity);
            // Report every tenth interstitial shown
            if (shownAds != 0 && shownAds % 10 == 0) {
                // The count is part of the event name: the 20th show logs interstitial_shown_20,
                // with the day as both an int and a string.
                Bundle bundle = new Bundle();
                bundle.putInt("day_int", dayInt);
                bundle.putString("day_string", "" + dayInt);
                logger.firebaseAnalytics.logEvent("interstitial_shown_" + shownAds, bundle);
            }
        }
    }
    
    @Override
    public void setPayload(Object payload) {
        // Not used for interstitial ads
    }
}
