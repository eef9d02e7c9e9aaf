package ca.zalmerix.newlook.ui.afterauth.contract;

import ca.zalmerix.newlook.base.BaseView2;
import ca.zalmerix.newlook.base.MvpPresenter;

public interface WelcomeContract {
    interface View2 extends BaseView2 {
        void showMessage(String firstname);
    }

    interface Presenter extends MvpPresenter<View2> {
    }
}
