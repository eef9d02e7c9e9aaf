package ca.zalmerix.newlook.data.search;

import com.a.a.a.e_2;
import com.google.gson.Gson;

import javax.a.a_2;

public final class ProductSearchRepositoryFactory implements b.b.c_2 {
    private final a_2<Gson> gsonProvider;
    private final a_2<e_2> clientProvider;

    public ProductSearchRepositoryFactory(a_2<Gson> gsonProvider, a_2<e_2> clientProvider) {
        this.gsonProvider = gsonProvider;
        this.clientProvider = clientProvider;
    }

    public static ProductSearchRepositoryFactory create(a_2<Gson> gsonProvider, a_2<e_2> clientProvider) {
        return new ProductSearchRepositoryFactory(gsonProvider, clientProvider);
    }

    public ProductSearchRepository createRepository() {
        return new ProductSearchRepository(gsonProvider.b(), clientProvider.b());
    }

    @Override
    public Object b() {
        return createRepository();
    }
}
