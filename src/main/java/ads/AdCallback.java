package ads;

/** Callbacks from a {@link RewardedAds} instance back to the caller. */
public interface AdCallback {
    /** Called after the rewarded ad was dismissed. */
    void onAdDismissed();
    
    /**
     * The payload is an untyped Object, so implementations must cast it themselves.
     */
    void onRewardEarned(Object payload);
    
    /** Called when {@link RewardedAds#showAd()} finds no loaded ad. */
    void onAdNotReady();
}
