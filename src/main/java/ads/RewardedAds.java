/*
 * Keeps at most one loaded rewarded ad. The constructor starts a load, and a successful load
 * stores the ad with a RewardedCallback, which reloads after dismissal. showAd shows the stored ad
 * and passes the payload to the host when the reward is earned. It also counts shows in appUsing
 * preferences. With no ad loaded, it calls onAdNotReady.
 */
package ads;

import timestable.ui.AnalyticsLogger;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.Log;

import k4.m_2;

import r4.o_2;

import t5.ao;
import t5.d50;
import t5.ko;
import t5.m50;
import t5.vp;
import t5.z20;

public final class RewardedAds implements AdController {
    public final Activity activity;
    public final AdCallback host;
    /**
     * Null until a load succeeds; a failed load, a failed show or a dismissal sets it back to
     * null.
     */
    public b5.a_2 rewardedAd;
    public k4.e_2 adRequest;
    /**
     * Read when the reward fires, not when showAd runs, so the latest setPayload value is
     * delivered.
     */
    public Object payload;
    
    public SharedPreferences prefs;
    public SharedPreferences.Editor prefsEditor;
    
    public RewardedAds(Activity activity, AdCallback host, String adsId) {
        this.activity = activity;
        this.host = host;
        
        prefs = activity.getSharedPreferences("appUsing", Context.MODE_PRIVATE);
        prefsEditor = prefs.edit();
        
        // Must be set before loadAd, which sends it; every later reload reuses this request.
        adRequest = new k4.e_2(new k4.e_2.a_2());
        loadAd(adsId);
    }
    
    public void loadAd(String mRewardedAdId) {
        u4.b_2 adLoadCallback = new u4.b_2() {
            @Override
            public void t(Object loadedAd) {
                RewardedAds.this.rewardedAd = (b5.a_2) loadedAd;
                Log.d(
                    "AdsRewardedExist",
                    "Ad was loaded. " + "mRewardedAdId: " + RewardedAds.this.rewardedAd.a());
                
                RewardedAds.this.rewardedAd.b(new RewardedCallback(RewardedAds.this));
            }
            
            @Override
            public void q(k4.j_2 loadAdError) {
                Log.d("AdsRewardedExist", loadAdError.toString());
                RewardedAds.this.rewardedAd = null;
            }
        };
        k5.m_2.i(activity, "Context cannot be null.");
        k5.m_2.i(mRewardedAdId, "AdUnitId cannot be null.");
        k5.m_2.i(adRequest, "AdRequest cannot be null.");
        k5.m_2.d("#008 Must be called on the main UI thread.");
        ko.c(activity);
        // The background executor is used only when both vp.i and the ko.I7 flag are true;
        // otherwise the load starts on the calling thread.
        if ((Boolean) vp.i.e()) {
            ao flag = ko.I7;
            // Load on a background executor when the flag is enabled
            if ((Boolean) o_2.d.c.a(flag)) {
                d50.b.execute(new z4.b_2(activity, mRewardedAdId, adRequest, adLoadCallback, 2));
                // Returning keeps the UI-thread path below from starting a second load.
                return;
            }
        }
        m50.b("Loading on UI thread");
        new z20(activity, mRewardedAdId).d(adRequest.a, adLoadCallback);
    }
    
    @Override
    public void showAd() {
        if (rewardedAd != null) {
            rewardedAd.c(activity, new m_2() {
                @Override
                public void e() {
                    // The user earned the reward.
                    host.onRewardEarned(payload);
                }
            });
            
            // Counted when showAd finds an ad, before any reward or dismissal. Example: shows 5,
            // 10 and 20 log events, but show 15 does not.
            int shownAds = prefs.getInt("adsRewardedShown", 0) + 1;
            prefsEditor.putInt("adsRewardedShown", shownAds);
            prefsEditor.apply();
            
            int dayInt = prefs.getInt("kDays", 0);
            AnalyticsLogger logger = AnalyticsLogger.getInstance(activity);
            // Report the fifth and every tenth rewarded ad shown
            if (shownAds != 0 && (shownAds == 5 || shownAds % 10 == 0)) {
                Bundle bundle = new Bundle();
                bundle.putInt("day_int", dayInt);
                bundle.putString("day_string", "" + dayInt);
                logger.firebaseAnalytics.logEvent("rewarded_shown_" + shownAds, bundle);
            }
        } else {
            Log.d("AdsRewardedExist", "The rewarded ad wasn't ready yet.");
            host.onAdNotReady();
        }
    }
    
    @Override
    public void setPayload(Object payload) {
        this.payload = payload;
    }
    
    @Override
    public void setIntent(Intent intent) {
        // Not used for rewarded ads
    }
    
    @Override
    public u4.a_2 getInterstitialAd() {
        return null;
    }
    
    @Override
    public b5.a_2 getRewardedAd() {
        return rewardedAd;
    }
}
