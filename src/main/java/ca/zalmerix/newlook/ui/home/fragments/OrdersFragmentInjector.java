/*
 * One static helper that writes the supplied Navigator into OrdersFragment's navigator field,
 * doing nothing else.
 */
package ca.zalmerix.newlook.ui.home.fragments;

import ca.zalmerix.newlook.utils.helpers.Navigator;

public final class OrdersFragmentInjector {
  public static void injectNavigator(
      OrdersFragment instance,
      Navigator navigator
  ) {
    instance.navigator = navigator;
  }
}
