/*
 * Static setters that assign a PresenterActivity's package-private navigator and dataManager
 * fields. dataManager must be set before PresenterActivity.onCreate calls isLoggedIn on it.
 */
package ca.zalmerix.newlook.base;

import ca.zalmerix.newlook.di.SessionManager;
import ca.zalmerix.newlook.utils.helpers.Navigator;

public final class AuthenticatedActivityInjector<T extends MvpPresenter> {
  public static <T extends MvpPresenter> void setDataManager(PresenterActivity<T> instance,
      SessionManager dataManager) {
    instance.dataManager = dataManager;
  }

  public static <T extends MvpPresenter> void setNavigator(PresenterActivity<T> instance,
      Navigator navigator) {
    instance.navigator = navigator;
  }
}
