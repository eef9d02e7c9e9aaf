/*
 * Sets a SignInFragment's navigator field directly from the given instance.
 */
package ca.zalmerix.newlook.ui.authentication.fragments;

import ca.zalmerix.newlook.utils.helpers.Navigator;

public final class SignInFragmentInjector {
  public static void injectNavigator(SignInFragment instance, Navigator navigator) {
    instance.navigator = navigator;
  }
}
