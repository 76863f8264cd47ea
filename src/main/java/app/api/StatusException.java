/*
 * Final subtype of ApiException with the same behaviour, giving callers a distinct type to catch.
 */
package app.api;

import com.google.android.gms.common.api.Status;

public final class StatusException extends ApiException {
    public StatusException(Status status) {
        super(status);
    }
}
