/* Stand-in for Google Mobile Ads (not served here): the rewarded ad loader. Loading delivers an ad a moment later. */
package t5;

import android.content.Context;

public class z20 {
    public final String adUnitId;

    public z20(Context context, String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void d(r4.d2_2 request, final u4.b_2 callback) {
        u4.a_2.deliver(new Runnable() {
            @Override
            public void run() {
                callback.t(new b5.a_2(adUnitId));
            }
        });
    }
}
