/*
 * MVP contract for finding a store. The presenter searches near a latitude and longitude and takes
 * store or brand picks. The view shows loading, region and store lists, and a chosen location or
 * brand, and can ask for the current location.
 */
package ca.zalmerix.newlook.ui.lensesrenewal.contract;

import ca.zalmerix.newlook.base.BaseView;
import ca.zalmerix.newlook.base.MvpPresenter;
import ca.zalmerix.newlook.data.model.Brand;
import ca.zalmerix.newlook.data.model.StoreLocation;

import java.util.List;

public interface StoreLocatorContract {

    interface Presenter extends MvpPresenter<StoreLocatorContract.View> {

        void searchNearby(double lat, double lon);

        void selectStore(StoreLocation item);

        void selectRegion(Brand item);
    }

    interface View extends BaseView {

        void showLoading();

        void showLocation(StoreLocation item, boolean isValid);

        void showBrand(Brand item);

        void showRegions(List<Brand> brands);

        void showStores(List<StoreLocation> stores);

        void requestCurrentLocation();
    }
}
