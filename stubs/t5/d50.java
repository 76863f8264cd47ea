/* Stand-in for Google Mobile Ads (not served here): the background executors. */
package t5;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

public final class d50 {
    public static final Executor a = Executors.newSingleThreadExecutor();
    public static final Executor b = Executors.newSingleThreadExecutor();
}
