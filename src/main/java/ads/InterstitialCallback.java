package ads;

import android.util.Log;

import com.veltario.timestable.MyAbstractActivity;

import z5.l0_2;

/**
 * Clears the owner's ad on dismissal and on a failed show, so showAd never shows the same ad
 * twice. Either way the navigation that was waiting for the ad goes on.
 */
public final class InterstitialCallback extends l0_2 {
    public final InterstitialAds owner;
    
    public InterstitialCallback(InterstitialAds owner) {
        this.owner = owner;
    }
    
    @Override
    public void p() {
        Log.d("AdsInterstitialExist", "Ad dismissed fullscreen content.");
        owner.interstitialAd = null;
        // The host must be a MyAbstractActivity, otherwise dismissal throws ClassCastException.
        MyAbstractActivity activity = (MyAbstractActivity) owner.host;
        // Continues to the pending intent if one was set, otherwise goes back.
        if (owner.intent != null) {
            activity.startActivityWithAd(owner.intent);
        } else {
            activity.onBackPressed();
        }
    }
    
    @Override
    public void r() {
        Log.e("AdsInterstitialExist", "Ad failed to show fullscreen content.");
        owner.interstitialAd = null;
        MyAbstractActivity activity = (MyAbstractActivity) owner.host;
        if (owner.intent != null) {
            activity.startActivityWithAd(owner.intent);
        } else {
            activity.onBackPressed();
        }
    }
    
    @Override
    public void v() {
        Log.d("AdsInterstitialExist", "Ad showed fullscreen content.");
    }
    
    @Override
    public void s() {
        Log.d("AdsInterstitialExist", "Ad recorded an impression.");
    }
    
    @Override
    public void o() {
        Log.d("AdsInterstitialExist", "Ad was clicked.");
    }
}
