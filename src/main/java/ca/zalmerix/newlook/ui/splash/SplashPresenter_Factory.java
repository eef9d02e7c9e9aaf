/*
 * Dagger factory for SplashPresenter: it holds one Provider per constructor argument, and each get
 * pulls a value from every provider and builds a new presenter. create wraps a set of providers in
 * a factory, while newInstance builds a presenter directly from ready values.
 */
package ca.zalmerix.newlook.ui.splash;

import ca.zalmerix.newlook.data.repository.ConnectivitySource;
import ca.zalmerix.newlook.di.DataSyncScheduler;
import ca.zalmerix.newlook.di.SessionManager;
import ca.zalmerix.newlook.utils.helpers.AccountHelper;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class SplashPresenter_Factory implements Factory {

    private Provider<ConnectivitySource> configRepositoryProvider;
    private Provider<AccountHelper> startupRouterProvider;
    private Provider<SessionManager> sessionManagerProvider;
    private Provider<DataSyncScheduler> preferencesProvider;

    public SplashPresenter_Factory(Provider<ConnectivitySource> configRepositoryProvider, Provider<AccountHelper> startupRouterProvider, Provider<SessionManager> sessionManagerProvider, Provider<DataSyncScheduler> preferencesProvider) {
        this.configRepositoryProvider = configRepositoryProvider;
        this.startupRouterProvider = startupRouterProvider;
        this.sessionManagerProvider = sessionManagerProvider;
        this.preferencesProvider = preferencesProvider;
    }

    public static SplashPresenter_Factory create(Provider<ConnectivitySource> configRepositoryProvider, Provider<AccountHelper> startupRouterProvider, Provider<SessionManager> sessionManagerProvider, Provider<DataSyncScheduler> preferencesProvider) {
        return new SplashPresenter_Factory(configRepositoryProvider, startupRouterProvider, sessionManagerProvider, preferencesProvider);
    }

    /**
     * Skips the providers, for callers that already hold the dependencies.
     */
    public static SplashPresenter newInstance(ConnectivitySource configRepository, AccountHelper startupRouter, SessionManager sessionManager, DataSyncScheduler preferences) {
        return new SplashPresenter(configRepository, startupRouter, sessionManager, preferences);
    }

    public SplashPresenter createPresenter() {
        // Each call returns a new SplashPresenter; whether the arguments are shared depends on
        // what each provider returns.
        return new SplashPresenter(configRepositoryProvider.get(), startupRouterProvider.get(), sessionManagerProvider.get(), preferencesProvider.get());
    }

    @Override
    public Object get() {
        // Returns a plain Object because the class implements Factory without a type argument.
        return createPresenter();
    }
}
