/*
 * Receives a rewarded ad load result for a RewardedAdManager. On success it stores the ad and
 * attaches a RewardedFullScreenCallback; on failure it clears the stored ad.
 */
package app.ads;

import android.util.Log;

/**
 * Rewarded ad loading callback
 */
public final class RewardedLoadCallback extends x4.b_2 {

    public final RewardedAdManager manager;

    public RewardedLoadCallback(RewardedAdManager manager) {
        this.manager = manager;
    }

    @Override
    public void t(Object loadedAd) {
        e5.b_2 rewardedAd = (e5.b_2) loadedAd;
        manager.rewardedAd = rewardedAd;
        String adUnitId = manager.rewardedAd.a();
        Log.d("AdsRewardedExist", "Ad was loaded. mRewardedAdId: " + adUnitId);

        // That callback preloads the next ad on dismissal with a new instance of this class, which
        // keeps the cycle going.
        manager.rewardedAd.d(new RewardedFullScreenCallback(manager));
    }

    @Override
    public void q(n4.j_2 err) {
        Log.d("AdsRewardedExist", err.toString());
        manager.rewardedAd = null;
    }
}
