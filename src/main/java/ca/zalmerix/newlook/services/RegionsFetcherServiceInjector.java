/*
 * Assigns the region fetch service's data source, session storage and sync-state helper. All three
 * are used without null checks once the service starts, so each must be set first.
 */
package ca.zalmerix.newlook.services;

import ca.zalmerix.newlook.data.local.cache.SessionStorage;
import ca.zalmerix.newlook.data.repository.ShopDataSource;
import ca.zalmerix.newlook.utils.helpers.AccountHelper;

public final class RegionsFetcherServiceInjector {
    public static void setRepository(RegionsFetcherService instance, ShopDataSource field) {
        instance.repository = field;
    }

    public static void setLocalStore(RegionsFetcherService instance, SessionStorage field) {
        instance.localStore = field;
    }

    public static void setSyncState(RegionsFetcherService instance, AccountHelper field) {
        instance.syncState = field;
    }
}
