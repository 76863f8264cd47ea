/* Stand-in for Google Mobile Ads (not served here): the flag definitions. */
package t5;

import android.content.Context;

public final class ko {
    public static final eo a = new eo();
    public static final ao H7 = new ao();
    public static final ao I7 = new ao();

    public static void c(Context context) {
    }
}
