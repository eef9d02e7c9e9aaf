/*
 * Declares a presenter told of each toggle change as a boolean, with an empty view.
 */
package ca.zalmerix.newlook.ui.appointment.contracts;

import ca.zalmerix.newlook.base.MvpView;
import ca.zalmerix.newlook.base.MvpPresenter;

public interface ToggleContract {

    interface TogglePresenter extends MvpPresenter<ToggleView> {
        void onToggleChanged(boolean isChecked);
    }

    interface ToggleView extends MvpView {
    }
}
