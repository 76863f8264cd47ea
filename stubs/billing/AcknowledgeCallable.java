/* Stand-in for Google Play Billing (not served here): the acknowledgement of a purchase. */
package billing;

import com.android.billingclient.api.b_2;

import java.util.concurrent.Callable;

public class AcknowledgeCallable implements Callable {
    public final b_2 client;
    public final AcknowledgeListener listener;

    public AcknowledgeCallable(b_2 client, AcknowledgeParams params, AcknowledgeListener listener) {
        this.client = client;
        this.listener = listener;
    }

    @Override
    public Object call() {
        // The params are ignored and success is posted at once, unlike Play Billing, which sends
        // the purchase token to the store.
        client.c.post(new Runnable() {
            @Override
            public void run() {
                listener.onAcknowledged();
            }
        });
        return null;
    }
}
