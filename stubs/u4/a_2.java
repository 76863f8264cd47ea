/* Stand-in for Google Mobile Ads (not served here): an interstitial ad. Loading delivers an ad a moment later on the main looper; showing it reports shown, impression and dismissed. */
package u4;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class a_2 {
    public final String adUnitId;
    public z5.l0_2 callback;

    public a_2(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public static void b(Context context, final String adUnitId, k4.e_2 request, final b_2 callback) {
        deliver(new Runnable() {
            @Override
            public void run() {
                callback.t(new a_2(adUnitId));
            }
        });
    }

    public static void deliver(Runnable load) {
        new Handler(Looper.getMainLooper()).post(load);
    }

    public String a() {
        return adUnitId;
    }

    public void c(z5.l0_2 callback) {
        this.callback = callback;
    }

    public void e(Activity activity) {
        z5.l0_2.show(callback, null);
    }
}
