/* Stand-in for Google Mobile Ads (not served here): initialisation on the second background thread. */
package r4;

import android.content.Context;

public class i2_2 extends h2_2 {
    public i2_2(l2_2 manager, Context context, p4.b_2 listener) {
        super(manager, context, listener);
    }
}
