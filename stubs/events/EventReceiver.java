/* Stand-in for a Firebase Analytics connector interface (not served here): a receiver of events. */
package events;

import android.os.Bundle;

public interface EventReceiver {
    void onEvent(Bundle event);
}
