/* Stand-in for Google Play Billing (not served here): the listener of an acknowledged purchase. */
package billing;

public interface AcknowledgeListener {
    void onAcknowledged();
}
