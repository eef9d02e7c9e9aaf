package ca.zalmerix.newlook.ui.splash;

import ca.zalmerix.newlook.base.BaseView2;
import ca.zalmerix.newlook.base.MvpPresenter;

public interface SplashContract {

    interface Presenter extends MvpPresenter<View2> {

        void checkConnectivity();
    }

    interface View2 extends BaseView2 {
        void showUpdatePrompt();

        void navigateToHome();

        void navigateToLogin();

        void navigateToWelcome();

        void navigateToUpdate();
    }
}
