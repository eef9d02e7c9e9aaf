package ca.zalmerix.newlook.ui.splash;

import ca.zalmerix.newlook.base.MvpView;
import ca.zalmerix.newlook.base.MvpPresenter;

/**
 * Splash chooses once between the update, home, welcome and login routes.
 */
public interface SplashContract {

    interface Presenter extends MvpPresenter<View> {

        void checkConnectivity();
    }

    interface View extends MvpView {
        void showUpdatePrompt();

        void navigateToHome();

        void navigateToLogin();

        void navigateToWelcome();

        void navigateToUpdate();
    }
}
