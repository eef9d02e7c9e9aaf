/*
 * One static helper that stores the supplied Navigator in SettingsSecondFragment's navigator
 * field, nothing more.
 */
package ca.zalmerix.newlook.ui.home.fragments;

import ca.zalmerix.newlook.utils.helpers.Navigator;

public final class SettingsSecondFragmentInjector {
  public static void injectNavigator(
      SettingsSecondFragment instance,
      Navigator navigator
  ) {
    instance.navigator = navigator;
  }
}
