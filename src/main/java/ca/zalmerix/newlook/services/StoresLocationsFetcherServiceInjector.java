/*
 * Assigns the store-location fetch service's data source, session storage and sync-state helper.
 * All three must be set before the service starts, because both chained requests dereference them.
 */
package ca.zalmerix.newlook.services;

import ca.zalmerix.newlook.data.local.cache.SessionStorage;
import ca.zalmerix.newlook.data.repository.StoreDataSource;
import ca.zalmerix.newlook.utils.helpers.AccountHelper;

public final class StoresLocationsFetcherServiceInjector {
    public static void setRepository(StoresLocationsFetcherService instance, StoreDataSource field) {
        instance.repository = field;
    }

    public static void setLocalStore(StoresLocationsFetcherService instance, SessionStorage field) {
        instance.localStore = field;
    }

    public static void setSyncState(StoresLocationsFetcherService instance, AccountHelper field) {
        instance.syncState = field;
    }
}
