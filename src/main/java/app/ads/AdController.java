/*
 * Common contract of the ad managers: pending intent, showing, loaded ads and extra data.
 */
package app.ads;

import android.content.Intent;

public interface AdController {
    void setIntent(Intent intent);
    void showAd();

    x4.a_2 getInterstitialAd();

    e5.b_2 getRewardedAd();
    void setExtra(Object extra);
}
