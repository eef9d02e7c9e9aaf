/*
 * Declares the MVP contract for the product screen: the presenter loads a product, reports login
 * state and adds to or removes from the wishlist, reporting back through a Callback, while the
 * view shows loading, the product or an error.
 */
package ca.zalmerix.newlook.ui.product.contract;

import ca.zalmerix.newlook.base.BaseView;
import ca.zalmerix.newlook.base.MvpPresenter;
import ca.zalmerix.newlook.data.model.ProductDetail;
import ca.zalmerix.newlook.utils.rx.Callback;

public interface ProductContract {

    interface Presenter extends MvpPresenter<View> {
        void loadProduct(String sku);

        boolean isLoggedIn();

        void addToWishlist(Callback callback);

        void removeFromWishlist(Callback callback);
    }

    interface View extends BaseView {

        void showLoading();

        void showProduct(ProductDetail detail);

        void showError();
    }
}
