/*
 * Dagger factory for the OkHttpClient. It holds one provider for each argument of
 * NetworkModule.provideOkHttpClient and forwards them unchanged. The static create method and the
 * constructor just store the four providers. get and the static provideOkHttpClient both delegate
 * to the module, and both reject a null result.
 */
package ca.zalmerix.newlook.di.providers;

import javax.net.ssl.SSLSocketFactory;

import ca.zalmerix.newlook.utils.helpers.AccountHelper;

public final class OkHttpClientFactory implements dagger.internal.Factory {
  private final javax.inject.Provider<SSLSocketFactory> sslSocketFactoryProvider;

  private final javax.inject.Provider<se.akerfeldt.okhttp.signpost.OkHttpOAuthConsumer> apiClientProvider;

  private final javax.inject.Provider<okhttp3.logging.HttpLoggingInterceptor> interceptorProvider;

  private final javax.inject.Provider<AccountHelper> accountHelperProvider;

  /**
   * Keeps the providers instead of values, so each dependency is fetched only when get is called.
   */
  public OkHttpClientFactory(
      javax.inject.Provider<SSLSocketFactory> sslSocketFactoryProvider,
      javax.inject.Provider<se.akerfeldt.okhttp.signpost.OkHttpOAuthConsumer> apiClientProvider,
      javax.inject.Provider<okhttp3.logging.HttpLoggingInterceptor> interceptorProvider,
      javax.inject.Provider<AccountHelper> accountHelperProvider) {
    this.sslSocketFactoryProvider = sslSocketFactoryProvider;
    this.apiClientProvider = apiClientProvider;
    this.interceptorProvider = interceptorProvider;
    this.accountHelperProvider = accountHelperProvider;
  }

  public static OkHttpClientFactory create(
      javax.inject.Provider<SSLSocketFactory> sslSocketFactoryProvider,
      javax.inject.Provider<se.akerfeldt.okhttp.signpost.OkHttpOAuthConsumer> apiClientProvider,
      javax.inject.Provider<okhttp3.logging.HttpLoggingInterceptor> interceptorProvider,
      javax.inject.Provider<AccountHelper> accountHelperProvider) {
    return new OkHttpClientFactory(
        sslSocketFactoryProvider, apiClientProvider, interceptorProvider, accountHelperProvider);
  }

  /**
   * Used when the caller already holds all four dependencies; nothing is fetched from providers
   * here.
   */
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

  /**
   * Each call fetches the SSL factory, OAuth consumer, interceptor and account helper in that
   * order and builds a new client. If the module returns null, checkNotNull throws
   * NullPointerException with the message shown.
   */
  public okhttp3.OkHttpClient get() {
    return dagger.internal.Preconditions.checkNotNull(
        NetworkModule.provideOkHttpClient(sslSocketFactoryProvider.get(),
            apiClientProvider.get(), interceptorProvider.get(), accountHelperProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
