package ca.zalmerix.newlook.base;

public interface BaseView2 {

    void showMessage(int stringResId);
    void showMessage(String message);

    void showNetworkError();

    void showAuthError();

    void showGenericError();
}
