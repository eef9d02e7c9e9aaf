package ca.zalmerix.newlook.utils.rx;

import ca.zalmerix.newlook.base.BaseView2;

public abstract class ErrorCompleteObserver<T> extends ResultObserver<T> {

    public ErrorCompleteObserver(BaseView2 view) {
        super(view);
    }

    @Override
    public void a(Throwable e) {
        super.a(e);
        onErrorFinished();

    }

    public abstract void onErrorFinished();

}
