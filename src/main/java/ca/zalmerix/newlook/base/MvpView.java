/*
 * Callbacks for showing messages and network, authentication or generic errors.
 */
package ca.zalmerix.newlook.base;

public interface MvpView {

    void showMessage(int stringResId);
    void showMessage(String message);

    void showNetworkError();

    void showAuthError();

    void showGenericError();
}
