/*
 * Logs stream failures with Timber instead of showing them, and forwards each item to onSuccess.
 * onError builds one message: network errors, HTTP 400 and 401 get their own text, the 400 using
 * the server's parsed message, and every other failure, such as an HTTP 500, keeps the
 * unknown-error text.
 */
package ca.zalmerix.newlook.utils.rx;

import ca.zalmerix.newlook.data.response.ErrorResponse;

import okhttp3.ResponseBody;

import io.reactivex.Observer;

import java.io.IOException;

public abstract class MessageObserver<T> implements Observer<T> {

    /**
     * Returns null on any exception, so a 400 whose body cannot be read or parsed logs as "Service
     * : null" through string concatenation.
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

    /**
     * The Disposable is not kept, so this observer holds no handle to cancel its own subscription.
     */
    @Override
    public void onSubscribe(io.reactivex.disposables.Disposable d) {

    }

    @Override
    public void onError(Throwable e) {
        String message = "Service : Unknown Error";

        if (e instanceof IOException) {
            message = "Service : Network Error";
        } else if (e instanceof retrofit2.HttpException && ((retrofit2.HttpException) e).code() == 400) {
            retrofit2.HttpException error = (retrofit2.HttpException) e;
            ResponseBody body = error.response().errorBody();
            message = "Service : " + parseErrorMessage(body);
        } else if (e instanceof retrofit2.HttpException && ((retrofit2.HttpException) e).code() == 401) {
            message = "Service : Failure Authentication";
        }

        timber.log.Timber.e(message);
    }

    //region abstract methods
    protected abstract void onSuccess(T data);

    //endregion
}
