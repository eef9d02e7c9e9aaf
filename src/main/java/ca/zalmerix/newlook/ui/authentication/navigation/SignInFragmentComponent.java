package ca.zalmerix.newlook.ui.authentication.navigation;

import ca.zalmerix.newlook.ui.authentication.fragments.SignInFragment;

import dagger.android.AndroidInjector;

public abstract class SignInFragmentComponent {
  public interface SignInFragmentSubcomponent extends AndroidInjector<SignInFragment> {
    abstract class SignInFragmentSubcomponentBuilder extends AndroidInjector.Builder<SignInFragment> {
    }
  }
}
