/*
 * Dagger factory that builds UserApi through NetworkModule.provideApiService from a Retrofit
 * supplied by a provider. The static method does the same for a Retrofit passed in directly.
 */
package ca.zalmerix.newlook.di.providers;

import ca.zalmerix.newlook.data.remote.api.UserApi;

public final class ApiServiceFactory implements dagger.internal.Factory {
  private final javax.inject.Provider<retrofit2.Retrofit> retrofitProvider;

  public ApiServiceFactory(javax.inject.Provider<retrofit2.Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  public static ApiServiceFactory create(javax.inject.Provider<retrofit2.Retrofit> retrofitProvider) {
    return new ApiServiceFactory(retrofitProvider);
  }

  public static UserApi provideApiService(retrofit2.Retrofit retrofit) {
    return dagger.internal.Preconditions.checkNotNull(NetworkModule.provideApiService(retrofit), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Each call pulls a Retrofit from the provider; if the module returns null, checkNotNull throws
   * NullPointerException with the given message.
   */
  public UserApi get() {
    return dagger.internal.Preconditions.checkNotNull(NetworkModule.provideApiService(retrofitProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }
}
