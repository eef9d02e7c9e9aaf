package ca.zalmerix.newlook.ui.home.contract;

import ca.zalmerix.newlook.base.BaseView;
import ca.zalmerix.newlook.base.MvpPresenter;
import ca.zalmerix.newlook.data.model.Product;
import ca.zalmerix.newlook.utils.rx.Callback;

import java.util.List;

public interface ListingEditContract {

    interface ListingEditPresenter extends MvpPresenter<ListingEditView> {
        void previewListing();

        boolean hasUnsavedChanges();

        void addListingItem(Callback callback, String id);

        void removeListingItem(Callback callback, String id);

        void updateDescription(String description);

        void saveListing();

        void publishListing();

        void discardChanges();
    }

    interface ListingEditView extends BaseView {

        void showItems(List<Product> products);

        void appendItems(List<Product> products);

        void setSaving(boolean saving);

        void showSaved();

        void showPreview();

        void onLoadComplete(boolean showToast);
    }
}
