/* Stand-in for Google Mobile Ads (not served here): the current flag provider. */
package t5;

import java.util.concurrent.atomic.AtomicReference;

public final class pq {
    public static final AtomicReference a = new AtomicReference();
}
