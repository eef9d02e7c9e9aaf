/*
 * Builds ShopRepositoryImpl instances for dependency injection from four providers of its
 * dependencies. create only stores the providers. Each get or newInstance call asks every provider
 * for a value and passes the four values to a new repository, so no instance is kept here.
 */
package ca.zalmerix.newlook.data.remote.impl;

import android.content.Context;

import ca.zalmerix.newlook.data.local.cache.SessionStorage;
import ca.zalmerix.newlook.data.search.ProductSearchRepository;
import ca.zalmerix.newlook.data.remote.api.ShopApi;

public final class ShopRepositoryFactory implements dagger.internal.Factory {
    private final javax.inject.Provider<ShopApi> apiProvider;
    private final javax.inject.Provider<ProductSearchRepository> cacheProvider;
    private final javax.inject.Provider<SessionStorage> preferencesProvider;
    private final javax.inject.Provider<Context> contextProvider;

    public ShopRepositoryFactory(javax.inject.Provider<ShopApi> apiProvider, javax.inject.Provider<ProductSearchRepository> cacheProvider,
                                 javax.inject.Provider<SessionStorage> preferencesProvider, javax.inject.Provider<Context> contextProvider) {
        this.apiProvider = apiProvider;
        this.cacheProvider = cacheProvider;
        this.preferencesProvider = preferencesProvider;
        this.contextProvider = contextProvider;
    }

    public static ShopRepositoryFactory create(javax.inject.Provider<ShopApi> api, javax.inject.Provider<ProductSearchRepository> cache, javax.inject.Provider<SessionStorage> sessionStorage, javax.inject.Provider<Context> context) {
        return new ShopRepositoryFactory(api, cache, sessionStorage, context);
    }

    public ShopRepositoryImpl newInstance() {
        // Provider order here differs from the field order: the session storage goes third and the
        // context fourth, matching the ShopRepositoryImpl constructor.
        return new ShopRepositoryImpl(apiProvider.get(), cacheProvider.get(), preferencesProvider.get(), contextProvider.get());
    }

    @Override
    public Object get() {
        return newInstance();
    }
}
