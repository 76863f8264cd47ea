/* Stand-in for Google Mobile Ads (not served here): a background rewarded load. */
package z4;

import android.content.Context;

public class b_2 implements Runnable {
    public final Context context;
    public final String adUnitId;
    public final u4.b_2 callback;

    public b_2(Context context, String adUnitId, k4.e_2 request, u4.b_2 callback, int format) {
        this.context = context;
        this.adUnitId = adUnitId;
        this.callback = callback;
    }

    @Override
    public void run() {
        new t5.z20(context, adUnitId).d(null, callback);
    }
}
