/*
 * One static helper that stores the supplied Navigator in SettingsFirstFragment's navigator field,
 * nothing more.
 */
package ca.zalmerix.newlook.ui.home.fragments;

import ca.zalmerix.newlook.utils.helpers.Navigator;

public final class SettingsFirstFragmentInjector {
  public static void injectNavigator(
      SettingsFirstFragment instance,
      Navigator navigator
  ) {
    instance.navigator = navigator;
  }
}
