package ca.zalmerix.newlook.di;

import android.app.Activity;
import android.app.Service;

import ca.zalmerix.newlook.data.local.cache.SessionStorage;
import ca.zalmerix.newlook.data.repository.UserDataSource;
import ca.zalmerix.newlook.component.SessionComponent;
import ca.zalmerix.newlook.utils.bus.EventBus;
import ca.zalmerix.newlook.utils.helpers.AccountHelper;

public final class SessionManagerFactory implements b.b.c_2 {
    private final javax.a.a_2<SessionComponent.Builder> componentBuilderProvider;
    private final javax.a.a_2<UserDataSource> repositoryProvider;
    private final javax.a.a_2<b.a.e_2<Activity>> activityInjectorProvider;
    private final javax.a.a_2<b.a.e_2<Service>> serviceInjectorProvider;
    private final javax.a.a_2<EventBus> busProvider;
    private final javax.a.a_2<AccountHelper> preferencesProvider;
    private final javax.a.a_2<SessionStorage> localCacheProvider;

    public SessionManagerFactory(javax.a.a_2<SessionComponent.Builder> componentBuilderProvider, javax.a.a_2<UserDataSource> repositoryProvider, javax.a.a_2<b.a.e_2<Activity>> activityInjectorProvider, javax.a.a_2<b.a.e_2<Service>> serviceInjectorProvider, javax.a.a_2<EventBus> busProvider, javax.a.a_2<AccountHelper> preferencesProvider, javax.a.a_2<SessionStorage> localCacheProvider) {
        this.componentBuilderProvider = componentBuilderProvider;
        this.repositoryProvider = repositoryProvider;
        this.activityInjectorProvider = activityInjectorProvider;
        this.serviceInjectorProvider = serviceInjectorProvider;
        this.busProvider = busProvider;
        this.preferencesProvider = preferencesProvider;
        this.localCacheProvider = localCacheProvider;
    }

    public static SessionManagerFactory create(javax.a.a_2<SessionComponent.Builder> componentBuilderProvider, javax.a.a_2<UserDataSource> repositoryProvider, javax.a.a_2<b.a.e_2<Activity>> activityInjectorProvider, javax.a.a_2<b.a.e_2<Service>> serviceInjectorProvider, javax.a.a_2<EventBus> busProvider, javax.a.a_2<AccountHelper> preferencesProvider, javax.a.a_2<SessionStorage> localCacheProvider) {
        return new SessionManagerFactory(componentBuilderProvider, repositoryProvider, activityInjectorProvider, serviceInjectorProvider, busProvider, preferencesProvider, localCacheProvider);
    }

    public SessionManager newSessionManager() {
        SessionManager newSessionManager = new SessionManager(componentBuilderProvider.b(), repositoryProvider.b());
        SessionManagerInjector.injectActivityInjector(newSessionManager, activityInjectorProvider.b());
        SessionManagerInjector.injectServiceInjector(newSessionManager, serviceInjectorProvider.b());
        SessionManagerInjector.injectBus(newSessionManager, busProvider.b());
        SessionManagerInjector.injectPreferences(newSessionManager, preferencesProvider.b());
        SessionManagerInjector.injectLocalCache(newSessionManager, localCacheProvider.b());
        return newSessionManager;
    }

    @Override
    public Object b() {
        return newSessionManager();
    }
}
