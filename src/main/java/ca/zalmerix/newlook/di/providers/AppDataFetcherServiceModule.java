package ca.zalmerix.newlook.di.providers;

import ca.zalmerix.newlook.services.AppDataFetcherService;

public abstract class AppDataFetcherServiceModule {

  public interface AppDataFetcherServiceSubcomponent extends b.a.b_2<AppDataFetcherService> {
    abstract class Builder extends b.a.b_2.a_2<AppDataFetcherService> {
    }
  }

}
