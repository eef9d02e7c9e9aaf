/*
 * Pairs the reset-password presenter and view: the view asks the presenter to send a reset email
 * for an address, and the presenter answers through showResetSuccess.
 */
package ca.zalmerix.newlook.ui.authentication.contracts;

import ca.zalmerix.newlook.base.BaseView;
import ca.zalmerix.newlook.base.MvpPresenter;

public interface ResetPasswordContract {
  interface ResetPasswordPresenter extends MvpPresenter<ResetPasswordView> {
    void sendResetEmail(String email);
  }

  interface ResetPasswordView extends BaseView {
    void showResetSuccess();
  }
}
