package ca.zalmerix.newlook.ui.home.contract;

import ca.zalmerix.newlook.base.BaseView;
import ca.zalmerix.newlook.base.MvpPresenter;
import ca.zalmerix.newlook.data.model.CustomerProfile;

public interface SellerContract {
    interface SellerPresenter extends MvpPresenter<SellerView> {
        void contactSeller(CustomerProfile sellers);
    }

    interface SellerView extends BaseView {
        void showSellerForm();
        void showSeller(CustomerProfile sellers);
    }
}
