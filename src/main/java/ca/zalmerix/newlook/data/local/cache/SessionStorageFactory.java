/*
 * Dagger factory that builds a SessionStorage around the provided Room database.
 */
package ca.zalmerix.newlook.data.local.cache;

import dagger.internal.Factory;

import ca.zalmerix.newlook.data.local.setup.ConfiguredRoomDatabse;

import javax.inject.Provider;

public final class SessionStorageFactory implements Factory<SessionStorage> {
    private final Provider<ConfiguredRoomDatabse> databaseProvider;

    public SessionStorageFactory(Provider<ConfiguredRoomDatabse> databaseProvider) {
        this.databaseProvider = databaseProvider;
    }

    public static SessionStorageFactory create(Provider<ConfiguredRoomDatabse> databaseProvider) {
        return new SessionStorageFactory(databaseProvider);
    }

    @Override
    public SessionStorage get() {
        // Each get creates a new SessionStorage; whether the database is shared depends on the
        // provider.
        return new SessionStorage(databaseProvider.get());
    }
}
