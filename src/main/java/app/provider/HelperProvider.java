/*
 * Provider that creates a new Helper on every get call; SingletonHolder creates its one provider
 * instance on first access.
 */
package app.provider;

import app.inject.Provider;

public final class HelperProvider implements Provider {

    public static final class SingletonHolder {
        public static final HelperProvider INSTANCE = new HelperProvider();
    }

    @Override
    public final Object get() {
        return new Helper();
    }
}
