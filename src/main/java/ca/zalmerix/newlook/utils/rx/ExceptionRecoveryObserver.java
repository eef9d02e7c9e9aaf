package ca.zalmerix.newlook.utils.rx;

import ca.zalmerix.newlook.base.BaseView2;
import ca.zalmerix.newlook.exceptions.AppErrorException;

public abstract class ExceptionRecoveryObserver<T> extends ErrorCompleteObserver<T> {

    public ExceptionRecoveryObserver(BaseView2 view) {
        super(view);
    }

    @Override
    public void a(Throwable e) {
        if (e instanceof AppErrorException) {
            onRecoverableError();

        } else {
            super.a(e);
        }
    }

    protected abstract void onRecoverableError();

}
