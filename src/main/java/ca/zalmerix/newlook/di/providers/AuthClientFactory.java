package ca.zalmerix.newlook.di.providers;

import ca.zalmerix.newlook.utils.helpers.AccountHelper;

public final class AuthClientFactory implements dagger.internal.Factory {
  private final javax.inject.Provider<AccountHelper> sessionStoreProvider2;

  public AuthClientFactory(javax.inject.Provider<AccountHelper> sessionStoreProvider2) {
    this.sessionStoreProvider2 = sessionStoreProvider2;
  }

  public static AuthClientFactory create(javax.inject.Provider<AccountHelper> sessionStoreProvider2) {
    return new AuthClientFactory(sessionStoreProvider2);
  }

  public static se.akerfeldt.okhttp.signpost.OkHttpOAuthConsumer provideAuthClient(AccountHelper sessionStore2) {
    return dagger.internal.Preconditions.checkNotNull(NetworkModule.provideAuthClient(sessionStore2), "Cannot return null from a non-@Nullable @Provides method");
  }

  public se.akerfeldt.okhttp.signpost.OkHttpOAuthConsumer get() {
    return dagger.internal.Preconditions.checkNotNull(NetworkModule.provideAuthClient(sessionStoreProvider2.get()), "Cannot return null from a non-@Nullable @Provides method");
  }
}
