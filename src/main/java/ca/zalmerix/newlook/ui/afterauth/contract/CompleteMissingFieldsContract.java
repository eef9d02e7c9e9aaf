package ca.zalmerix.newlook.ui.afterauth.contract;

import ca.zalmerix.newlook.base.BaseView;
import ca.zalmerix.newlook.base.MvpPresenter;
import ca.zalmerix.newlook.data.model.CustomerProfile;

public interface CompleteMissingFieldsContract {

    interface View2 extends BaseView {

        void showLoading();

        void showProfile(CustomerProfile profile);
    }

    interface Presenter extends MvpPresenter<View2> {
        void saveMissingFields(int gender, String postalcode, String cellNumber, String dob);
    }
}
