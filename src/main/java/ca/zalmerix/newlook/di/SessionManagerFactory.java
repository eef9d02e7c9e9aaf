/*
 * Builds a fully wired SessionManager for a Dagger component. newSessionManager calls the
 * constructor with a component builder and a user repository. It then sets the five field-injected
 * members (activity injector, service injector, bus, preferences and local cache) through
 * SessionManagerInjector before returning the manager. Every dependency is taken from its provider
 * at call time, and each call returns a new manager. Any sharing of a single SessionManager must
 * therefore come from how the caller scopes this factory.
 */
package ca.zalmerix.newlook.di;

import android.app.Activity;
import android.app.Service;

import ca.zalmerix.newlook.data.local.cache.SessionStorage;
import ca.zalmerix.newlook.data.repository.UserDataSource;
import ca.zalmerix.newlook.component.SessionComponent;
import ca.zalmerix.newlook.utils.bus.EventBus;
import ca.zalmerix.newlook.utils.helpers.AccountHelper;

public final class SessionManagerFactory implements dagger.internal.Factory {
    private final javax.inject.Provider<SessionComponent.Builder> componentBuilderProvider;
    private final javax.inject.Provider<UserDataSource> repositoryProvider;
    private final javax.inject.Provider<dagger.android.DispatchingAndroidInjector<Activity>> activityInjectorProvider;
    private final javax.inject.Provider<dagger.android.DispatchingAndroidInjector<Service>> serviceInjectorProvider;
    private final javax.inject.Provider<EventBus> busProvider;
    private final javax.inject.Provider<AccountHelper> preferencesProvider;
    private final javax.inject.Provider<SessionStorage> localCacheProvider;

    /**
     * Stores the providers only; nothing is fetched until newSessionManager runs.
     */
    public SessionManagerFactory(javax.inject.Provider<SessionComponent.Builder> componentBuilderProvider, javax.inject.Provider<UserDataSource> repositoryProvider, javax.inject.Provider<dagger.android.DispatchingAndroidInjector<Activity>> activityInjectorProvider, javax.inject.Provider<dagger.android.DispatchingAndroidInjector<Service>> serviceInjectorProvider, javax.inject.Provider<EventBus> busProvider, javax.inject.Provider<AccountHelper> preferencesProvider, javax.inject.Provider<SessionStorage> localCacheProvider) {
        this.componentBuilderProvider = componentBuilderProvider;
        this.repositoryProvider = repositoryProvider;
        this.activityInjectorProvider = activityInjectorProvider;
        this.serviceInjectorProvider = serviceInjectorProvider;
        this.busProvider = busProvider;
        this.preferencesProvider = preferencesProvider;
        this.localCacheProvider = localCacheProvider;
    }

    public static SessionManagerFactory create(javax.inject.Provider<SessionComponent.Builder> componentBuilderProvider, javax.inject.Provider<UserDataSource> repositoryProvider, javax.inject.Provider<dagger.android.DispatchingAndroidInjector<Activity>> activityInjectorProvider, javax.inject.Provider<dagger.android.DispatchingAndroidInjector<Service>> serviceInjectorProvider, javax.inject.Provider<EventBus> busProvider, javax.inject.Provider<AccountHelper> preferencesProvider, javax.inject.Provider<SessionStorage> localCacheProvider) {
        return new SessionManagerFactory(componentBuilderProvider, repositoryProvider, activityInjectorProvider, serviceInjectorProvider, busProvider, preferencesProvider, localCacheProvider);
    }

    public SessionManager newSessionManager() {
        // The constructor arguments are supplied first. The object then exists, but its bus,
        // preferences and cache stay null until the next five lines run, so nothing may use it in
        // between.
        SessionManager newSessionManager = new SessionManager(componentBuilderProvider.get(), repositoryProvider.get());
        SessionManagerInjector.injectActivityInjector(newSessionManager, activityInjectorProvider.get());
        SessionManagerInjector.injectServiceInjector(newSessionManager, serviceInjectorProvider.get());
        // The bus must be set before any loadUser call, because subscribing reads it.
        SessionManagerInjector.injectBus(newSessionManager, busProvider.get());
        SessionManagerInjector.injectPreferences(newSessionManager, preferencesProvider.get());
        SessionManagerInjector.injectLocalCache(newSessionManager, localCacheProvider.get());
        // The manager is returned only after all five injections have run.
        return newSessionManager;
    }

    @Override
    public Object get() {
        // Delegates to newSessionManager, so the component's Factory interface returns the same
        // fully injected object.
        return newSessionManager();
    }
}
