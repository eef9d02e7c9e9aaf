/*
 * Shows the welcome screen with three choices. Sign in and sign up swap their fragment into the
 * authentication frame through the listener from the base fragment. Continuing as a guest tells
 * the presenter the welcome step is done, opens home and finishes the current activity. The
 * navigator must be set through WelcomeFragmentInjector before the guest button is used.
 */
package ca.zalmerix.newlook.ui.authentication.fragments;

import android.os.Bundle;

import butterknife.OnClick;

import ca.zalmerix.newlook.R;
import ca.zalmerix.newlook.base.BaseFragment;
import ca.zalmerix.newlook.ui.authentication.contracts.WelcomeContract.WelcomePresenter;
import ca.zalmerix.newlook.ui.authentication.contracts.WelcomeContract.WelcomeView;
import ca.zalmerix.newlook.utils.helpers.Navigator;

public class WelcomeFragment extends BaseFragment<WelcomePresenter> implements WelcomeView {

  Navigator navigator;

  public static WelcomeFragment newInstance() {
    Bundle args = new Bundle();
    WelcomeFragment fragment = new WelcomeFragment();
    fragment.setArguments(args);
    return fragment;
  }

  @Override
  protected int getLayoutId() {
    return R.layout.fragment_welcome;
  }

  @OnClick(R.id.btn_welcome_signin)
  public void onSignInClicked() {
    listener.replaceFragment(SignInFragment.newInstance(), R.id.authentication_frame, true);
  }

  @OnClick(R.id.btn_welcome_signup)
  public void onSignUpClicked() {
    listener.replaceFragment(SignUpFragment.newInstance(), R.id.authentication_frame, true);
  }

  @OnClick(R.id.btn_welcome_guest)
  public void onGuestClicked() {
    // The presenter is told first, then home is opened, and only then is the hosting activity
    // finished, so it is no longer on the back stack.
    getPresenter().finishWelcome();
    navigator.openHome(getContext());
    getActivity().finish();
  }
}
