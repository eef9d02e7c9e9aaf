/*
 * Sends a password-reset request for an email through AccountDataSource and reports the outcome to
 * the reset view. The request runs on the io scheduler, and its result is observed on the Android
 * main thread, so view calls happen on the UI thread. The subscription is added to disposables
 * from BasePresenter.
 */
package ca.zalmerix.newlook.ui.authentication.presenters;

import ca.zalmerix.newlook.base.BasePresenter;
import ca.zalmerix.newlook.data.repository.AccountDataSource;
import ca.zalmerix.newlook.ui.authentication.contracts.ResetPasswordContract.ResetPasswordPresenter;
import ca.zalmerix.newlook.ui.authentication.contracts.ResetPasswordContract.ResetPasswordView;
import ca.zalmerix.newlook.utils.rx.ErrorCompleteObserver;

public class ResetPasswordPresenterImpl extends BasePresenter<ResetPasswordView>
    implements ResetPasswordPresenter {

  private final AccountDataSource authRepository;

  public ResetPasswordPresenterImpl(AccountDataSource repository) {
    authRepository = repository;
  }

  @Override
  public void sendResetEmail(String email) {
    // Loading is shown before subscribing, and both the success and error branches hide it again.
    getView().showLoading();
    disposables.add(authRepository.resetPassword(email)
        .subscribeOn(io.reactivex.schedulers.Schedulers.io())
        .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
        .subscribeWith(new ErrorCompleteObserver(getView()) {
          // The Boolean's value is not inspected, so any success hides loading and shows the reset
          // dialog.
          protected void onResetSuccess(Boolean result) {
            ResetPasswordPresenterImpl.this.getView().hideLoading();
            ResetPasswordPresenterImpl.this.getView().showResetSuccess();
          }

          // The observer delivers untyped results; this request yields a Boolean
          @Override
          protected void onSuccess(Object result) {
            onResetSuccess((Boolean) result);
          }

          @Override
          public void onErrorFinished() {
            ResetPasswordPresenterImpl.this.getView().hideLoading();
          }
        }));
  }
}
