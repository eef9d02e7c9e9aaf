/*
 * Loads filter groups and then a lookbook identifier off the main thread, saves each result into
 * session storage, and stops the service when the chain ends. The identifier request starts only
 * after the filter source signals completion. An error at either stage stops the service at once,
 * so a failed filter load never fetches the identifier.
 */
package ca.zalmerix.newlook.services;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;

import ca.zalmerix.newlook.base.BaseService;
import ca.zalmerix.newlook.data.local.cache.SessionStorage;
import ca.zalmerix.newlook.data.repository.ShopDataSource;

public class AppDataFetcherService extends BaseService {
    /**
     * Set through the injector before the service starts; both loads use this field without a null
     * check.
     */
    ShopDataSource repository;

    SessionStorage localStore;

    @SuppressLint("CheckResult")
    private void loadFilters() {
        repository.listFilters()
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .doOnComplete(this::loadLookbookId)
                .subscribe(StoreListConsumer.of(localStore), error -> stopSelf());
    }

    @SuppressLint("CheckResult")
    private void loadLookbookId() {
        repository.getLookbookId()
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .doOnComplete(this::stopSelf)
                .subscribe(StoreStringConsumer.of(localStore), error -> stopSelf());
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        loadFilters();
        return super.onStartCommand(intent, flags, startId);
    }

    public static Intent newIntent(Context context) {
        // Returns null for a null context, so callers must check before starting the service.
        return context != null ? new Intent(context, AppDataFetcherService.class) : null;
    }
}
