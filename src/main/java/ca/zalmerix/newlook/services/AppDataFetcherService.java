package ca.zalmerix.newlook.services;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;

import ca.zalmerix.newlook.base.BaseService;
import ca.zalmerix.newlook.data.local.cache.SessionStorage;
import ca.zalmerix.newlook.data.repository.ShopDataSource;

public class AppDataFetcherService extends BaseService {
    ShopDataSource repository;

    SessionStorage localStore;

    @SuppressLint("CheckResult")
    private void loadCategories() {
        repository.listSizes()
                .b(io.c.h.a_2.b())
                .a(io.c.a.b.a_2.a())
                .a(this::saveStringAndStop)
                .b(StoreListConsumer.of(localStore));
    }

    @SuppressLint("CheckResult")
    private void saveStringAndStop() {
        repository.getToken()
                .b(io.c.h.a_2.b())
                .a(io.c.a.b.a_2.a())
                .a((io.c.d.a_2) this::stopSelf)
                .b(StoreStringConsumer.of(localStore));
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        loadCategories();
        return super.onStartCommand(intent, flags, startId);
    }

    public static Intent newIntent(Context context) {
        return context != null ? new Intent(context, AppDataFetcherService.class) : null;
    }
}
