/*
 * Builds AccountRepository instances for Dagger: each get() call reads a UserApi from the provider
 * and wraps it in a new repository, so no instance is cached here and consecutive calls return
 * different objects.
 */
package ca.zalmerix.newlook.data.remote.impl;

import ca.zalmerix.newlook.data.remote.api.UserApi;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AccountRepositoryFactory implements Factory {

    private final Provider<UserApi> apiProvider;

    public AccountRepositoryFactory(Provider<UserApi> apiProvider) {
        this.apiProvider = apiProvider;
    }

    public static AccountRepositoryFactory create(Provider<UserApi> apiProvider) {
        return new AccountRepositoryFactory(apiProvider);
    }

    public AccountRepository createRepository() {
        return new AccountRepository(apiProvider.get());
    }

    @Override
    public Object get() {
        return createRepository();
    }
}
