package ca.zalmerix.newlook.ui.home.fragments;

import ca.zalmerix.newlook.utils.helpers.Navigator;

public final class MyPhotosFragmentInjector {
  public static void injectPresenter(
      MyPhotosFragment instance,
      Navigator navigator
  ) {
    instance.navigator = navigator;
  }
}
