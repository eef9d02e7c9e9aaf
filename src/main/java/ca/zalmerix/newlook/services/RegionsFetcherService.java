/*
 * Fetches the region list off the main thread and caches it in session storage. It then marks
 * regions as synced on the shared account helper, notifies that helper's listeners and stops the
 * service. Success is handled on the main thread through a message observer; failures are left to
 * that observer's handling.
 */
package ca.zalmerix.newlook.services;

import android.content.Context;
import android.content.Intent;

import ca.zalmerix.newlook.base.BaseService;
import ca.zalmerix.newlook.data.local.cache.SessionStorage;
import ca.zalmerix.newlook.data.model.Region;
import ca.zalmerix.newlook.data.repository.ShopDataSource;
import ca.zalmerix.newlook.utils.helpers.AccountHelper;
import ca.zalmerix.newlook.utils.rx.MessageObserver;

import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.List;

public class RegionsFetcherService extends BaseService {
    ShopDataSource repository;

    SessionStorage localStore;

    AccountHelper syncState;

    public static Intent newIntent(Context context) {
        return context != null ? new Intent(context, RegionsFetcherService.class) : null;
    }

    private void loadRegions() {
        repository.loadRegions()
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new MessageObserver<List<Region>>() {
                    @Override
                    protected void onSuccess(List<Region> data) {
                        // The region list is stored through saveFilterItems as named.
                        localStore.saveFilterItems(data);
                        // The flag is set before notifyChanged, so anything reacting to the change
                        // already sees regions marked synced.
                        syncState.setRegionsSynced(true);
                        syncState.notifyChanged();
                        stopSelf();
                    }
                });
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        loadRegions();
        return super.onStartCommand(intent, flags, startId);
    }
}
