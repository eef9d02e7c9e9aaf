package ca.zalmerix.newlook.ui.home.contract;

import ca.zalmerix.newlook.base.BaseView2;
import ca.zalmerix.newlook.base.MvpPresenter;

public interface ConfirmContract {

    interface ConfirmView extends BaseView2 {
    }

    interface ConfirmPresenter extends MvpPresenter<ConfirmView> {
        boolean isConfirmed();
    }
}
