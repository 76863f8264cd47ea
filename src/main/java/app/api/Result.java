/*
 * Contract for any result object that reports its outcome as a Status.
 */
package app.api;

import com.google.android.gms.common.api.Status;

public interface Result {
    Status getStatus();
}
