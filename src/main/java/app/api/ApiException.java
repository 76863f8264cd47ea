/*
 * Checked exception that wraps a Status and uses "code: message" as its text, with a null status
 * message shown as nothing after the separator.
 */
package app.api;

import com.google.android.gms.common.api.Status;

public class ApiException extends Exception {
    @Deprecated
    public final Status status;

    public ApiException(Status status) {
        super(formatMessage(status));
        this.status = status;
    }

    private static String formatMessage(Status status) {
        int statusCode = status.q;
        String str = "";
        String statusMessage = status.r != null ? status.r : str;
        // Capacity is the message length plus 13, enough for the longest int code with its sign
        // and the two-character separator.
        StringBuilder sb = new StringBuilder(String.valueOf(statusMessage).length() + 13);
        sb.append(statusCode);
        sb.append(": ");
        sb.append(statusMessage);
        return sb.toString();
    }
}
