/* Stand-in for Google Play Billing (not served here): a result, as the launch screen names it. */
package billing;

public class BillingOutcome {
    public int responseCode;

    public static BillingOutcome of(BillingResponse response) {
        BillingOutcome outcome = new BillingOutcome();
        outcome.responseCode = response.responseCode;
        return outcome;
    }
}
