package ads;

/**
 * The screen an ad is shown over; the ad controllers hand navigation back to it.
 */
public interface AdHost {
}
