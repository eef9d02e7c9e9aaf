/*
 * Fetches the list of wishlist ids off the main thread and saves it in session storage. It then
 * posts a refresh event on the event bus, so subscribers can reload from the stored list. Success
 * is handled on the main thread through a message observer, and other outcomes are left to that
 * observer.
 */
package ca.zalmerix.newlook.services;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;

import ca.zalmerix.newlook.base.BaseService;
import ca.zalmerix.newlook.data.local.cache.SessionStorage;
import ca.zalmerix.newlook.data.repository.ShopDataSource;
import ca.zalmerix.newlook.utils.bus.BusEvents;
import ca.zalmerix.newlook.utils.bus.EventBus;
import ca.zalmerix.newlook.utils.rx.MessageObserver;

import java.util.List;

public class WishListFetcherService extends BaseService {
    ShopDataSource repository;

    SessionStorage localStore;

    EventBus wishListUpdater;

    public static Intent newIntent(Context context) {
        return context != null ? new Intent(context, WishListFetcherService.class) : null;
    }

    @SuppressLint("CheckResult")
    private void loadWishList() {
        repository.listWishlistIds()
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribeWith(new MessageObserver<List<String>>() {
                    @Override
                    protected void onSuccess(List<String> data) {
                        localStore.saveWishList(data);
                        // Posted only after the save, so a subscriber that reads storage on this
                        // event sees the new ids.
                        wishListUpdater.post(new BusEvents.RefreshEvent());
                    }
                });
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        loadWishList();
        return super.onStartCommand(intent, flags, startId);
    }
}
