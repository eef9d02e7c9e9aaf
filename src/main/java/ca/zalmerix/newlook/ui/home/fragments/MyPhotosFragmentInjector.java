/*
 * Single static helper that stores the given Navigator in MyPhotosFragment's navigator field, with
 * no checks.
 */
package ca.zalmerix.newlook.ui.home.fragments;

import ca.zalmerix.newlook.utils.helpers.Navigator;

public final class MyPhotosFragmentInjector {
  public static void injectNavigator(
      MyPhotosFragment instance,
      Navigator navigator
  ) {
    instance.navigator = navigator;
  }
}
