/*
 * Dagger injector type for SignUpFragment; its nested abstract Builder extends
 * AndroidInjector.Builder so Dagger can create the injector per fragment instance.
 */
package ca.zalmerix.newlook.ui.authentication.navigation;

import ca.zalmerix.newlook.ui.authentication.fragments.SignUpFragment;

import dagger.android.AndroidInjector;

public abstract class SignUpNavigation {
  public interface SignUpNavigator extends AndroidInjector<SignUpFragment> {
    abstract class SignUpNavigatorBase extends AndroidInjector.Builder<SignUpFragment> {
    }
  }
}
