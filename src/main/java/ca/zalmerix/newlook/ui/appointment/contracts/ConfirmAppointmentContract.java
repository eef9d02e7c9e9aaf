package ca.zalmerix.newlook.ui.appointment.contracts;

import ca.zalmerix.newlook.base.MvpView;
import ca.zalmerix.newlook.base.MvpPresenter;
import ca.zalmerix.newlook.data.model.Brand;
import ca.zalmerix.newlook.data.model.StoreLocation;

import java.util.List;

/**
 * Defines the confirm step's two-way exchange. The view passes search text, a user location and
 * the chosen store and slot to the presenter. The presenter answers with store and slot lists, a
 * single store or slot to show, a request to locate the user, and progress show and hide calls.
 */
public interface ConfirmAppointmentContract {

    interface ConfirmAppointmentPresenter extends MvpPresenter<ConfirmAppointmentView> {
        void onQueryChanged(String query);

        void onLocationSelected(double lat, double lng);

        void onStoreSelected(StoreLocation store);

        void onSlotSelected(Brand slot);
    }

    interface ConfirmAppointmentView extends MvpView {
        void showStores(List<StoreLocation> stores);

        void showSlots(List<Brand> slots);

        void showStore(StoreLocation store, boolean showMessage, boolean isFavorite);

        void showSlot(Brand slot);

        void locateUser();

        void showProgress();

        void hideProgress();
    }
}
