/* Stand-in for Google's User Messaging Platform (consent; not served here): the loader of the consent information; it runs requests at once. */
package consentsdk;

import java.util.concurrent.Executor;

public class ConsentInfoLoader {
    public final ConsentInfoClient client;
    public final Executor executor = new Executor() {
        @Override
        public void execute(Runnable request) {
            request.run();
        }
    };

    public ConsentInfoLoader(ConsentInfoClient client) {
        this.client = client;
    }
}
