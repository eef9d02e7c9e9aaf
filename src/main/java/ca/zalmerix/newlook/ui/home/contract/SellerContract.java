/*
 * Pairs a presenter that saves a customer profile with a view that shows a profile and is told
 * when a profile is saved.
 */
package ca.zalmerix.newlook.ui.home.contract;

import ca.zalmerix.newlook.base.BaseView;
import ca.zalmerix.newlook.base.MvpPresenter;
import ca.zalmerix.newlook.data.model.CustomerProfile;

public interface SellerContract {
    interface SellerPresenter extends MvpPresenter<SellerView> {
        void saveProfile(CustomerProfile profile);
    }

    interface SellerView extends BaseView {
        void onProfileSaved();
        void showProfile(CustomerProfile profile);
    }
}
