/* Stand-in for Google's User Messaging Platform (consent; not served here): the entry point, one consent information per app. */
package consentsdk;

import android.content.Context;

public final class ConsentSdk {
    public static final ConsentSdk INSTANCE = new ConsentSdk();

    public final ConsentInfoClient information = new ConsentInfoClient();

    public static ConsentSdk from(Context context) {
        return INSTANCE;
    }

    public ConsentInfoClient getConsentInformation() {
        return information;
    }
}
