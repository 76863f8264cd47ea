package ads;

import android.util.Log;

/**
 * Logs why the consent information could not be updated.
 */
public class ConsentFailureListener implements t7.c_2 {
    @Override
    public void j(t7.f_2 formError) {
        Log.d("GDRPConcerner", "onConsentInfoUpdateFailure: code: " + formError.a + ", message: " + formError.b);
    }
}
