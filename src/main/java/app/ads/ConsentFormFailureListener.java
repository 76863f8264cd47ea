/*
 * Logs a consent form load failure's error code and message, and forwards the same text through
 * p8.e.a().b.
 */
package app.ads;

import android.util.Log;

public final class ConsentFormFailureListener implements a8.g {
    @Override
    public void a(a8.f_2 failure) {
        Log.d("GDRPConcerner", "onConsentFormLoadFailure: errorCode: " + failure.a + ", message: " + failure.b);
        p8.e.a().b("onConsentFormLoadFailure: errorCode: " + failure.a + ", message: " + failure.b);
    }
}
