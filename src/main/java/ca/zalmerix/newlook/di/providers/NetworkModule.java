/*
 * Builds the networking stack as static provider methods that the factory classes in this package
 * call. provideAuthClient makes an OAuth consumer from the stored tokens. provideOkHttpClient sets
 * up SSL, timeouts and a header interceptor, and provideRetrofit puts that client behind a base
 * URL with Rx and Gson support. provideApiService creates UserApi from that Retrofit, so the
 * client must exist before Retrofit and Retrofit before the API.
 */
package ca.zalmerix.newlook.di.providers;

import java.security.GeneralSecurityException;
import java.security.KeyStore;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

import ca.zalmerix.newlook.data.remote.api.UserApi;
import ca.zalmerix.newlook.utils.helpers.AccountHelper;

public abstract class NetworkModule {

  static retrofit2.Retrofit provideRetrofit(okhttp3.OkHttpClient client, String url, com.google.gson.Gson gson) {
    // base URL, Rx call adapter, Gson converter, HTTP client
    return new retrofit2.Retrofit.Builder()
        .baseUrl(url)
        .addCallAdapterFactory(retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory.create())
        .addConverterFactory(retrofit2.converter.gson.GsonConverterFactory.create(gson))
        .client(client)
        .build();
  }

  /**
   * Connect and write time out after 150 seconds and reads after 160. customInterceptor is added
   * first, so it handles each request before the lambda below sets its headers.
   */
  static okhttp3.OkHttpClient provideOkHttpClient(SSLSocketFactory sslSocketFactory,
                                 se.akerfeldt.okhttp.signpost.OkHttpOAuthConsumer apiClient,
                                 okhttp3.logging.HttpLoggingInterceptor customInterceptor,
                                 AccountHelper accountHelper) {

    // SSL factory, timeouts in seconds, then the interceptors
    okhttp3.OkHttpClient.Builder client = new okhttp3.OkHttpClient.Builder()
        .sslSocketFactory(sslSocketFactory, defaultTrustManager())
        .connectTimeout(150, TimeUnit.SECONDS)
        .writeTimeout(150, TimeUnit.SECONDS)
        .readTimeout(160, TimeUnit.SECONDS)
        .addInterceptor(customInterceptor)
        .addInterceptor(chain -> {
          // Runs on every request, so a locale change applies to later calls; only French gives
          // "fr", and any other language, such as "de", sends "en".
          String lang = (Locale.getDefault().getLanguage().equals("fr")) ? "fr" : "en";
          okhttp3.Request.Builder original = chain.request()
              .newBuilder()
              .header("Accept", "application/json")
              .header("Content-type", "application/json")
              .header("Accept-Language", lang);

          // The token is read on each request, so a token saved after the client was built is
          // still sent; the header is added only when the token is non-empty.
          if (!accountHelper.getToken().equals("")) {
            original.header("Authorization", "Bearer " + accountHelper.getToken());
          }

          okhttp3.Response response = chain.proceed(original.build());
          response.cacheResponse();
          return response;
        });

    return client.build();
  }

  // the platform default trust manager, paired with the platform default SSLSocketFactory
  private static X509TrustManager defaultTrustManager() {
    try {
      TrustManagerFactory factory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
      // Passing a null KeyStore makes the factory use the platform's default trust store.
      factory.init((KeyStore) null);
      // The first trust manager is cast to X509TrustManager; a failed algorithm lookup or init is
      // rethrown as IllegalStateException.
      return (X509TrustManager) factory.getTrustManagers()[0];
    } catch (GeneralSecurityException e) {
      throw new IllegalStateException(e);
    }
  }

  static UserApi provideApiService(retrofit2.Retrofit retrofit) {
    // Retrofit turns the UserApi interface into an implementation whose calls go through the
    // configured client and converters.
    return retrofit.create(UserApi.class);
  }

  static se.akerfeldt.okhttp.signpost.OkHttpOAuthConsumer provideAuthClient(AccountHelper accountHelper) {
    se.akerfeldt.okhttp.signpost.OkHttpOAuthConsumer apiClient = new se.akerfeldt.okhttp.signpost.OkHttpOAuthConsumer("CLIENT_ID_PLACEHOLDER", "CLIENT_SECRET_PLACEHOLDER");
    String accessToken = accountHelper.getToken();
    String refreshToken = accountHelper.getRefreshToken();

    // The token pair is set only when both the access token and the refresh token are non-empty;
    // otherwise the consumer carries no token.
    if (!accessToken.isEmpty() && !refreshToken.isEmpty()) {
      apiClient.setTokenWithSecret(accessToken, refreshToken);
    }

    return apiClient;
  }

}
