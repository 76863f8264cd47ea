/* Stand-in for Google Mobile Ads (not served here): the remote context lookup; there is no remote context here. */
package h5;

import android.content.Context;

public final class j_2 {
    public static Context a(Context context) {
        return null;
    }
}
