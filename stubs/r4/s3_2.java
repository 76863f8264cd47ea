/* Stand-in for Google Mobile Ads (not served here): the request parcel factory. */
package r4;

import android.content.Context;

public class s3_2 {
    public static final s3_2 a = new s3_2();

    public Object a(Context context, d2_2 request) {
        return request;
    }
}
