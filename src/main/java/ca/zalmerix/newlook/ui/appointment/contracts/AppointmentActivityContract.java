package ca.zalmerix.newlook.ui.appointment.contracts;

import ca.zalmerix.newlook.base.MvpView;
import ca.zalmerix.newlook.base.MvpPresenter;

/**
 * Declares the booking flow's presenter, which reports whether the selection step applies, and a
 * view that adds nothing to MvpView.
 */
public interface AppointmentActivityContract {

    interface AppointmentActivityPresenter extends MvpPresenter<AppointmentActivityView> {
        boolean hasJoinSelection();
    }

    interface AppointmentActivityView extends MvpView {
    }
}
