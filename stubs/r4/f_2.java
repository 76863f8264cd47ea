/* Stand-in for Google Mobile Ads (not served here): the builder of an app-open ad manager. */
package r4;

import android.content.Context;

public class f_2 {
    public final String adUnitId;

    public f_2(l_2 factory, Context context, t3_2 size, String adUnitId, t5.kx creator) {
        this.adUnitId = adUnitId;
    }

    public Object d(Context context, boolean flag) {
        return new i0_2(adUnitId);
    }
}
