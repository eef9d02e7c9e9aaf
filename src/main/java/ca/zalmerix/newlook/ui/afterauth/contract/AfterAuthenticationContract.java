/*
 * Pairs the onboarding host view with its presenter: the view shows one of three outcomes, and
 * loadState makes the presenter reload the profile to choose one.
 */
package ca.zalmerix.newlook.ui.afterauth.contract;

import ca.zalmerix.newlook.base.MvpView;
import ca.zalmerix.newlook.base.MvpPresenter;

public interface AfterAuthenticationContract {
    interface View extends MvpView {

        void showCompleteMissingFields();

        void showWelcome();

        void finishOnboarding();
    }

    interface Presenter extends MvpPresenter<View> {

        void loadState();
    }
}
