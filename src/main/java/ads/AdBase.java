/*
 * Holds an ad host and a pending intent; showAd shows no ad, and instead starts the pending intent
 * on the host or goes back when none is set.
 */
package ads;

import android.content.Intent;

import com.veltario.timestable.MyAbstractActivity;

public class AdBase implements AdController {
    public final AdHost host;

    public AdBase(AdHost host) {
        this.host = host;
    }

    public Intent pendingIntent;

    @Override
    public final void setIntent(Intent intent) {
        pendingIntent = intent;
    }

    @Override
    public final void showAd() {
        // The host must be a MyAbstractActivity, or this cast throws ClassCastException.
        MyAbstractActivity activity = (MyAbstractActivity) host;
        if (pendingIntent != null) {
            activity.startActivity(pendingIntent);
        } else {
            activity.onBackPressed();
        }
    }

    /**
     * Not final, so subclasses such as TrialInterstitialAds can override it. null means no
     * interstitial is ready.
     */
    public u4.a_2 getInterstitialAd() {
        return null;
    }

    public final void setPayload(Object extra) {
    }

    /**
     * Final and always null, so callers never get a rewarded ad from this class or its subclasses.
     */
    public final b5.a_2 getRewardedAd() {
        return null;
    }
}
