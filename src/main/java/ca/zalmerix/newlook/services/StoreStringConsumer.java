package ca.zalmerix.newlook.services;

import ca.zalmerix.newlook.data.local.cache.SessionStorage;

final class StoreStringConsumer implements io.c.d.d_2 {
    private final SessionStorage store;

    private StoreStringConsumer(SessionStorage store) {
        this.store = store;
    }

    static io.c.d.d_2 of(SessionStorage store) {
        return new StoreStringConsumer(store);
    }

    @Override
    public void a(Object data) {
        store.saveLookbookKey((String) data);
    }
}
