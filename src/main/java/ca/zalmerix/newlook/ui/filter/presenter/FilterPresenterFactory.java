/*
 * Builds FilterPresenterImpl for the dependency graph. The instance keeps providers for session
 * storage and session state and resolves both on every get, so each call returns a new presenter.
 * The static newInstance builds one from values already at hand, and create only wraps the
 * constructor.
 */
package ca.zalmerix.newlook.ui.filter.presenter;

import ca.zalmerix.newlook.data.local.cache.SessionStorage;
import ca.zalmerix.newlook.di.SessionState;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FilterPresenterFactory implements Factory<FilterPresenterImpl> {
    private final Provider<SessionStorage> storageProvider;
    private final Provider<SessionState> settingsProvider;

    public FilterPresenterFactory(Provider<SessionStorage> storageProvider, Provider<SessionState> settingsProvider) {
        this.storageProvider = storageProvider;
        this.settingsProvider = settingsProvider;
    }

    public static FilterPresenterFactory create(Provider<SessionStorage> storageProvider, Provider<SessionState> settingsProvider) {
        return new FilterPresenterFactory(storageProvider, settingsProvider);
    }

    public static FilterPresenterImpl newInstance(SessionStorage storage, SessionState settings) {
        return new FilterPresenterImpl(storage, settings);
    }

    @Override
    public FilterPresenterImpl get() {
        // The providers are asked on every call, not once at construction, so their own scoping
        // decides whether presenters share storage and state.
        return newInstance(storageProvider.get(), settingsProvider.get());
    }
}
