/* Stand-in for Google Mobile Ads (not served here): the flag values: every flag is off. */
package t5;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.ConditionVariable;

public class jo implements SharedPreferences.OnSharedPreferenceChangeListener {
    public final Object a = new Object();
    public final ConditionVariable b = new ConditionVariable();
    public boolean c;
    public boolean d;
    public SharedPreferences e;
    public Bundle f;
    public Context g;

    public Object a(ao flag) {
        return Boolean.FALSE;
    }

    public void b() {
    }

    @Override
    public void onSharedPreferenceChanged(SharedPreferences preferences, String key) {
    }
}
