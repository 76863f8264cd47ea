/* Stand-in for Google Mobile Ads (not served here): a rewarded ad. Showing it reports shown and impression, then the reward, then dismissed. */
package b5;

import android.app.Activity;

public class a_2 {
    public final String adUnitId;
    public z5.l0_2 callback;

    public a_2(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public String a() {
        return adUnitId;
    }

    public void b(z5.l0_2 callback) {
        this.callback = callback;
    }

    public void c(Activity activity, k4.m_2 reward) {
        z5.l0_2.show(callback, reward);
    }
}
