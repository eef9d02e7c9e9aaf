package ca.zalmerix.newlook.di.providers;

import ca.zalmerix.newlook.utils.helpers.AccountHelper;

public final class AuthClientFactory implements b.b.c_2 {
  private final javax.a.a_2<AccountHelper> sessionStoreProvider2;

  public AuthClientFactory(javax.a.a_2<AccountHelper> sessionStoreProvider2) {
    this.sessionStoreProvider2 = sessionStoreProvider2;
  }

  public static AuthClientFactory create(javax.a.a_2<AccountHelper> sessionStoreProvider2) {
    return new AuthClientFactory(sessionStoreProvider2);
  }

  public static h.a.a.a.a_2 provideAuthClient(AccountHelper sessionStore2) {
    return b.b.g_2.a(NetworkModule2.provideAuthClient(sessionStore2), "Cannot return null from a non-@Nullable @Provides method");
  }

  public h.a.a.a.a_2 get() {
    return b.b.g_2.a(NetworkModule2.provideAuthClient(sessionStoreProvider2.b()), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public Object b() {
    return get();
  }
}
