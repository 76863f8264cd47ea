/*
 * Uses a stored trial allowance instead of serving ads: each getInterstitialAd call lowers
 * adsTrialInterstitial in the appUsing preferences.
 */
package ads;

import android.content.Context;
import android.content.SharedPreferences;

public final class TrialInterstitialAds extends AdBase {
    
    public final SharedPreferences prefs;
    public final SharedPreferences.Editor prefsEditor;
    
    public TrialInterstitialAds(Context ctx, AdHost host) {
        super(host);
        this.prefs = ctx.getSharedPreferences("appUsing", Context.MODE_PRIVATE);
        prefsEditor = prefs.edit();
    }
    
    /** Uses up one trial interstitial; no real ad is returned. */
    @Override
    public u4.a_2 getInterstitialAd() {
        int interstitialTrial = prefs.getInt("adsTrialInterstitial", 0);
        // No lower bound: from 0 the stored value goes to -1, then -2.
        interstitialTrial--;
        prefsEditor.putInt("adsTrialInterstitial", interstitialTrial);
        prefsEditor.apply();
        return null;
    }
}
