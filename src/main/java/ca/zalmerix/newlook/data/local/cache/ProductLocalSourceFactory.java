/*
 * Dagger factory that builds a ProductLocalSource around the provided Room database.
 */
package ca.zalmerix.newlook.data.local.cache;

import dagger.internal.Factory;

import ca.zalmerix.newlook.data.local.setup.ConfiguredRoomDatabse;

import javax.inject.Provider;

public final class ProductLocalSourceFactory implements Factory<ProductLocalSource> {
    private final Provider<ConfiguredRoomDatabse> databaseProvider;

    public ProductLocalSourceFactory(Provider<ConfiguredRoomDatabse> databaseProvider) {
        this.databaseProvider = databaseProvider;
    }

    public static ProductLocalSourceFactory create(Provider<ConfiguredRoomDatabse> databaseProvider) {
        return new ProductLocalSourceFactory(databaseProvider);
    }

    @Override
    public ProductLocalSource get() {
        // A new ProductLocalSource is made on every get; the database object is whatever the
        // provider returns.
        return new ProductLocalSource(databaseProvider.get());
    }
}
