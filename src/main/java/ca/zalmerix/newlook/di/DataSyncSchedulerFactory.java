/*
 * Lets a Dagger component build DataSyncScheduler instances from three providers. Each
 * newScheduler or get call takes a context, an AccountHelper and a SessionManager from their
 * providers at that moment and builds a new scheduler. Whether those dependencies are shared
 * depends on how the providers are scoped.
 */
package ca.zalmerix.newlook.di;

import android.content.Context;

import ca.zalmerix.newlook.utils.helpers.AccountHelper;

public final class DataSyncSchedulerFactory implements dagger.internal.Factory {
    private final javax.inject.Provider<Context> contextProvider;
    private final javax.inject.Provider<AccountHelper> preferencesProvider;
    private final javax.inject.Provider<SessionManager> sessionProvider;

    public DataSyncSchedulerFactory(javax.inject.Provider<Context> contextProvider, javax.inject.Provider<AccountHelper> preferencesProvider, javax.inject.Provider<SessionManager> sessionProvider) {
        this.contextProvider = contextProvider;
        this.preferencesProvider = preferencesProvider;
        this.sessionProvider = sessionProvider;
    }

    public static DataSyncSchedulerFactory create(javax.inject.Provider<Context> contextProvider, javax.inject.Provider<AccountHelper> preferencesProvider, javax.inject.Provider<SessionManager> sessionProvider) {
        return new DataSyncSchedulerFactory(contextProvider, preferencesProvider, sessionProvider);
    }

    public DataSyncScheduler newScheduler() {
        // The providers are read on each call rather than in the constructor, so the factory can
        // exist before its dependencies are ready.
        return new DataSyncScheduler(contextProvider.get(), preferencesProvider.get(), sessionProvider.get());
    }

    @Override
    public Object get() {
        return newScheduler();
    }
}
