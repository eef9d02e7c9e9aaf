/*
 * Lets ResultObserver show the error on the view first, then calls onErrorFinished, so subclasses
 * can react after every error that reaches it.
 */
package ca.zalmerix.newlook.utils.rx;

import ca.zalmerix.newlook.base.MvpView;

public abstract class ErrorCompleteObserver<T> extends ResultObserver<T> {

    public ErrorCompleteObserver(MvpView view) {
        super(view);
    }

    @Override
    public void onError(Throwable e) {
        super.onError(e);
        onErrorFinished();

    }

    public abstract void onErrorFinished();

}
