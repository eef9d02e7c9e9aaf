/*
 * Single static helper that assigns the given Navigator to MyMakesFragment's navigator field
 * without any checks.
 */
package ca.zalmerix.newlook.ui.home.fragments;

import ca.zalmerix.newlook.utils.helpers.Navigator;

public final class MyMakesFragmentInjector {
  public static void injectNavigator(
      MyMakesFragment instance,
      Navigator navigator
  ) {
    instance.navigator = navigator;
  }
}
