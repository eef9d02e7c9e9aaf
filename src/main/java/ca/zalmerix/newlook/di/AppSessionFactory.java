/*
 * Dagger Factory that builds a SignUpPresenter: it constructs the presenter with a
 * ServiceComponent.Builder taken from api, then fills five more dependencies through
 * AppSessionInjector. Each get call goes through createSession and returns a new presenter,
 * drawing a value from all six providers every time.
 */
package ca.zalmerix.newlook.di;

import android.content.Context;
import dagger.internal.Factory;
import ca.zalmerix.newlook.component.ServiceComponent;
import ca.zalmerix.newlook.data.local.cache.SessionStorage;
import ca.zalmerix.newlook.data.repository.AccountDataSource;
import ca.zalmerix.newlook.data.repository.UserDataSource;
import ca.zalmerix.newlook.utils.helpers.AccountHelper;
import javax.inject.Provider;

public final class AppSessionFactory implements Factory<SignUpPresenter> {
  private final Provider<ServiceComponent.Builder> api;

  /**
   * productRepository supplies the AccountDataSource that ends up in the presenter's
   * signUpRepository field, sessionStore supplies the AccountHelper for preferences, and
   * accountRepository supplies the UserDataSource for sessionRepository.
   */
  private final Provider<AccountDataSource> productRepository;

  private final Provider<AccountHelper> sessionStore;

  private final Provider<UserDataSource> accountRepository;

  private final Provider<SessionStorage> localCache;

  private final Provider<Context> context;

  public AppSessionFactory(Provider<ServiceComponent.Builder> api,
      Provider<AccountDataSource> productRepository,
      Provider<AccountHelper> sessionStore,
      Provider<UserDataSource> accountRepository,
      Provider<SessionStorage> localCache,
      Provider<Context> context) {
    this.api = api;
    this.productRepository = productRepository;
    this.sessionStore = sessionStore;
    this.accountRepository = accountRepository;
    this.localCache = localCache;
    this.context = context;
  }

  /**
   * Static creation helper that only forwards the six providers to the constructor.
   */
  public static AppSessionFactory create(Provider<ServiceComponent.Builder> api,
      Provider<AccountDataSource> productRepository,
      Provider<AccountHelper> sessionStore,
      Provider<UserDataSource> accountRepository,
      Provider<SessionStorage> localCache,
      Provider<Context> context) {
    return new AppSessionFactory(api, productRepository, sessionStore, accountRepository, localCache, context);
  }

  public SignUpPresenter createSession() {
    // Field injection runs only after the constructor returns, so the presenter's constructor
    // cannot yet see any of the five injected values and must not rely on them.
    SignUpPresenter instance = new SignUpPresenter(api.get());
    AppSessionInjector.injectProductRepository(instance, productRepository.get());
    AppSessionInjector.injectSessionStore(instance, sessionStore.get());
    AppSessionInjector.injectAccountRepository(instance, accountRepository.get());
    AppSessionInjector.injectLocalCache(instance, localCache.get());
    AppSessionInjector.injectContext(instance, context.get());
    return instance;
  }

  @Override
  public SignUpPresenter get() {
    return createSession();
  }
}
