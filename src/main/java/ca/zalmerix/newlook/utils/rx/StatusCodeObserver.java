package ca.zalmerix.newlook.utils.rx;

import ca.zalmerix.newlook.data.response.ErrorResponse;

import d.ad;

import java.io.IOException;

public abstract class StatusCodeObserver<T> extends io.c.f.a_2<T> {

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
        int statusCode = 2;
        if (e instanceof IOException) {
            statusCode = 0;
        } else if (e instanceof g.h_2 && ((g.h_2) e).a() == 400) {
            g.h_2 error = (g.h_2) e;
            ad body = error.b().f();
            onErrorMessage(parseErrorMessage(body));
            return;
        } else if (e instanceof g.h_2 && ((g.h_2) e).a() == 401) {
            statusCode = 1;
        }

        onErrorCode(statusCode);
    }

    //region abstract methods
    protected abstract void onSuccess(T data);

    protected abstract void onErrorMessage(String message);

    protected abstract void onErrorCode(int statusCode);
    //endregion
}
