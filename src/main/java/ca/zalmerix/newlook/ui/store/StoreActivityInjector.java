/*
 * Sets StoreActivity's package-private analytics and navigator fields from outside the activity.
 */
package ca.zalmerix.newlook.ui.store;

import ca.zalmerix.newlook.di.OrderController;
import ca.zalmerix.newlook.utils.helpers.Navigator;

public final class StoreActivityInjector {
  public static void setAnalytics(StoreActivity target, OrderController analytics) {
    target.analytics = analytics;
  }

  public static void setNavigator(StoreActivity target, Navigator navigator) {
    target.navigator = navigator;
  }
}
