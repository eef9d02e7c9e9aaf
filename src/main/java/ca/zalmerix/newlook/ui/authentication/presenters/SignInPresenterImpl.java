/*
 * Runs sign-in through the injected SignUpPresenter manager and turns its callbacks into view
 * updates. signIn registers this object as the manager's callback view before starting, so
 * showProfileStatus, showError and showErrorCode come back here. A completed sign-in saves the
 * session and starts a sync before choosing the next screen by profile status.
 */
package ca.zalmerix.newlook.ui.authentication.presenters;

import ca.zalmerix.newlook.base.BasePresenter;
import ca.zalmerix.newlook.di.SignUpPresenter;
import ca.zalmerix.newlook.di.DataSyncScheduler;
import ca.zalmerix.newlook.di.SessionManager;
import ca.zalmerix.newlook.ui.authentication.contracts.SignInContract.SignInPresenter;
import ca.zalmerix.newlook.ui.authentication.contracts.SignInContract.SignInView;
import ca.zalmerix.newlook.utils.helpers.AccountHelper;

public class SignInPresenterImpl extends BasePresenter<SignInView>
    implements SignUpPresenter.SignUpView, SignInPresenter {

  private final SignUpPresenter authManager;
  private final AccountHelper accountHelper;
  private final SessionManager sessionManager;
  private final DataSyncScheduler loginStateStore;

  public SignInPresenterImpl(SignUpPresenter manager, AccountHelper mAccountHelper,
      SessionManager sessionManager, DataSyncScheduler loginStateStore) {
    authManager = manager;
    accountHelper = mAccountHelper;
    this.sessionManager = sessionManager;
    this.loginStateStore = loginStateStore;
  }

  private void saveSession() {
    // Takes the customer from the manager after its sign-in has completed, then starts a sync with
    // false.
    sessionManager.loadUser(authManager.getCustomer());
    loginStateStore.startSync(false);
  }

  @Override
  public void showProfileStatus(int status) {
    getView().hideLoading();
    saveSession();
    // Statuses 0 and 1 go to verification, and 2 marks the profile completed and goes home. Any
    // other status hides loading and saves the session but navigates nowhere.
    switch (status) {
      case 0:
      case 1:
        getView().navigateToVerification();
        break;
      case 2:
        accountHelper.setProfileCompleted();
        getView().navigateToHome();
        break;
    }
  }

  @Override
  public void showError(String message) {
    getView().hideLoading();
    getView().showMessage(message);
  }

  @Override
  public void signIn(String email, String password) {
    // Registration must come before the manager's signIn so its callbacks reach this presenter.
    authManager.setView(this);
    getView().showLoading();
    authManager.signIn(email, password);
  }

  @Override
  public void showErrorCode(int error) {
    getView().hideLoading();
    // Code 3 marks the password field, 1 the email field, and every other code shows the generic
    // error.
    switch (error) {
      case 3:
        getView().showInvalidPassword();
        break;
      case 1:
        getView().showInvalidEmail();
        break;
      default:
        getView().showGenericError();
    }
  }
}
