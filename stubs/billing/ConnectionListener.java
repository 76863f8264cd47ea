/* Stand-in for Google Play Billing (not served here): the connection listener, as the launch screen names it. */
package billing;

public interface ConnectionListener {
    void onSetupFinished(BillingOutcome result);

    void onDisconnected();
}
