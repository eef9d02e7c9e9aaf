package ca.zalmerix.newlook.ui.authentication.navigation;

import ca.zalmerix.newlook.ui.authentication.fragments.ResetPasswordFragment;

import dagger.android.AndroidInjector;

public abstract class ResetPasswordFragmentComponent {
  public interface ResetPasswordFragmentSubcomponent extends AndroidInjector<ResetPasswordFragment> {
    abstract class ResetPasswordFragmentSubcomponentBuilder extends AndroidInjector.Builder<ResetPasswordFragment> {
    }
  }
}
