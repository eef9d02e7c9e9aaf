/*
 * Dagger-style factory for UserRepositoryImpl. Each get or newInstance call builds a new
 * repository around a ShopApi fetched from the provider at that moment, so any reuse depends on
 * the binding's scope.
 */
package ca.zalmerix.newlook.data.remote.impl;

import ca.zalmerix.newlook.data.remote.api.ShopApi;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class UserRepositoryFactory implements Factory<UserRepositoryImpl> {
  private final Provider<ShopApi> provider;

  public UserRepositoryFactory(Provider<ShopApi> provider) {
    this.provider = provider;
  }

  @Override
  public UserRepositoryImpl get() {
    return newInstance();
  }

  public static UserRepositoryFactory create(Provider<ShopApi> provider) {
    return new UserRepositoryFactory(provider);
  }

  public UserRepositoryImpl newInstance() {
    return new UserRepositoryImpl(provider.get());
  }
}
