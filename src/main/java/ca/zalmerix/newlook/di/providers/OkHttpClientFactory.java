package ca.zalmerix.newlook.di.providers;

import javax.net.ssl.SSLSocketFactory;

import ca.zalmerix.newlook.utils.helpers.AccountHelper;

public final class OkHttpClientFactory implements dagger.internal.Factory {
  private final javax.inject.Provider<SSLSocketFactory> sslSocketFactoryProvider2;

  private final javax.inject.Provider<se.akerfeldt.okhttp.signpost.OkHttpOAuthConsumer> apiClientProvider;

  private final javax.inject.Provider<okhttp3.logging.HttpLoggingInterceptor> interceptorProvider;

  private final javax.inject.Provider<AccountHelper> sessionStoreProvider2;

  public OkHttpClientFactory(
      javax.inject.Provider<SSLSocketFactory> sslSocketFactoryProvider2,
      javax.inject.Provider<se.akerfeldt.okhttp.signpost.OkHttpOAuthConsumer> apiClientProvider,
      javax.inject.Provider<okhttp3.logging.HttpLoggingInterceptor> interceptorProvider,
      javax.inject.Provider<AccountHelper> sessionStoreProvider2) {
    this.sslSocketFactoryProvider2 = sslSocketFactoryProvider2;
    this.apiClientProvider = apiClientProvider;
    this.interceptorProvider = interceptorProvider;
    this.sessionStoreProvider2 = sessionStoreProvider2;
  }

  public static OkHttpClientFactory create(
      javax.inject.Provider<SSLSocketFactory> sslSocketFactoryProvider2,
      javax.inject.Provider<se.akerfeldt.okhttp.signpost.OkHttpOAuthConsumer> apiClientProvider,
      javax.inject.Provider<okhttp3.logging.HttpLoggingInterceptor> interceptorProvider,
      javax.inject.Provider<AccountHelper> sessionStoreProvider2) {
    return new OkHttpClientFactory(
        sslSocketFactoryProvider2, apiClientProvider, interceptorProvider, sessionStoreProvider2);
  }

  public static okhttp3.OkHttpClient provideOkHttpClient(
      SSLSocketFactory sslSocketFactory,
      se.akerfeldt.okhttp.signpost.OkHttpOAuthConsumer apiClient,
      okhttp3.logging.HttpLoggingInterceptor customInterceptor,
      AccountHelper accountHelper) {
    return dagger.internal.Preconditions.checkNotNull(
        NetworkModule.provideOkHttpClient(
            sslSocketFactory, apiClient, customInterceptor, accountHelper),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public okhttp3.OkHttpClient get() {
    return dagger.internal.Preconditions.checkNotNull(
        NetworkModule.provideOkHttpClient(sslSocketFactoryProvider2.get(),
            apiClientProvider.get(), interceptorProvider.get(), sessionStoreProvider2.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
