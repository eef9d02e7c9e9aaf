/*
 * Assigns the wishlist fetch service's event bus, data source and session storage. Each must be
 * set before the service starts, since the success callback uses all of them.
 */
package ca.zalmerix.newlook.services;

import ca.zalmerix.newlook.data.local.cache.SessionStorage;
import ca.zalmerix.newlook.data.repository.ShopDataSource;
import ca.zalmerix.newlook.utils.bus.EventBus;

public final class WishListFetcherServiceInjector {
    public static void setWishListUpdater(WishListFetcherService instance, EventBus field) {
        instance.wishListUpdater = field;
    }

    public static void setRepository(WishListFetcherService instance, ShopDataSource field) {
        instance.repository = field;
    }

    public static void setLocalStore(WishListFetcherService instance, SessionStorage field) {
        instance.localStore = field;
    }
}
