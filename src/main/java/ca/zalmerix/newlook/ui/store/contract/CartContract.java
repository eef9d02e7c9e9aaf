package ca.zalmerix.newlook.ui.store.contract;

import ca.zalmerix.newlook.base.MvpView;
import ca.zalmerix.newlook.base.MvpPresenter;
import ca.zalmerix.newlook.data.model.CustomerProfile;
import ca.zalmerix.newlook.data.model.StoreLocation;

public interface CartContract {
    interface CartView extends MvpView {
        void showRequest(CustomerProfile user);
        void showProduct(StoreLocation l);
        void close();
    }

    interface CartPresenter  extends MvpPresenter<CartView> {
        void loadProduct(StoreLocation location);
        void addToCart(Integer id, StoreLocation location);
        boolean isLoggedIn();
    }

}
