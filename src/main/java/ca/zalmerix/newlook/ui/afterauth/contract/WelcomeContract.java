/*
 * The welcome view only receives a first name to show, and its presenter adds no calls beyond the
 * base ones.
 */
package ca.zalmerix.newlook.ui.afterauth.contract;

import ca.zalmerix.newlook.base.MvpView;
import ca.zalmerix.newlook.base.MvpPresenter;

public interface WelcomeContract {
    interface View extends MvpView {
        void showMessage(String firstname);
    }

    interface Presenter extends MvpPresenter<View> {
    }
}
