/* Stand-in for Google's User Messaging Platform (consent; not served here): the consent information update. No form is required here, so it reports status 1 and success on the main looper. */
package tasks;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import consent.RequestParameters;
import consentsdk.ConsentInfoLoader;

public class ConsentRequestTask implements Runnable {
    public final ConsentInfoLoader loader;
    public final t7.d_2 success;

    public ConsentRequestTask(ConsentInfoLoader loader, Activity activity, RequestParameters params,
                              t7.d_2 success, t7.c_2 failure) {
        this.loader = loader;
        this.success = success;
    }

    @Override
    public void run() {
        loader.client.consentStatus = 1;
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                success.a();
            }
        });
    }
}
