package ads;

import android.util.Log;

import z5.l0_2;

/**
 * Reloads after every dismissal. After a failed show it only clears the ad, so the next showAd
 * reports onAdNotReady.
 */
public final class RewardedCallback extends l0_2 {
    public final RewardedAds owner;
    
    public RewardedCallback(RewardedAds owner) {
        this.owner = owner;
    }
    
    @Override
    public void p() {
        Log.d("AdsRewardedExist", "Ad dismissed fullscreen content.");
        // The host hears of the dismissal before the reload starts. The reload uses the a() value
        // of the dismissed ad, which is logged on load as mRewardedAdId. The shown ad is cleared
        // first, so a showAd before the reload ends reports onAdNotReady.
        owner.host.onAdDismissed();
        String adId = owner.rewardedAd.a();
        owner.rewardedAd = null;
        owner.loadAd(adId);
    }
    
    @Override
    public void r() {
        Log.e("AdsRewardedExist", "Ad failed to show fullscreen content.");
        owner.rewardedAd = null;
    }
    
    @Override
    public void v() {
        Log.d("AdsRewardedExist", "Ad showed fullscreen content.");
    }
    
    @Override
    public void s() {
        Log.d("AdsRewardedExist", "Ad recorded an impression.");
    }
    
    @Override
    public void o() {
        Log.d("AdsRewardedExist", "Ad was clicked.");
    }
}
