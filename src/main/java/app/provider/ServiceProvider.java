/*
 * Provider that creates a new Service on every get call; SingletonHolder creates its one provider
 * instance on first access.
 */
package app.provider;

import app.inject.Provider;

public final class ServiceProvider implements Provider {

    public static final class SingletonHolder {
        public static final ServiceProvider INSTANCE = new ServiceProvider();
    }

    @Override
    public final Object get() {
        return new Service();
    }
}
