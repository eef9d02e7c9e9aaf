/*
 * Dagger factory that builds a CustomerStorage from the provided EventBus.
 */
package ca.zalmerix.newlook.data.local.cache;

import dagger.internal.Factory;

import ca.zalmerix.newlook.utils.bus.EventBus;

import javax.inject.Provider;

public final class CustomerStorageFactory implements Factory<CustomerStorage> {
    private final Provider<EventBus> eventBusProvider;

    public CustomerStorageFactory(Provider<EventBus> eventBusProvider) {
        this.eventBusProvider = eventBusProvider;
    }

    public static CustomerStorageFactory create(Provider<EventBus> eventBusProvider) {
        return new CustomerStorageFactory(eventBusProvider);
    }

    @Override
    public CustomerStorage get() {
        // Each call asks the provider again and returns a new instance; nothing is cached here.
        return new CustomerStorage(eventBusProvider.get());
    }
}
