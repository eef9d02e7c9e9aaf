package ca.zalmerix.newlook.di.providers;

import java.util.Locale;
import java.util.concurrent.TimeUnit;

import javax.net.ssl.SSLSocketFactory;

import ca.zalmerix.newlook.data.remote.api.UserApi;
import ca.zalmerix.newlook.utils.helpers.AccountHelper;

public abstract class NetworkModule2 {

  static g.n provideRetrofit(d.x client, String url, com.google.b.f_2 gson) {
    // base URL, Rx call adapter, Gson converter, HTTP client
    return new g.n.a_2()
        .a(url)
        .a(g.a.a.h_2.a())
        .a(g.b.a.a_2.a(gson))
        .a(client)
        .a();
  }

  static d.x provideOkHttpClient(SSLSocketFactory sslSocketFactory,
                                 h.a.a.a.a_2 apiClient,
                                 d.b.a_2 customInterceptor,
                                 AccountHelper accountHelper) {

    // SSL factory, timeouts in seconds, then the interceptors
    d.x.a_2 client = new d.x.a_2()
        .a(sslSocketFactory)
        .a(150, TimeUnit.SECONDS)
        .c(150, TimeUnit.SECONDS)
        .b(160, TimeUnit.SECONDS)
        .a(customInterceptor)
        .a(chain -> {
          String lang = (Locale.getDefault().getLanguage().equals("fr")) ? "fr" : "en";
          d.aa.a_2 original = chain.a()
              .e()
              .a("Accept", "application/json")
              .a("Content-type", "application/json")
              .a("Accept-Language", lang);

          if (!accountHelper.getAccessToken().equals("")) {
            original.a("Authorization", "Bearer " + accountHelper.getAccessToken());
          }

          d.ac response = chain.a(original.a());
          response.k();
          return response;
        });

    return client.a();
  }

  static UserApi provideApiService(g.n retrofit) {
    return retrofit.a(UserApi.class);
  }

  static h.a.a.a.a_2 provideAuthClient(AccountHelper accountHelper) {
    h.a.a.a.a_2 apiClient = new h.a.a.a.a_2("CLIENT_ID_PLACEHOLDER", "CLIENT_SECRET_PLACEHOLDER");
    String accessToken = accountHelper.getAccessToken();
    String refreshToken = accountHelper.getRefreshToken();

    if (!accessToken.isEmpty() && !refreshToken.isEmpty()) {
      apiClient.a(accessToken, refreshToken);
    }

    return apiClient;
  }

}
