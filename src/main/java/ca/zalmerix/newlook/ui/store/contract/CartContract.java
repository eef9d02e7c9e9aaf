/*
 * Defines the view and presenter roles for a store screen: the presenter shows a store and the
 * signed-in user, saves a favourite store, and tells the view to close.
 */
package ca.zalmerix.newlook.ui.store.contract;

import ca.zalmerix.newlook.base.MvpView;
import ca.zalmerix.newlook.base.MvpPresenter;
import ca.zalmerix.newlook.data.model.CustomerProfile;
import ca.zalmerix.newlook.data.model.StoreLocation;

public interface CartContract {
    interface CartView extends MvpView {
        void showUser(CustomerProfile user);
        void showStore(StoreLocation l);
        void close();
    }

    interface CartPresenter  extends MvpPresenter<CartView> {
        void loadStore(StoreLocation location);
        void setFavoriteStore(Integer id, StoreLocation location);
        boolean isLoggedIn();
    }

}
