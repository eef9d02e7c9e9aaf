package ca.zalmerix.newlook.services;

import ca.zalmerix.newlook.data.local.cache.SessionStorage;
import ca.zalmerix.newlook.data.model.cart.FilterGroup;

import java.util.List;

final class StoreListConsumer implements io.c.d.d_2 {
    private final SessionStorage store;

    private StoreListConsumer(SessionStorage store) {
        this.store = store;
    }

    static io.c.d.d_2 of(SessionStorage store) {
        return new StoreListConsumer(store);
    }

    @Override
    public void a(Object data) {
        store.saveFilters((List<FilterGroup>) data);
    }
}
