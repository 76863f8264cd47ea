/*
 * Loads a rewarded ad when constructed. On showAd it displays the ad, passes the stored reward to
 * the AdCallback when the user earns it, counts shows in the "appUsing" preferences and logs
 * analytics at set counts. RewardedLoadCallback fills rewardedAd, and its full-screen callback
 * reuses adRequest to preload the next ad after dismissal.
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

import n4.m_2;

public final class RewardedAdManager implements AdController {

    public final Activity activity;

    public final AdCallback callback;


    /**
     * Set through setExtra and handed to onRewarded when the reward is earned.
     */
    public Object reward;

    public e5.b_2 rewardedAd;

    public n4.e adRequest;

    public SharedPreferences prefs;

    public SharedPreferences.Editor prefsEditor;

    private static final String SP_KEY = "appUsing";

    public RewardedAdManager(Activity activity, AdCallback callback, final String adUnitId) {
        this.activity = activity;
        this.callback = callback;

        prefs = activity.getSharedPreferences(SP_KEY, Context.MODE_PRIVATE);
        prefsEditor = prefs.edit();

        n4.e.a_2 requestBuilder = new n4.e.a_2();
        adRequest = new n4.e(requestBuilder);

        e5.b_2.c(
                activity,
                adUnitId,
                adRequest,
                new RewardedLoadCallback(this)
        );
    }

    @Override
    public void setIntent(Intent intent) {
    }

    @Override
    public void showAd() {
        if (rewardedAd != null) {
            Activity activityContext = this.activity;
            rewardedAd.e(activityContext, new m_2() {
                @Override
                public void e() {
                    // Handle the reward.
                    Log.d("AdsRewardedExist", "The user earned the reward.");
                    // Reads reward at the moment the user earns it, so the latest setExtra value
                    // before that point is what gets passed.
                    callback.onRewarded(reward);
                }
            });

            // Counted on every show, whether or not the reward is later earned.
            int adsRewarded = prefs.getInt("adsRewardedShown", 0);
            int tmpAdsRewarded = adsRewarded + 1;
            prefsEditor.putInt("adsRewardedShown", tmpAdsRewarded);
            prefsEditor.apply();

            int kDays = prefs.getInt("kDays", 0);
            AnalyticsHelper analyticsHelper = AnalyticsHelper.getInstance(activity);
            // Report the fifth and every tenth rewarded ad shown
            if (tmpAdsRewarded != 0 && (tmpAdsRewarded == 5 || tmpAdsRewarded % 10 == 0)) {
                Bundle bundle = new Bundle();
                bundle.putInt("day_int", kDays);
                bundle.putString("day_string", "" + kDays);
                ((FirebaseAnalytics) analyticsHelper.firebaseAnalytics)
                        .logEvent("rewarded_shown_" + tmpAdsRewarded, bundle);
            }
        } else {
            Log.d("AdsRewardedExist", "The rewarded ad wasn't ready yet.");
            // No counter changes on this path.
            callback.onAdNotReady();
        }
    }

    @Override
    public x4.a_2 getInterstitialAd() {
        return null;
    }

    @Override
    public e5.b_2 getRewardedAd() {
        return rewardedAd;
    }

    @Override
    public void setExtra(Object r) {
        this.reward = r;
    }
}
