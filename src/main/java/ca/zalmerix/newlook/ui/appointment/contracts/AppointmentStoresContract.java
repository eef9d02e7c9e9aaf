/*
 * Pairs the store step's presenter, which receives the selected slots as a list of integers and
 * reports login state, with a view that adds nothing to MvpView.
 */
package ca.zalmerix.newlook.ui.appointment.contracts;

import ca.zalmerix.newlook.base.MvpView;
import ca.zalmerix.newlook.base.MvpPresenter;

import java.util.List;

public interface AppointmentStoresContract {

    interface AppointmentStoresPresenter extends MvpPresenter<AppointmentStoresView> {
        void setSelectedSlots(List<Integer> selectedItems);

        boolean isLoggedIn();
    }

    interface AppointmentStoresView extends MvpView {
    }
}
