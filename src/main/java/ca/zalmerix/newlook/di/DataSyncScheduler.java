/*
 * Decides which background fetch services to start when a sync runs. startSync checks regions
 * first, then stores, then the profile on a first run, then the wish list, then app data. Regions
 * and stores are fetched only when cached data is missing or marked outdated. The profile and the
 * wish list are fetched only for a logged-in session, and app data is fetched every time. Each
 * fetch is a fire-and-forget startService call, so this is the order of requests, not the order in
 * which they finish.
 */
package ca.zalmerix.newlook.di;

import android.content.Context;
import android.content.Intent;

import ca.zalmerix.newlook.services.AppDataFetcherService;
import ca.zalmerix.newlook.services.ProfileFetcherService;
import ca.zalmerix.newlook.services.RegionsFetcherService;
import ca.zalmerix.newlook.services.StoresLocationsFetcherService;
import ca.zalmerix.newlook.services.WishListFetcherService;
import ca.zalmerix.newlook.utils.helpers.AccountHelper;

public class DataSyncScheduler {
    private final Context context;
    private final AccountHelper preferences;
    private final SessionManager session;

    public DataSyncScheduler(Context context, AccountHelper preferences, SessionManager session) {
        this.context = context;
        this.preferences = preferences;
        this.session = session;
    }

    private void fetchAppData() {
        Intent service = AppDataFetcherService.newIntent(context);
        context.startService(service);
    }

    private void fetchWishList() {
        if (session.isLoggedIn()) {
            Intent service = WishListFetcherService.newIntent(context);
            context.startService(service);
        }
    }

    private void fetchStores() {
        // Example: stores are cached but outdated, so the test is false || true and the fetch
        // still starts; when stores are cached and current, the fetch is skipped.
        if (!preferences.hasStores() || preferences.isDataOutdated()) {
            Intent service = StoresLocationsFetcherService.newIntent(context);
            context.startService(service);
        }
    }

    private void fetchRegions() {
        if (!preferences.hasRegions() || preferences.isDataOutdated()) {
            Intent service = RegionsFetcherService.newIntent(context);
            context.startService(service);
        }
    }

    private void fetchProfile() {
        if (session.isLoggedIn()) {
            Intent service = ProfileFetcherService.newIntent(context);
            context.startService(service);
        }
    }

    public void startSync(boolean isFirstTime) {
        fetchRegions();
        fetchStores();
        if (isFirstTime)
            fetchProfile();
        fetchWishList();
        fetchAppData();
    }
}
