/*
 * One static helper that writes the supplied Navigator into the orderNavigator field of
 * OrdersLensesFragment, nothing more.
 */
package ca.zalmerix.newlook.ui.home.fragments;

import ca.zalmerix.newlook.utils.helpers.Navigator;

public final class OrdersLensesFragmentInjector {
  public static void injectOrderNavigator(
      OrdersLensesFragment instance,
      Navigator orderNavigator
  ) {
    instance.orderNavigator = orderNavigator;
  }
}
