/*
 * Describes an API by a name and the builder that creates its client, and nests the interfaces for
 * option objects and for the client contract. A caller passes options of type O and connection
 * settings to the builder's buildClient to get an ApiClient. The legacy entry point only forwards
 * to buildClient. The constructor keeps the name and the builder. The client key serves only to
 * tie the builder's client type to the key's type at compile time and is not stored.
 */
package app.api;

import android.accounts.Account;
import android.content.Context;
import android.os.Looper;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.common.api.Scope;

import java.util.Set;

import app.common.Feature;
import app.connection.BaseConnectionCallbacks;
import app.connection.BaseConnectionFailedListener;
import app.internal.AccountAccessor;
import app.internal.BaseClient;
import app.internal.ClientSettings;
import app.options.OptionsMarker;

public final class Api<O extends Api.ApiOptions> {
    public final AbstractClientBuilder<?, O> clientBuilder;
    public final String name;

    public interface ApiOptions {
        /**
         * Shared default for APIs that take no options, built through the marker constructor with
         * null, which that constructor ignores.
         */
        public static final NoOptions NO_OPTIONS = new NoOptions(null);

        public interface HasAccountOptions extends ApiOptions {
            Account getAccount();
        }

        public interface HasSignInOptions extends ApiOptions {
            GoogleSignInAccount getSignInAccount();
        }

        public final static class NoOptions implements ApiOptions {
            public NoOptions() {
            }

            public NoOptions(OptionsMarker marker) {
            }
        }
    }

    public static class AnyClientKey<C> {
    }

    public static final class ClientKey<C extends ApiClient> extends AnyClientKey<C> {
    }

    public interface ApiClient {
        boolean isConnected();
        void connect(BaseClient.ConnectCallbacks callbacks);
        Set<Scope> getScopes();
        void signOut(BaseClient.SignOutCallbacks callbacks);
        void disconnect(String reason);
        boolean requiresSignIn();
        int getMinApkVersion();
        boolean providesSignIn();
        Feature[] getAvailableFeatures();
        String getEndpointPackageName();
        String getLastDisconnectMessage();
        void getRemoteService(AccountAccessor accountAccessor, Set<Scope> scopes);
        boolean requiresGooglePlayServices();
    }

    public static abstract class BaseClientBuilder<T extends Object, O> {

    }

    public static abstract class AbstractClientBuilder<T extends ApiClient, O> extends BaseClientBuilder<T, O> {

        /**
         * The base version always throws UnsupportedOperationException, so a subclass overrides it
         * to create its client.
         */
        public T buildClient(Context context, Looper looper, ClientSettings clientSettings, O options, BaseConnectionCallbacks connectionCallbacks, BaseConnectionFailedListener connectionFailedListener) {
            throw new UnsupportedOperationException("buildClient must be implemented");
        }

        @Deprecated
        public T buildClientLegacy(Context context, Looper looper, ClientSettings clientSettings, O options, ApiConnection.ConnectionCallbacks connectionCallbacks, ApiConnection.OnConnectionFailedListener connectionFailedListener) {
            // Passes the legacy callback types straight through; this compiles only because they
            // can be used where BaseConnectionCallbacks and BaseConnectionFailedListener are
            // expected.
            return this.buildClient(context, looper, clientSettings, options, connectionCallbacks, connectionFailedListener);
        }
    }

    /**
     * The generic C makes the builder's client type match the key's; clientKey itself is discarded
     * after this check.
     */
    public <C extends ApiClient> Api(String name, AbstractClientBuilder<C, O> clientBuilder, ClientKey<C> clientKey) {
        this.name = name;
        this.clientBuilder = clientBuilder;
    }
}
