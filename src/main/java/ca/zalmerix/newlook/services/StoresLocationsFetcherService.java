/*
 * Fetches all store locations and then the store regions, caching both in session storage. It then
 * flags stores as synced on the shared account helper and stops the service. The two requests run
 * in strict sequence: the second starts only from the first one's success callback. A failure in
 * the first request therefore prevents the second from running and leaves the sync flag unchanged.
 */
package ca.zalmerix.newlook.services;

import android.content.Context;
import android.content.Intent;

import ca.zalmerix.newlook.base.BaseService;
import ca.zalmerix.newlook.data.local.cache.SessionStorage;
import ca.zalmerix.newlook.data.model.Brand;
import ca.zalmerix.newlook.data.model.StoreLocation;
import ca.zalmerix.newlook.data.repository.StoreDataSource;
import ca.zalmerix.newlook.utils.helpers.AccountHelper;
import ca.zalmerix.newlook.utils.rx.MessageObserver;

import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.List;

public class StoresLocationsFetcherService extends BaseService {
    StoreDataSource repository;

    SessionStorage localStore;

    AccountHelper syncState;

    public static Intent newIntent(Context context) {
        return context != null ? new Intent(context, StoresLocationsFetcherService.class) : null;
    }

    private void loadStores() {
        repository.getAllStores()
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new MessageObserver<List<StoreLocation>>() {
                    @Override
                    protected void onSuccess(List<StoreLocation> data) {
                        // Locations are saved through saveProducts as named, before the next
                        // request begins.
                        localStore.saveProducts(data);
                        // Started from the main thread after the save, so the second request is
                        // never in flight alongside the first.
                        loadStoreRegions();
                    }
                });
    }

    private void loadStoreRegions() {
        repository.getStoreRegions()
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new MessageObserver<List<Brand>>() {
                    @Override
                    protected void onSuccess(List<Brand> data) {
                        // The region list of Brand objects is stored through saveCategories.
                        localStore.saveCategories(data);
                        // Set only after both lists are cached, so the synced flag means both
                        // saves succeeded.
                        syncState.setStoresSynced(true);
                        syncState.notifyChanged();
                        // Ends the service only on the success path of the second request.
                        stopSelf();
                    }
                });
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        loadStores();
        return super.onStartCommand(intent, flags, startId);
    }
}
