package ca.zalmerix.newlook.ui.afterauth.contract;

import ca.zalmerix.newlook.base.BaseView2;
import ca.zalmerix.newlook.base.MvpPresenter;
import ca.zalmerix.newlook.data.model.CustomerProfile;

public interface CompleteMissingFieldsContract {

    interface View2 extends BaseView2 {

        void showLoading();

        void showProfile(CustomerProfile profile);

        void showProgress();

        void hideProgress();
    }

    interface Presenter extends MvpPresenter<View2> {
        void saveMissingFields(int gender, String postalcode, String cellNumber, String dob);
    }
}
