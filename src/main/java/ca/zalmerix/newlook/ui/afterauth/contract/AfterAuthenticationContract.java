package ca.zalmerix.newlook.ui.afterauth.contract;

import ca.zalmerix.newlook.base.BaseView2;
import ca.zalmerix.newlook.base.MvpPresenter;

public interface AfterAuthenticationContract {
    interface View2 extends BaseView2 {

        void showCompleteMissingFields();

        void showWelcome();

        void finishOnboarding();
    }

    interface Presenter extends MvpPresenter<View2> {

        void loadState();
    }
}
