package ca.zalmerix.newlook.di.providers;

public final class RetrofitFactory2 implements b.b.c_2 {
  private final javax.a.a_2<d.x> okHttpClientProvider;

  private final javax.a.a_2<String> urlProvider;

  private final javax.a.a_2<com.google.b.f_2> gsonProvider;

  public RetrofitFactory2(
      javax.a.a_2<d.x> okHttpClientProvider,
      javax.a.a_2<String> urlProvider,
      javax.a.a_2<com.google.b.f_2> gsonProvider) {
    this.okHttpClientProvider = okHttpClientProvider;
    this.urlProvider = urlProvider;
    this.gsonProvider = gsonProvider;
  }

  public static RetrofitFactory2 create(
      javax.a.a_2<d.x> okHttpClientProvider,
      javax.a.a_2<String> urlProvider,
      javax.a.a_2<com.google.b.f_2> gsonProvider) {
    return new RetrofitFactory2(okHttpClientProvider, urlProvider, gsonProvider);
  }

  public static g.n provideRetrofit(
      d.x okHttpClient, String url, com.google.b.f_2 gson) {
    return b.b.g_2.a(
        NetworkModule2.provideRetrofit(okHttpClient, url, gson),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public g.n get() {
    return b.b.g_2.a(
        NetworkModule2.provideRetrofit(okHttpClientProvider.b(),
            urlProvider.b(), gsonProvider.b()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public Object b() {
    return get();
  }
}
