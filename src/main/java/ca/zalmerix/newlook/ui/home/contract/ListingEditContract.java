/*
 * Pairs an editable product list presenter with its view. refresh and loadNextPage page results
 * into showItems and appendItems. The view also passes a search query, flags a listing error and
 * asks for a refresh if one is pending. It reports errors through setHasError and completion
 * through onLoadComplete, whose flag chooses whether a toast is shown. Wishlist changes take a
 * Callback.
 */
package ca.zalmerix.newlook.ui.home.contract;

import ca.zalmerix.newlook.base.BaseView;
import ca.zalmerix.newlook.base.MvpPresenter;
import ca.zalmerix.newlook.data.model.Product;
import ca.zalmerix.newlook.utils.rx.Callback;

import java.util.List;

public interface ListingEditContract {

    interface ListingEditPresenter extends MvpPresenter<ListingEditView> {
        void refreshIfPending();

        boolean isLoggedIn();

        void addToWishlist(Callback callback, String id);

        void removeFromWishlist(Callback callback, String id);

        void setSearchQuery(String query);

        void markListingError();

        void refresh();

        void loadNextPage();
    }

    interface ListingEditView extends BaseView {

        void showItems(List<Product> products);

        void appendItems(List<Product> products);

        void setHasError(boolean listingError);

        void refreshItems();

        void showRefreshing();

        void onLoadComplete(boolean showToast);
    }
}
