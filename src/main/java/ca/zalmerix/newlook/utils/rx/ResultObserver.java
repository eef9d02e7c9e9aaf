/*
 * Forwards each item to onSuccess and reports every error on the MvpView: an IOException as a
 * network error, HTTP 400 as the server's own message, 401 as an auth error and anything else as a
 * generic error. It has no completion hook of its own; ErrorCompleteObserver and its subclasses
 * build on this error display.
 */
package ca.zalmerix.newlook.utils.rx;

import ca.zalmerix.newlook.base.MvpView;
import ca.zalmerix.newlook.data.response.ErrorResponse;

import okhttp3.ResponseBody;

import java.io.IOException;

public abstract class ResultObserver<T> extends io.reactivex.observers.DisposableObserver<T> {

    private MvpView view;

    public ResultObserver(MvpView view) {
        this.view = view;
    }

    /**
     * Reads the body as text and pulls the message out through Gson's ErrorResponse mapping; any
     * failure returns null, which is then passed straight to showMessage.
     */
    private String parseErrorMessage(ResponseBody responseBody) {
        try {
            String errorBody = responseBody.string();
            com.google.gson.Gson gson = new com.google.gson.Gson();
            ErrorResponse error = gson.fromJson(errorBody, ErrorResponse.class);
            return error.getMessage();
        }  catch (Exception e) {
            return null;
        }
    }

    @Override
    public void onComplete() {

    }

    @Override
    public void onNext(T o) {
        onSuccess(o);
    }


    @Override
    public void onError(Throwable e) {
        if (e instanceof IOException ) {
            view.showNetworkError();
        } else if (e instanceof retrofit2.HttpException && ((retrofit2.HttpException) e).code() == 400) {
            retrofit2.HttpException error = (retrofit2.HttpException) e;
            ResponseBody body = error.response().errorBody();
            view.showMessage(parseErrorMessage(body));
        } else if (e instanceof retrofit2.HttpException && ((retrofit2.HttpException) e).code() == 401) {
            view.showAuthError();
        } else {
            view.showGenericError();
        }
    }

    //region Abstract methods
    protected abstract void onSuccess(T data);
    //endregion
}
