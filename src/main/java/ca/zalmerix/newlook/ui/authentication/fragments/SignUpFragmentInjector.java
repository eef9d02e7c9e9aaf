/*
 * Sets a SignUpFragment's navigator field directly from the Navigator it is given.
 */
package ca.zalmerix.newlook.ui.authentication.fragments;

import ca.zalmerix.newlook.utils.helpers.Navigator;

public final class SignUpFragmentInjector {
  public static void injectNavigator(SignUpFragment instance, Navigator navigator) {
    instance.navigator = navigator;
  }
}
