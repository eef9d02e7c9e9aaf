/*
 * Single static helper that assigns the given Navigator to ShoppingFragment's navigator field
 * without any checks.
 */
package ca.zalmerix.newlook.ui.home.fragments;

import ca.zalmerix.newlook.utils.helpers.Navigator;

public final class ShoppingFragmentInjector {
  public static void injectNavigator(
      ShoppingFragment instance,
      Navigator navigator
  ) {
    instance.navigator = navigator;
  }
}
