/*
 * Dagger-style factory that builds a ProductSearchRepository from the Gson and Client its two
 * providers supply. It holds providers, not instances, so each get call asks them again.
 */
package ca.zalmerix.newlook.data.search;

import com.algolia.search.saas.Client;
import com.google.gson.Gson;

import javax.inject.Provider;

public final class ProductSearchRepositoryFactory implements dagger.internal.Factory {
    private final Provider<Gson> gsonProvider;
    private final Provider<Client> clientProvider;

    public ProductSearchRepositoryFactory(Provider<Gson> gsonProvider, Provider<Client> clientProvider) {
        this.gsonProvider = gsonProvider;
        this.clientProvider = clientProvider;
    }

    public static ProductSearchRepositoryFactory create(Provider<Gson> gsonProvider, Provider<Client> clientProvider) {
        return new ProductSearchRepositoryFactory(gsonProvider, clientProvider);
    }

    /**
     * No caching: every call creates a new repository, which also looks up its index again.
     */
    public ProductSearchRepository createRepository() {
        return new ProductSearchRepository(gsonProvider.get(), clientProvider.get());
    }

    /**
     * The raw Factory type makes get return Object, so callers must cast the result.
     */
    @Override
    public Object get() {
        return createRepository();
    }
}
