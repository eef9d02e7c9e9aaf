/*
 * Dagger injector type for SignInFragment; its nested abstract Builder extends
 * AndroidInjector.Builder so Dagger can create the injector per fragment instance.
 */
package ca.zalmerix.newlook.ui.authentication.navigation;

import ca.zalmerix.newlook.ui.authentication.fragments.SignInFragment;

import dagger.android.AndroidInjector;

public abstract class SignInNavigation {
  public interface SignInNavigator extends AndroidInjector<SignInFragment> {
    abstract class SignInNavigatorBase extends AndroidInjector.Builder<SignInFragment> {
    }
  }
}
