/*
 * Static helpers hand dependencies to a BaseActivity: the fragment injector is written straight
 * into its field, while the presenter goes through setPresenter.
 */
package ca.zalmerix.newlook.base;

import android.support.v4.app.Fragment;

import dagger.android.DispatchingAndroidInjector;

public final class BaseActivityInjector<T extends MvpPresenter> {
  public static <T extends MvpPresenter> void setFragmentInjector(
      BaseActivity<T> instance, DispatchingAndroidInjector<Fragment> fragmentInjector) {
    instance.fragmentInjector = fragmentInjector;
  }

  public static <T extends MvpPresenter> void setPresenter(BaseActivity<T> instance,
      T presenter) {
    instance.setPresenter(presenter);
  }
}
