/* Stand-in for Google Mobile Ads (not served here): an app-open ad. Showing it reports shown, impression and dismissed. */
package m4;

import android.app.Activity;

public class a_2 {
    public final String adUnitId;
    public z5.l0_2 callback;

    public a_2(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void a(z5.l0_2 callback) {
        this.callback = callback;
    }

    public void b(Activity activity) {
        z5.l0_2.show(callback, null);
    }

    public abstract static class a_3 {
        public abstract void t(Object ad);

        public abstract void q(k4.j_2 error);
    }
}
