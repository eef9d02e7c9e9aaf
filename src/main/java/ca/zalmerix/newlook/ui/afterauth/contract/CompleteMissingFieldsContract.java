/*
 * Links the missing-fields screen to its presenter: saveMissingFields takes gender, postal code,
 * cell number and birth date, while the view shows the profile, progress and the saved result.
 */
package ca.zalmerix.newlook.ui.afterauth.contract;

import ca.zalmerix.newlook.base.MvpView;
import ca.zalmerix.newlook.base.MvpPresenter;
import ca.zalmerix.newlook.data.model.CustomerProfile;

public interface CompleteMissingFieldsContract {

    interface View extends MvpView {

        void onFieldsSaved();

        void showProfile(CustomerProfile profile);

        void showProgress();

        void hideProgress();
    }

    interface Presenter extends MvpPresenter<View> {
        void saveMissingFields(int gender, String postalcode, String cellNumber, String dob);
    }
}
