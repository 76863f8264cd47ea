/*
 * Base class holding a shared empty trace tag and a minimum long marker.
 */
package valnetra;

import shared.LongMarker;

public class ValneTraBase {
  public static final TraceTag emptyTag = new TraceTag();

  public static final LongMarker minLongValue = new LongMarker(Long.MIN_VALUE);

  public ValneTraBase() {}
}
