package ca.zalmerix.newlook.data.remote.impl;

import android.content.Context;

import ca.zalmerix.newlook.data.local.cache.SessionStorage;
import ca.zalmerix.newlook.data.search.ProductSearchRepository;
import ca.zalmerix.newlook.data.remote.api.ShopApi;

public final class ShopRepositoryFactory implements b.b.c_2 {
    private final javax.a.a_2<ShopApi> apiProvider;
    private final javax.a.a_2<ProductSearchRepository> cacheProvider;
    private final javax.a.a_2<SessionStorage> preferencesProvider;
    private final javax.a.a_2<Context> contextProvider;

    public ShopRepositoryFactory(javax.a.a_2<ShopApi> apiProvider, javax.a.a_2<ProductSearchRepository> cacheProvider,
                                 javax.a.a_2<SessionStorage> preferencesProvider, javax.a.a_2<Context> contextProvider) {
        this.apiProvider = apiProvider;
        this.cacheProvider = cacheProvider;
        this.preferencesProvider = preferencesProvider;
        this.contextProvider = contextProvider;
    }

    public static ShopRepositoryFactory create(javax.a.a_2<ShopApi> api, javax.a.a_2<ProductSearchRepository> cache, javax.a.a_2<SessionStorage> sessionStorage, javax.a.a_2<Context> context) {
        return new ShopRepositoryFactory(api, cache, sessionStorage, context);
    }

    public ShopRepositoryImpl newInstance() {
        return new ShopRepositoryImpl(apiProvider.b(), cacheProvider.b(), preferencesProvider.b(), contextProvider.b());
    }

    @Override
    public Object b() {
        return newInstance();
    }
}
