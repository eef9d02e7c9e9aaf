/*
 * Sets the activity's package-private navigator field from outside, for dependency injection.
 */
package ca.zalmerix.newlook.ui.tutorial;

import ca.zalmerix.newlook.utils.helpers.Navigator;

public final class TutorialActivityInjector {
  public static void injectNavigator(TutorialActivity instance, Navigator navigator) {
    instance.navigator = navigator;
  }
}
