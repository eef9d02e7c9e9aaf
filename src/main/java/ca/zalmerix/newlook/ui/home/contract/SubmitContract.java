package ca.zalmerix.newlook.ui.home.contract;

import ca.zalmerix.newlook.base.BaseView2;
import ca.zalmerix.newlook.base.MvpPresenter;

public interface SubmitContract {

    interface SubmitPresenter extends MvpPresenter<SubmitView> {
        void submit();
    }

    interface SubmitView extends BaseView2 {
        void showSubmitted();
    }
}
