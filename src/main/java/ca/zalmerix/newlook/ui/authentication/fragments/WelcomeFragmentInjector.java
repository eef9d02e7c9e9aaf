/*
 * Sets the fragment's package-visible navigator field; this must run before
 * WelcomeFragment.onGuestClicked reads that field.
 */
package ca.zalmerix.newlook.ui.authentication.fragments;

import ca.zalmerix.newlook.utils.helpers.Navigator;

public final class WelcomeFragmentInjector {
  public static void injectNavigator(WelcomeFragment instance, Navigator navigator) {
    instance.navigator = navigator;
  }
}
