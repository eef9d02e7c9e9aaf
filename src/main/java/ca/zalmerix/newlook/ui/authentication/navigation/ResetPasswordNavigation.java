/*
 * Dagger injector type for ResetPasswordFragment; its nested abstract Builder extends
 * AndroidInjector.Builder so Dagger can build an injector for each fragment instance.
 */
package ca.zalmerix.newlook.ui.authentication.navigation;

import ca.zalmerix.newlook.ui.authentication.fragments.ResetPasswordFragment;

import dagger.android.AndroidInjector;

public abstract class ResetPasswordNavigation {
  public interface ResetPasswordNavigator extends AndroidInjector<ResetPasswordFragment> {
    abstract class ResetPasswordNavigatorBase extends AndroidInjector.Builder<ResetPasswordFragment> {
    }
  }
}
