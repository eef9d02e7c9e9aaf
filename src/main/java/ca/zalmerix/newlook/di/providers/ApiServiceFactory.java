package ca.zalmerix.newlook.di.providers;

import ca.zalmerix.newlook.data.remote.api.UserApi;

public final class ApiServiceFactory implements b.b.c_2 {
  private final javax.a.a_2<g.n> retrofitProvider;

  public ApiServiceFactory(javax.a.a_2<g.n> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  public static ApiServiceFactory create(javax.a.a_2<g.n> retrofitProvider) {
    return new ApiServiceFactory(retrofitProvider);
  }

  public static UserApi provideApiService(g.n retrofit) {
    return b.b.g_2.a(NetworkModule2.provideApiService(retrofit), "Cannot return null from a non-@Nullable @Provides method");
  }

  public UserApi get() {
    return b.b.g_2.a(NetworkModule2.provideApiService(retrofitProvider.b()), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public Object b() {
    return get();
  }
}
