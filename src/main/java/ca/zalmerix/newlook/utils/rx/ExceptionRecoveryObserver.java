/*
 * Diverts an AppErrorException to onRecoverableError alone, so the view shows nothing and
 * onErrorFinished is skipped; every other error takes the ErrorCompleteObserver path of view
 * message then onErrorFinished.
 */
package ca.zalmerix.newlook.utils.rx;

import ca.zalmerix.newlook.base.MvpView;
import ca.zalmerix.newlook.exceptions.AppErrorException;

public abstract class ExceptionRecoveryObserver<T> extends ErrorCompleteObserver<T> {

    public ExceptionRecoveryObserver(MvpView view) {
        super(view);
    }

    @Override
    public void onError(Throwable e) {
        if (e instanceof AppErrorException) {
            onRecoverableError();

        } else {
            super.onError(e);
        }
    }

    protected abstract void onRecoverableError();

}
