/*
 * Unchecked exception carrying the Feature that was unavailable; its message is "Missing "
 * followed by the feature's string form, or "Missing null" when the feature is null.
 */
package app.api;

import app.common.Feature;

public final class MissingFeatureException extends UnsupportedOperationException {

    public final Feature feature;

    public MissingFeatureException(Feature feature) {
        this.feature = feature;
    }

    @Override
    public final String getMessage() {
        String message = String.valueOf(this.feature);
        StringBuilder sb = new StringBuilder(message.length() + 8);
        sb.append("Missing ");
        sb.append(message);
        return sb.toString();
    }
}
