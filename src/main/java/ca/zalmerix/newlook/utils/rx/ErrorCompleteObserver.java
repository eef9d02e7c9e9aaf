package ca.zalmerix.newlook.utils.rx;

import ca.zalmerix.newlook.base.BaseView2;

public abstract class ErrorCompleteObserver<T> extends ResultObserver<T> {

    public ErrorCompleteObserver(BaseView2 view) {
        super(view);
    }

    @Override
    public void onError(Throwable e) {
        super.onError(e);
        onErrorFinished();

    }

    public abstract void onErrorFinished();

}
