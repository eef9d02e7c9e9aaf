/*
 * Static setters that assign BaseFragment's package-private presenter, dataManager and navigator
 * fields. presenter must be set before onActivityCreated calls attachView, and navigator before
 * the auth-error dialog's action runs.
 */
package ca.zalmerix.newlook.base;

import ca.zalmerix.newlook.di.SessionManager;
import ca.zalmerix.newlook.utils.helpers.Navigator;

public final class BaseFragmentInjector<T extends MvpPresenter> {
  public static <T extends MvpPresenter> void setPresenter(BaseFragment<T> instance,
      T presenter) {
    instance.presenter = presenter;
  }

  public static <T extends MvpPresenter> void setDataManager(BaseFragment<T> instance,
      SessionManager dataManager) {
    instance.dataManager = dataManager;
  }

  public static <T extends MvpPresenter> void setNavigator(BaseFragment<T> instance,
      Navigator navigator) {
    instance.navigator = navigator;
  }
}
