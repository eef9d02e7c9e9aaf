/*
 * Links the availabilities form to its presenter: the view sends five fields to
 * onBookingRequested, and the presenter fills them back through showBooking, whose phone and email
 * come in a different order. The presenter also reports progress, a sent form or an error message.
 */
package ca.zalmerix.newlook.ui.appointment.contracts;

import ca.zalmerix.newlook.base.MvpView;
import ca.zalmerix.newlook.base.MvpPresenter;

public interface DisponibilitiesContract {

    interface DisponibilitiesPresenter extends MvpPresenter<DisponibilitiesView> {
        void onBookingRequested(String firstname, String lastname, String email, String dob, String phone);
    }

    interface DisponibilitiesView extends MvpView {
        void showBooking(String firstName, String lastName, String phone, String email, String birthdate);

        void showProgress();

        void hideProgress();

        void showFormSent();

        void showError(String message);
    }
}
