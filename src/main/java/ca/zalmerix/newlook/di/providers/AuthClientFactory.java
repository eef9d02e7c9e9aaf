/*
 * Dagger factory that creates the OAuth consumer through NetworkModule.provideAuthClient, using an
 * AccountHelper taken from a provider or passed in directly.
 */
package ca.zalmerix.newlook.di.providers;

import ca.zalmerix.newlook.utils.helpers.AccountHelper;

public final class AuthClientFactory implements dagger.internal.Factory {
  private final javax.inject.Provider<AccountHelper> accountHelperProvider;

  public AuthClientFactory(javax.inject.Provider<AccountHelper> accountHelperProvider) {
    this.accountHelperProvider = accountHelperProvider;
  }

  public static AuthClientFactory create(javax.inject.Provider<AccountHelper> accountHelperProvider) {
    return new AuthClientFactory(accountHelperProvider);
  }

  public static se.akerfeldt.okhttp.signpost.OkHttpOAuthConsumer provideAuthClient(AccountHelper accountHelper) {
    return dagger.internal.Preconditions.checkNotNull(NetworkModule.provideAuthClient(accountHelper), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Every call reads the account tokens again through a fresh provider lookup; a null result from
   * the module throws NullPointerException.
   */
  public se.akerfeldt.okhttp.signpost.OkHttpOAuthConsumer get() {
    return dagger.internal.Preconditions.checkNotNull(NetworkModule.provideAuthClient(accountHelperProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }
}
