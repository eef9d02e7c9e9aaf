/*
 * Pairs a photos presenter, which loads photos and adds or removes one by a type string and
 * reports through a Callback, with a view that shows photos as products or an empty state.
 */
package ca.zalmerix.newlook.ui.home.contract;

import ca.zalmerix.newlook.base.BaseView;
import ca.zalmerix.newlook.base.MvpPresenter;
import ca.zalmerix.newlook.data.model.Product;
import ca.zalmerix.newlook.utils.rx.Callback;

import java.util.List;

public interface PhotosContract {

    interface PhotosPresenter extends MvpPresenter<PhotosView> {
        void loadPhotos();
        void addPhoto(Callback callback, String typeChild);
        void removePhoto(Callback callback, String typeChild);
    }

    interface PhotosView extends BaseView {
        void showPhotos(List<Product> products);
        void showNoPhotos();
    }
}
