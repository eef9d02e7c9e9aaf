package ca.zalmerix.newlook.di.providers;

import javax.net.ssl.SSLSocketFactory;

import ca.zalmerix.newlook.utils.helpers.AccountHelper;

public final class OkHttpClientFactory implements b.b.c_2 {
  private final javax.a.a_2<SSLSocketFactory> sslSocketFactoryProvider2;

  private final javax.a.a_2<h.a.a.a.a_2> apiClientProvider;

  private final javax.a.a_2<d.b.a_2> interceptorProvider;

  private final javax.a.a_2<AccountHelper> sessionStoreProvider2;

  public OkHttpClientFactory(
      javax.a.a_2<SSLSocketFactory> sslSocketFactoryProvider2,
      javax.a.a_2<h.a.a.a.a_2> apiClientProvider,
      javax.a.a_2<d.b.a_2> interceptorProvider,
      javax.a.a_2<AccountHelper> sessionStoreProvider2) {
    this.sslSocketFactoryProvider2 = sslSocketFactoryProvider2;
    this.apiClientProvider = apiClientProvider;
    this.interceptorProvider = interceptorProvider;
    this.sessionStoreProvider2 = sessionStoreProvider2;
  }

  public static OkHttpClientFactory create(
      javax.a.a_2<SSLSocketFactory> sslSocketFactoryProvider2,
      javax.a.a_2<h.a.a.a.a_2> apiClientProvider,
      javax.a.a_2<d.b.a_2> interceptorProvider,
      javax.a.a_2<AccountHelper> sessionStoreProvider2) {
    return new OkHttpClientFactory(
        sslSocketFactoryProvider2, apiClientProvider, interceptorProvider, sessionStoreProvider2);
  }

  public static d.x provideOkHttpClient(
      SSLSocketFactory sslSocketFactory,
      h.a.a.a.a_2 apiClient,
      d.b.a_2 customInterceptor,
      AccountHelper accountHelper) {
    return b.b.g_2.a(
        NetworkModule2.provideOkHttpClient(
            sslSocketFactory, apiClient, customInterceptor, accountHelper),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public d.x get() {
    return b.b.g_2.a(
        NetworkModule2.provideOkHttpClient(sslSocketFactoryProvider2.b(),
            apiClientProvider.b(), interceptorProvider.b(), sessionStoreProvider2.b()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public Object b() {
    return get();
  }
}
