package ca.zalmerix.newlook.ui.authentication.navigation;

import ca.zalmerix.newlook.ui.authentication.fragments.WelcomeFragment;

import dagger.android.AndroidInjector;

public abstract class WelcomeFragmentComponent {
  public interface WelcomeFragmentSubcomponent extends AndroidInjector<WelcomeFragment> {
    abstract class WelcomeFragmentSubcomponentBuilder extends AndroidInjector.Builder<WelcomeFragment> {
    }
  }
}
