/*
 * Static helpers that each write one dependency straight into a SignUpPresenter field, so those
 * fields must be visible within this package; no call checks for null, and calling one again
 * overwrites the earlier value.
 */
package ca.zalmerix.newlook.di;

import android.content.Context;
import ca.zalmerix.newlook.data.local.cache.SessionStorage;
import ca.zalmerix.newlook.data.repository.AccountDataSource;
import ca.zalmerix.newlook.data.repository.UserDataSource;
import ca.zalmerix.newlook.utils.helpers.AccountHelper;

public final class AppSessionInjector {
  /**
   * The AccountDataSource passed in as productRepository is written to the signUpRepository field.
   */
  public static void injectProductRepository(SignUpPresenter instance,
      AccountDataSource productRepository) {
    instance.signUpRepository = productRepository;
  }

  public static void injectAccountRepository(SignUpPresenter instance,
      UserDataSource accountRepository) {
    instance.sessionRepository = accountRepository;
  }

  public static void injectSessionStore(SignUpPresenter instance,
      AccountHelper sessionStore) {
    instance.preferences = sessionStore;
  }

  public static void injectLocalCache(SignUpPresenter instance,
      SessionStorage localCache) {
    instance.localCache = localCache;
  }

  public static void injectContext(SignUpPresenter instance, Context context) {
    instance.context = context;
  }
}
