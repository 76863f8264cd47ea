/* Stand-in for Google Mobile Ads (not served here): a background app-open load. */
package m4;

import android.content.Context;

public class b_2 implements Runnable {
    public final m4.a_2.a_3 callback;

    public b_2(Context context, k4.e_2 request, m4.a_2.a_3 callback) {
        this.callback = callback;
    }

    @Override
    public void run() {
        u4.a_2.deliver(new Runnable() {
            @Override
            public void run() {
                callback.t(new m4.a_2("app-open"));
            }
        });
    }
}
