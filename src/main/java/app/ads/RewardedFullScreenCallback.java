package app.ads;

import android.util.Log;

import d6.q0_2;

/**
 * Rewarded full-screen content callback
 */
public final class RewardedFullScreenCallback extends q0_2 {

    public final RewardedAdManager manager;

    public RewardedFullScreenCallback(RewardedAdManager manager) {
        this.manager = manager;
    }

    @Override
    public void p() {
        // Called when fullscreen content is dismissed.
        Log.d("AdsRewardedExist", "Ad dismissed fullscreen content.");
        // The host is told before the next request starts.
        manager.callback.onAdDismissed();

        // PRELOAD NEXT AD
        String adUnitId = manager.rewardedAd.a();
        e5.b_2.c(
                manager.activity,
                adUnitId,
                manager.adRequest,
                new RewardedLoadCallback(manager)
        );
    }

    @Override
    public void r() {
        // Called when fullscreen content failed to show.
        // Make sure to set your reference to null so you don't
        // show it a second time.
        Log.e("AdsRewardedExist", "Ad failed to show fullscreen content.");
        // Unlike dismissal, this starts no new request, so later showAd calls report onAdNotReady.
        manager.rewardedAd = null;
    }

    @Override
    public void v() {
        // Called when fullscreen content is shown.

        Log.d("AdsRewardedExist", "Ad showed fullscreen content.");
    }

    @Override
    public void o() {
        // Called when a click is recorded for an ad.
        Log.d("AdsRewardedExist", "Ad was clicked.");
    }

    @Override
    public void s() {
        // Called when an impression is recorded for an ad.
        Log.d("AdsRewardedExist", "Ad recorded an impression.");
    }
}
