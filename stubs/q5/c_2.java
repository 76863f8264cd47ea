/* Stand-in for Google Mobile Ads (not served here): the package manager wrapper. */
package q5;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;

public class c_2 {
    public final Context context;

    public c_2(Context context) {
        this.context = context;
    }

    public static c_2 a(Context context) {
        return new c_2(context);
    }

    public ApplicationInfo b(String packageName, int flags) throws PackageManager.NameNotFoundException {
        return context.getPackageManager().getApplicationInfo(packageName, flags);
    }
}
