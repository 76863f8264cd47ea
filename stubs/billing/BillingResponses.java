/* Stand-in for Google Play Billing (not served here): the results by response code. */
package billing;

public final class BillingResponses {
    public static final BillingResponse OK = BillingResponse.of(0);
    public static final BillingResponse SERVICE_DISCONNECTED = BillingResponse.of(-1);
    public static final BillingResponse FEATURE_NOT_SUPPORTED = BillingResponse.of(-2);
    public static final BillingResponse TIMEOUT = BillingResponse.of(-3);
    public static final BillingResponse notReady = BillingResponse.of(-1);
    public static final BillingResponse invalidParams = BillingResponse.of(5);
    public static final BillingResponse INVALID_PURCHASE_TOKEN = BillingResponse.of(5);
    public static final BillingResponse SUBSCRIPTIONS_NOT_SUPPORTED = BillingResponse.of(-2);
    public static final BillingResponse EXTRA_PARAMS_NOT_SUPPORTED = BillingResponse.of(-2);
    public static final BillingResponse MULTI_ITEM_NOT_SUPPORTED = BillingResponse.of(-2);
    public static final BillingResponse OFFER_ID_TOKEN_NOT_SUPPORTED = BillingResponse.of(-2);
}
