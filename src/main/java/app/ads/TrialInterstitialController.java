/*
 * Tracks trial interstitial requests in the "appUsing" preferences without supplying an ad.
 */
package app.ads;

import android.content.Context;
import android.content.SharedPreferences;

public final class TrialInterstitialController extends BaseAdController {

    public TrialInterstitialController(
            final Context context,
            AdHost host
    ) {
        super(host);
        this.prefs = context.getSharedPreferences(SP_KEY, Context.MODE_PRIVATE);
        this.prefsEditor = prefs.edit();
    }

    public final SharedPreferences prefs;
    public final SharedPreferences.Editor prefsEditor;

    private static final String SP_KEY = "appUsing";

    @Override
    public x4.a_2 getInterstitialAd() {
        // Each call lowers "adsTrialInterstitial" by one, so from the default 0 the first call
        // stores -1 and the next -2. Null is always returned, so callers never get an interstitial
        // here.
        int adsTrialInterstitialValue = prefs.getInt("adsTrialInterstitial", 0);
        int updatedAdsTrialInterstitialValue = adsTrialInterstitialValue - 1;
        prefsEditor.putInt("adsTrialInterstitial", updatedAdsTrialInterstitialValue);
        prefsEditor.apply();

        return null;
    }
}
