/* Stand-in for Google Play Billing (not served here): the parameters of an acknowledgement. */
package billing;

public class AcknowledgeParams {
    public String purchaseToken;
}
