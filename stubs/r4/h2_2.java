/* Stand-in for Google Mobile Ads (not served here): initialisation on a background thread. */
package r4;

import android.content.Context;

public class h2_2 implements Runnable {
    public final l2_2 manager;
    public final Context context;

    public h2_2(l2_2 manager, Context context, p4.b_2 listener) {
        this.manager = manager;
        this.context = context;
    }

    @Override
    public void run() {
        manager.d(context);
    }
}
