/*
 * Client builder for StubOptions. Its legacy entry point raises a NullPointerException through
 * throw null, so it never returns a client. buildClient is inherited and throws
 * UnsupportedOperationException.
 */
package app.talbetor;

import android.content.Context;
import android.os.Looper;

import app.api.Api;
import app.api.ApiConnection;
import app.internal.ClientSettings;

public final class StubClientBuilder extends Api.AbstractClientBuilder<Api.ApiClient, StubOptions> {
    @Override
    public final Api.ApiClient buildClientLegacy(
            Context context,
            Looper looper,
            ClientSettings clientSettings,
            StubOptions options,
            ApiConnection.ConnectionCallbacks connectionCallbacks,
            ApiConnection.OnConnectionFailedListener connectionFailedListener) {
        throw null;
    }
}
