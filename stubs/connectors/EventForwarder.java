/* Stand-in for a Firebase Analytics connector (not served here): forwards events to its receiver. */
package connectors;

import events.EventReceiver;

public class EventForwarder {
    public EventReceiver receiver;
}
