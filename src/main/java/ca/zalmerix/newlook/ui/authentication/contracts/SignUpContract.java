/*
 * Pairs the sign-up presenter and view: signUp takes every profile field in one call, with gender
 * as an int. The view then reports success or marks the password or email field invalid.
 */
package ca.zalmerix.newlook.ui.authentication.contracts;

import ca.zalmerix.newlook.base.BaseView;
import ca.zalmerix.newlook.base.MvpPresenter;

public interface SignUpContract {
  interface SignUpPresenter extends MvpPresenter<SignUpView> {
    void signUp(String firstName, String lastName, String email, String password, int gender,
        String birthday, String phoneNumber, String postalCode);
  }

  interface SignUpView extends BaseView {
    void onSignUpSuccess();

    void showInvalidPassword();

    void showInvalidEmail();
  }
}
