/*
 * Dagger-style factory that builds a StoreRepositoryImpl on demand. Both get and newInstance
 * create a new repository on each call and pull a StoreApi from the provider at that moment, so
 * any sharing depends on how the binding is scoped.
 */
package ca.zalmerix.newlook.data.remote.impl;

import ca.zalmerix.newlook.data.remote.api.StoreApi;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class StoreRepositoryFactory implements Factory<StoreRepositoryImpl> {
  private final Provider<StoreApi> provider;

  public StoreRepositoryFactory(Provider<StoreApi> provider) {
    this.provider = provider;
  }

  @Override
  public StoreRepositoryImpl get() {
    return newInstance();
  }

  public static StoreRepositoryFactory create(Provider<StoreApi> provider) {
    return new StoreRepositoryFactory(provider);
  }

  public StoreRepositoryImpl newInstance() {
    return new StoreRepositoryImpl(provider.get());
  }
}
