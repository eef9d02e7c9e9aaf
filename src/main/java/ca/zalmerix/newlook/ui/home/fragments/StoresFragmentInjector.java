/*
 * Single static helper that assigns the given Navigator to StoresFragment's navigator field
 * without any checks.
 */
package ca.zalmerix.newlook.ui.home.fragments;

import ca.zalmerix.newlook.utils.helpers.Navigator;

public final class StoresFragmentInjector {
  public static void injectNavigator(
      StoresFragment instance,
      Navigator navigator
  ) {
    instance.navigator = navigator;
  }
}
