/*
 * Dagger factory for Retrofit that delegates to NetworkModule.provideRetrofit with an HTTP client,
 * a base URL string and a Gson instance. Each comes from its own provider, so each is resolved
 * only when get runs.
 */
package ca.zalmerix.newlook.di.providers;

public final class RetrofitFactory implements dagger.internal.Factory {
  private final javax.inject.Provider<okhttp3.OkHttpClient> okHttpClientProvider;

  private final javax.inject.Provider<String> urlProvider;

  private final javax.inject.Provider<com.google.gson.Gson> gsonProvider;

  public RetrofitFactory(
      javax.inject.Provider<okhttp3.OkHttpClient> okHttpClientProvider,
      javax.inject.Provider<String> urlProvider,
      javax.inject.Provider<com.google.gson.Gson> gsonProvider) {
    this.okHttpClientProvider = okHttpClientProvider;
    this.urlProvider = urlProvider;
    this.gsonProvider = gsonProvider;
  }

  public static RetrofitFactory create(
      javax.inject.Provider<okhttp3.OkHttpClient> okHttpClientProvider,
      javax.inject.Provider<String> urlProvider,
      javax.inject.Provider<com.google.gson.Gson> gsonProvider) {
    return new RetrofitFactory(okHttpClientProvider, urlProvider, gsonProvider);
  }

  /**
   * Takes the three dependencies directly instead of through providers; a null result from the
   * module throws NullPointerException.
   */
  public static retrofit2.Retrofit provideRetrofit(
      okhttp3.OkHttpClient okHttpClient, String url, com.google.gson.Gson gson) {
    return dagger.internal.Preconditions.checkNotNull(
        NetworkModule.provideRetrofit(okHttpClient, url, gson),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Fetches the client, URL and Gson in that order on every call and builds a new Retrofit each
   * time; checkNotNull rejects a null result.
   */
  public retrofit2.Retrofit get() {
    return dagger.internal.Preconditions.checkNotNull(
        NetworkModule.provideRetrofit(okHttpClientProvider.get(),
            urlProvider.get(), gsonProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
