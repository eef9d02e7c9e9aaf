package ca.zalmerix.newlook.utils.rx;

import ca.zalmerix.newlook.data.response.ErrorResponse;

import d.ad;

import io.c.n;

import java.io.IOException;

public abstract class MessageObserver<T> implements n<T> {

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
    public void a(io.c.b.c_2 d) {

    }

    @Override
    public void a(Throwable e) {
        String message = "Service : Unknown Error";

        if (e instanceof IOException) {
            message = "Service : Network Error";
        } else if (e instanceof g.h_2 && ((g.h_2) e).a() == 400) {
            g.h_2 error = (g.h_2) e;
            ad body = error.b().f();
            message = "Service : " + parseErrorMessage(body);
        } else if (e instanceof g.h_2 && ((g.h_2) e).a() == 401) {
            message = "Service : Failure Authentication";
        }

        i.a.a_2.c(message);
    }

    //region abstract methods
    protected abstract void onSuccess(T data);

    //endregion
}
