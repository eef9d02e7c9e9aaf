/*
 * Pairs the sign-in presenter and view: signIn takes the typed credentials, and the view offers
 * the outcomes a presenter can pick, such as home, verification or a field error.
 */
package ca.zalmerix.newlook.ui.authentication.contracts;

import ca.zalmerix.newlook.base.BaseView;
import ca.zalmerix.newlook.base.MvpPresenter;

public interface SignInContract {
  interface SignInPresenter extends MvpPresenter<SignInView> {
    void signIn(String email, String password);
  }

  interface SignInView extends BaseView {

    void navigateToHome();

    void navigateToVerification();

    void showInvalidPassword();

    void showInvalidEmail();
  }
}
