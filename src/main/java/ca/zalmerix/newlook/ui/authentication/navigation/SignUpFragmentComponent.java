package ca.zalmerix.newlook.ui.authentication.navigation;

import ca.zalmerix.newlook.ui.authentication.fragments.SignUpFragment;

import dagger.android.AndroidInjector;

public abstract class SignUpFragmentComponent {
  public interface SignUpFragmentSubcomponent extends AndroidInjector<SignUpFragment> {
    abstract class SignUpFragmentSubcomponentBuilder extends AndroidInjector.Builder<SignUpFragment> {
    }
  }
}
