/*
 * Writes the fetch service's package-private dependencies from outside the class; both setters
 * must run before the service's start command.
 */
package ca.zalmerix.newlook.services;

import ca.zalmerix.newlook.data.local.cache.SessionStorage;
import ca.zalmerix.newlook.data.repository.ShopDataSource;

public final class AppDataFetcherServiceInjector {
    public static void setRepository(AppDataFetcherService instance, ShopDataSource field) {
        instance.repository = field;
    }

    public static void setLocalStore(AppDataFetcherService instance, SessionStorage field) {
        instance.localStore = field;
    }
}
