/*
 * Pairs a paged product presenter with its view. refresh and loadNextPage drive paging: the view
 * receives the first page through showProducts and later pages through appendProducts. Wishlist
 * changes take a Callback to report their result. The view also shows a user, a cart summary offer
 * and a progress indicator.
 */
package ca.zalmerix.newlook.ui.home.contract;

import ca.zalmerix.newlook.base.BaseView;
import ca.zalmerix.newlook.base.MvpPresenter;
import ca.zalmerix.newlook.data.model.CartSummary;
import ca.zalmerix.newlook.data.model.CustomerProfile;
import ca.zalmerix.newlook.data.model.Product;
import ca.zalmerix.newlook.utils.rx.Callback;

import java.util.List;

public interface ComparisonContract {

    interface ComparisonPresenter extends MvpPresenter<ComparisonView> {
        void refresh();

        void loadNextPage();

        boolean isLoggedIn();

        void onResume();

        void addToWishlist(Callback callback, String productId);

        void removeFromWishlist(Callback callback, String productId);
    }

    interface ComparisonView extends BaseView {

        void showUser(CustomerProfile user);

        void showOffer(CartSummary offer);

        void showProducts(List<Product> products);

        void appendProducts(List<Product> products);
        
        void showProgress();

        void hideProgress();
    }
}
