package ca.zalmerix.newlook.ui.appointment.contracts;

import ca.zalmerix.newlook.base.BaseView2;
import ca.zalmerix.newlook.base.MvpPresenter;

public interface ToggleContract {

    interface TogglePresenter extends MvpPresenter<ToggleView> {
        void onToggleChanged(boolean isChecked);
    }

    interface ToggleView extends BaseView2 {
    }
}
