package app.ads;

import android.content.Intent;
import android.util.Log;

import com.veltario.timestable.MyAbstractActivity;

import d6.q0_2;

/**
 * Interstitial full-screen content callback
 */
public final class InterstitialFullScreenCallback extends q0_2 {

    /**
     * This callback writes into the manager's fields, so each instance belongs to one manager.
     */
    public final InterstitialAdManager manager;

    public InterstitialFullScreenCallback(InterstitialAdManager manager) {
        this.manager = manager;
    }

    @Override
    public void p() {
        // Called when fullscreen content is dismissed.
        // Make sure to set your reference to null so you don't
        // show it a second time.
        Log.d("AdsInterstitialExist", "Ad dismissed fullscreen content.");
        manager.interstitialAd = null;

        // continue pending action after dismissing ad
        AdHost host = manager.host;
        Intent pending = manager.pendingIntent;
        // The host must be a MyAbstractActivity, or this cast throws ClassCastException.
        MyAbstractActivity activity =
                (MyAbstractActivity) host;
        // With no pending intent set, a dismissal acts as a back press.
        if (pending != null) {
            activity.launchIntent(pending);
        } else {
            activity.onBackPressed();
        }
    }

    @Override
    public void r() {
        // Called when fullscreen content failed to show.
        // Make sure to set your reference to null so you don't
        // show it a second time.
        Log.e("AdsInterstitialExist", "Ad failed to show fullscreen content.");
        // Only the reference is cleared. There is no navigation, so the pending intent is not
        // launched after a failed show.
        manager.interstitialAd = null;
    }

    @Override
    public void v() {
        // Called when fullscreen content is shown.

        Log.d("AdsInterstitialExist", "Ad showed fullscreen content.");
    }

    @Override
    public void o() {
        // Called when a click is recorded for an ad.
        Log.d("AdsInterstitialExist", "Ad was clicked.");
    }

    @Override
    public void s() {
        // Called when an impression is recorded for an ad.
        Log.d("AdsInterstitialExist", "Ad recorded an impression.");
    }
}
