/*
 * Adapts session storage to a raw RxJava consumer that saves each emitted value as the lookbook
 * key.
 */
package ca.zalmerix.newlook.services;

import ca.zalmerix.newlook.data.local.cache.SessionStorage;

final class StoreStringConsumer implements io.reactivex.functions.Consumer {
    private final SessionStorage store;

    private StoreStringConsumer(SessionStorage store) {
        this.store = store;
    }

    static io.reactivex.functions.Consumer of(SessionStorage store) {
        return new StoreStringConsumer(store);
    }

    @Override
    public void accept(Object data) {
        // A value that is not a String throws ClassCastException at this cast.
        store.saveLookbookKey((String) data);
    }
}
