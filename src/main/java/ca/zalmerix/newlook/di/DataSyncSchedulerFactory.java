package ca.zalmerix.newlook.di;

import android.content.Context;

import ca.zalmerix.newlook.utils.helpers.AccountHelper;

public final class DataSyncSchedulerFactory implements b.b.c_2 {
    private final javax.a.a_2<Context> contextProvider;
    private final javax.a.a_2<AccountHelper> preferencesProvider;
    private final javax.a.a_2<SessionManager> sessionProvider;

    public DataSyncSchedulerFactory(javax.a.a_2<Context> contextProvider, javax.a.a_2<AccountHelper> preferencesProvider, javax.a.a_2<SessionManager> sessionProvider) {
        this.contextProvider = contextProvider;
        this.preferencesProvider = preferencesProvider;
        this.sessionProvider = sessionProvider;
    }

    public static DataSyncSchedulerFactory create(javax.a.a_2<Context> contextProvider, javax.a.a_2<AccountHelper> preferencesProvider, javax.a.a_2<SessionManager> sessionProvider) {
        return new DataSyncSchedulerFactory(contextProvider, preferencesProvider, sessionProvider);
    }

    public DataSyncScheduler newScheduler() {
        return new DataSyncScheduler(contextProvider.b(), preferencesProvider.b(), sessionProvider.b());
    }

    @Override
    public Object b() {
        return newScheduler();
    }
}
