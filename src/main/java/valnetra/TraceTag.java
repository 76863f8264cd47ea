/*
 * Holds a trace handle: either a required non-null trace source, or an empty placeholder with the
 * minimum span id.
 */
package valnetra;

import java.util.Objects;

public final class TraceTag {
  public final Object handle;
  public long spanId;

  public TraceTag(trace.TraceSource obj) {
    handle = Objects.requireNonNull(obj, "null reference");
  }

  /**
   * Placeholder form, as used for ValneTraBase.emptyTag.
   */
  public TraceTag() {
    handle = "";
    spanId = Long.MIN_VALUE;
  }
}
