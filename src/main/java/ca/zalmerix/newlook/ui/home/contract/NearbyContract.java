/*
 * Pairs a nearby presenter with its view. The view feeds the presenter a region id, a device
 * Location or a typed area to search, and asks it to load or refresh. Results come back as brands,
 * as stores with a favorite store id, as found stores, or as a clear.
 */
package ca.zalmerix.newlook.ui.home.contract;

import android.location.Location;

import ca.zalmerix.newlook.base.BaseView;
import ca.zalmerix.newlook.base.MvpPresenter;
import ca.zalmerix.newlook.data.model.Brand;
import ca.zalmerix.newlook.data.model.StoreLocation;

import java.util.List;

public interface NearbyContract {

    interface NearbyPresenter extends MvpPresenter<NearbyView> {
        void selectRegion(int regionId);

        void updateLocation(Location location);

        void searchArea(String location);

        void loadNearby();

        void refreshNearby();
    }

    interface NearbyView extends BaseView {
        void showNearby(List<Brand> brands);

        void showStores(List<StoreLocation> stores, Integer favoriteStoreId);

        void showFoundStores(List<StoreLocation> stores);

        void clearNearby();
    }
}
