/* Stand-in for Google Play Billing (not served here): the connection listener. */
package billing;

public interface BillingConnectionListener {
    void onSetupFinished(BillingResponse result);

    void onServiceDisconnected();
}
