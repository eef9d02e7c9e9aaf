/*
 * Adapts session storage to a raw RxJava consumer that saves each emitted value as the list of
 * filter groups.
 */
package ca.zalmerix.newlook.services;

import ca.zalmerix.newlook.data.local.cache.SessionStorage;
import ca.zalmerix.newlook.data.model.cart.FilterGroup;

import java.util.List;

final class StoreListConsumer implements io.reactivex.functions.Consumer {
    private final SessionStorage store;

    private StoreListConsumer(SessionStorage store) {
        this.store = store;
    }

    static io.reactivex.functions.Consumer of(SessionStorage store) {
        return new StoreListConsumer(store);
    }

    @Override
    public void accept(Object data) {
        // Unchecked cast: any value that is not a list throws ClassCastException here, inside the
        // stream's consumer.
        store.saveFilters((List<FilterGroup>) data);
    }
}
