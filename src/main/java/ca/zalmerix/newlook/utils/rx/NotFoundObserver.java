package ca.zalmerix.newlook.utils.rx;

import ca.zalmerix.newlook.base.BaseView2;
import ca.zalmerix.newlook.exceptions.AppWarningException;

public abstract class NotFoundObserver<T> extends ErrorCompleteObserver<T> {
    public NotFoundObserver(BaseView2 view) {
        super(view);
    }

    @Override
    public void a(Throwable e) {
        if ((e instanceof g.h_2 &&
                ((g.h_2) e).a() == 404) || e instanceof AppWarningException) {
            onNotFound();
        } else {
            super.a(e);
        }
    }

    protected abstract void onNotFound();
}
