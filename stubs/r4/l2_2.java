/* Stand-in for Google Mobile Ads (not served here): the initialisation manager. Initialising calls every queued listener. */
package r4;

import android.content.Context;
import java.util.ArrayList;

/**
 * Shared singleton whose d() marks initialisation done, calls each queued listener under lock a,
 * then empties the queue.
 */
public class l2_2 {
    public static final l2_2 INSTANCE = new l2_2();

    public final Object a = new Object();
    public final ArrayList<p4.b_2> b = new ArrayList<>();
    public boolean c;
    public boolean d;
    public final Object e = new Object();
    public l2_2 f;
    public final Object g = new Object();

    public static l2_2 b() {
        return INSTANCE;
    }

    public Object a() {
        return null;
    }

    public void e(Context context) {
        f = this;
    }

    public void H3(k2_2 listener) {
    }

    public void t2(t5.kx creator) {
    }

    public void d(Context context) {
        synchronized (a) {
            d = true;
            c = false;
            for (p4.b_2 listener : b) {
                listener.a();
            }
            b.clear();
        }
    }
}
