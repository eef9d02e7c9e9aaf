/*
 * Static setters that write dependencies straight into HomeFragment's fields, one method per
 * field; each only assigns, so they can run in any order.
 */
package ca.zalmerix.newlook.ui.home.fragments;

import ca.zalmerix.newlook.di.OrderController;
import ca.zalmerix.newlook.utils.helpers.FrameChecker;
import ca.zalmerix.newlook.utils.helpers.Navigator;

public final class HomeFragmentInjector {
  public static void injectFlowNavigator(
      HomeFragment instance,
      OrderController orderController
  ) {
    // The OrderController is stored in the field named flowNavigator.
    instance.flowNavigator = orderController;
  }

  public static void injectNavigator(
      HomeFragment instance,
      Navigator navigator
  ) {
    instance.navigator = navigator;
  }

  public static void injectSavedItemsManager(
      HomeFragment instance,
      FrameChecker savedItemsRepository
  ) {
    instance.savedItemsManager = savedItemsRepository;
  }
}
