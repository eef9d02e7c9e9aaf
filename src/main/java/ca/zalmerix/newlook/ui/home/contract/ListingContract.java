/*
 * Pairs a listings presenter, which loads listings, handles a selection by position and reports
 * login state, with a view that shows a store, a user, a message and a count, or clears the
 * listings.
 */
package ca.zalmerix.newlook.ui.home.contract;

import ca.zalmerix.newlook.base.MvpView;
import ca.zalmerix.newlook.base.MvpPresenter;
import ca.zalmerix.newlook.data.model.CustomerProfile;
import ca.zalmerix.newlook.data.model.StoreLocation;

public interface ListingContract {

    interface ListingPresenter extends MvpPresenter<ListingView> {
        void loadListings();
        void onListingSelected(int position);
        boolean isLoggedIn();
    }

    interface ListingView extends MvpView {

        void showStore(StoreLocation store);

        void showUser(CustomerProfile user);

        void showMessage(String message);

        void showCount(int count);

        void clearListings();
    }
}
