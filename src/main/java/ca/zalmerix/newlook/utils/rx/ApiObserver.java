package ca.zalmerix.newlook.utils.rx;

import ca.zalmerix.newlook.base.BaseView2;
import ca.zalmerix.newlook.data.response.ErrorResponse;

import d.ad;

import java.io.IOException;

public abstract class ApiObserver<T> extends io.c.f.a_2<T> {

    private BaseView2 view;

    public ApiObserver(BaseView2 view) {
        this.view = view;
    }

    private String parseErrorMessage(ad responseBody) {
        try {
            String errorBody = responseBody.f();
            com.google.b.f_2 gson = new com.google.b.f_2();
            ErrorResponse error = gson.a(errorBody, ErrorResponse.class);
            return error.getMessage();
        }  catch (Exception e) {
            return null;
        }
    }

    @Override
    public void b() {

    }

    @Override
    public void a_(T o) {
        onSuccess(o);
    }

    @Override
    public void a(Throwable e) {
        if (e instanceof IOException) {
            view.showNetworkError();
        } else if (e instanceof g.h_2 && ((g.h_2) e).a() == 400) {
            g.h_2 error = (g.h_2) e;
            ad body = error.b().f();
            onErrorMessage(parseErrorMessage(body));
        } else if (e instanceof g.h_2 && ((g.h_2) e).a() == 401) {
            view.showAuthenticationError();
        } else {
            view.showUnknownError();
        }

        //perform finish anyway
        onFinished();
    }

    //region Abstract methods
    protected abstract void onSuccess(T data);

    protected abstract void onErrorMessage(String message);

    protected abstract void onFinished();

    //endregion
}
