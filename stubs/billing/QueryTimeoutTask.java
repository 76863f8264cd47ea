/* Stand-in for Google Play Billing (not served here): the timeout of a product query. */
package billing;

public class QueryTimeoutTask implements Runnable {
    public final DetailsResponseListener listener;

    public QueryTimeoutTask(DetailsResponseListener listener, int code) {
        this.listener = listener;
    }

    @Override
    public void run() {
        listener.onDetailsResponse(BillingResponses.TIMEOUT, null);
    }
}
