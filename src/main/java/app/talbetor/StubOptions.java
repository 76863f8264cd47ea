/*
 * Options type for StubClientBuilder; equals and hashCode both raise NullPointerException through
 * throw null.
 */
package app.talbetor;

import app.api.Api;

public final class StubOptions implements Api.ApiOptions {
    @Override
    public final boolean equals(Object o) {
        throw null;
    }

    @Override
    public final int hashCode() {
        throw null;
    }
}
