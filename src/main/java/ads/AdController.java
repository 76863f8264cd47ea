/*
 * Shared contract of the ad wrappers: show, attach intent or payload, fetch ads.
 */
package ads;

import android.content.Intent;

public interface AdController {
    void showAd();
    
    void setIntent(Intent intent);
    
    void setPayload(Object payload);
    
    u4.a_2 getInterstitialAd();
    
    b5.a_2 getRewardedAd();
}
