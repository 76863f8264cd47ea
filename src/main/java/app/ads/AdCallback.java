/*
 * Reports a rewarded ad's earned reward, its dismissal, or that it was not ready.
 */
package app.ads;

public interface AdCallback {
    void onRewarded(Object reward);

    void onAdDismissed();

    void onAdNotReady();
}
