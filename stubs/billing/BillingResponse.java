/* Stand-in for Google Play Billing (not served here): a result with its response code. */
package billing;

public class BillingResponse {
    public int responseCode;

    public static BillingResponse of(int responseCode) {
        BillingResponse response = new BillingResponse();
        response.responseCode = responseCode;
        return response;
    }
}
