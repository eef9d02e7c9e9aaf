/*
 * Declares the Dagger Android subcomponent and its builder, which inject dependencies into an
 * AppDataFetcherService instance.
 */
package ca.zalmerix.newlook.di.providers;

import ca.zalmerix.newlook.services.AppDataFetcherService;

public abstract class AppDataFetcherServiceModule {

  public interface AppDataFetcherServiceSubcomponent extends dagger.android.AndroidInjector<AppDataFetcherService> {
    abstract class Builder extends dagger.android.AndroidInjector.Builder<AppDataFetcherService> {
    }
  }

}
