/*
 * Static setters that write dependencies straight into ShopTabFragment's fields, one per field;
 * each only assigns, so they can run in any order.
 */
package ca.zalmerix.newlook.ui.home.fragments;

import ca.zalmerix.newlook.di.OrderController;
import ca.zalmerix.newlook.utils.helpers.FrameChecker;
import ca.zalmerix.newlook.utils.helpers.Navigator;

public final class ShopTabFragmentInjector {
  public static void injectDialogs(
      ShopTabFragment instance,
      OrderController orderController
  ) {
    // The OrderController is stored in the field named dialogs.
    instance.dialogs = orderController;
  }

  public static void injectNavigator(
      ShopTabFragment instance,
      Navigator navigator
  ) {
    instance.navigator = navigator;
  }

  public static void injectFrameChecker(
      ShopTabFragment instance,
      FrameChecker frameChecker
  ) {
    instance.frameChecker = frameChecker;
  }
}
