/*
 * Treats an HTTP 404 or an AppWarningException as a not-found result and calls only onNotFound,
 * with nothing shown on the view and no onErrorFinished; other errors take the usual
 * ErrorCompleteObserver path.
 */
package ca.zalmerix.newlook.utils.rx;

import ca.zalmerix.newlook.base.MvpView;
import ca.zalmerix.newlook.exceptions.AppWarningException;

public abstract class NotFoundObserver<T> extends ErrorCompleteObserver<T> {
    public NotFoundObserver(MvpView view) {
        super(view);
    }

    @Override
    public void onError(Throwable e) {
        if ((e instanceof retrofit2.HttpException &&
                ((retrofit2.HttpException) e).code() == 404) || e instanceof AppWarningException) {
            onNotFound();
        } else {
            super.onError(e);
        }
    }

    protected abstract void onNotFound();
}
