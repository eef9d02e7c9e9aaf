/*
 * Runs account creation through the injected SignUpPresenter manager and reports the result to the
 * sign-up view. signUp registers this object as the manager's callback view, shows loading and
 * passes all profile fields on unchanged. Construction logs a sign_up_access analytics event, so
 * each new instance records one visit. On success the session is saved and a sync is started
 * before the view is told.
 */
package ca.zalmerix.newlook.ui.authentication.presenters;

import android.content.Context;
import android.os.Bundle;

import ca.zalmerix.newlook.base.BasePresenter;
import ca.zalmerix.newlook.data.repository.AccountDataSource;
import ca.zalmerix.newlook.di.DataSyncScheduler;
import ca.zalmerix.newlook.di.SessionManager;
import ca.zalmerix.newlook.ui.authentication.contracts.SignUpContract.SignUpPresenter;
import ca.zalmerix.newlook.ui.authentication.contracts.SignUpContract.SignUpView;

import com.google.firebase.analytics.FirebaseAnalytics;

public class SignUpPresenterImpl extends BasePresenter<SignUpView>
    implements ca.zalmerix.newlook.di.SignUpPresenter.SignUpView,
    SignUpPresenter {

  private final ca.zalmerix.newlook.di.SignUpPresenter authManager;
  private final SessionManager sessionManager;
  private final FirebaseAnalytics analytics;
  private final AccountDataSource authRepository;
  private final DataSyncScheduler loginStateStore;

  public SignUpPresenterImpl(AccountDataSource repository, ca.zalmerix.newlook.di.SignUpPresenter manager,
      SessionManager localSessionManager, DataSyncScheduler scheduler, Context context) {
    authRepository = repository;
    authManager = manager;
    sessionManager = localSessionManager;
    loginStateStore = scheduler;
    // The Context is used only to get the analytics instance and is not stored.
    analytics = FirebaseAnalytics.getInstance(context);

    // Logged once per construction, not per signUp call.
    logSignUpAccess();
  }

  private void logSignUpAccess() {
    Bundle params = new Bundle();
    params.putString("sign_up_access", "");
    analytics.logEvent("sign_up_access", params);
  }

  private void saveSession() {
    sessionManager.loadUser(authManager.getCustomer());
    loginStateStore.startSync(false);
  }

  @Override
  public void showProfileStatus(int profileStatus) {
    // profileStatus is not examined, so every status counts as success. The customer is loaded
    // into sessionManager in saveSession and again after the view is notified.
    getView().hideLoading();
    saveSession();
    getView().onSignUpSuccess();
    sessionManager.loadUser(authManager.getCustomer());
  }

  @Override
  public void showError(String message) {
    getView().hideLoading();
    getView().showMessage(message);
  }

  @Override
  public void signUp(String firstName, String lastName, String email, String password, int gender,
      String birthday, String phoneNumber, String postalCode) {
    // Registration must come before the manager's signUp so its callbacks reach this presenter.
    authManager.setView(this);
    getView().showLoading();
    authManager.signUp(firstName, lastName, email, password, gender, birthday, phoneNumber,
        postalCode);
  }

  @Override
  public void showErrorCode(int error) {
    getView().hideLoading();
    // Code 3 marks the password field, 1 the email field, and any other code shows the generic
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
