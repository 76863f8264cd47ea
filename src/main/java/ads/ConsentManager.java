package ads;

import android.content.Context;

import consentsdk.ConsentInfoClient;

/**
 * Holds the screen that asks for consent and the consent information of the app.
 */
public class ConsentManager {
    public final Context context;
    public ConsentInfoClient consentInformation;

    public ConsentManager(Context context) {
        this.context = context;
    }
}
