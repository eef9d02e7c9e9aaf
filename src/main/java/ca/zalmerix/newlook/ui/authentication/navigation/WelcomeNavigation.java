/*
 * Dagger injector type for WelcomeFragment; its nested abstract Builder extends
 * AndroidInjector.Builder so Dagger can create the injector per fragment instance.
 */
package ca.zalmerix.newlook.ui.authentication.navigation;

import ca.zalmerix.newlook.ui.authentication.fragments.WelcomeFragment;

import dagger.android.AndroidInjector;

public abstract class WelcomeNavigation {
  public interface WelcomeNavigator extends AndroidInjector<WelcomeFragment> {
    abstract class WelcomeNavigatorBase extends AndroidInjector.Builder<WelcomeFragment> {
    }
  }
}
