/*
 * Drives a wishlist screen of products: attaching a view triggers a wishlist load, and the view
 * can add or remove entries by key. Each repository call runs on the io scheduler and reports back
 * on the Android main thread. Each resulting subscription is kept in the inherited disposables, so
 * it shares the presenter's lifecycle. Loading shows a spinner that every outcome of loadPhotos
 * hides again, while add and remove report only through the caller's callback.
 */
package ca.zalmerix.newlook.ui.home.presenter;

import ca.zalmerix.newlook.base.BasePresenter;
import ca.zalmerix.newlook.data.model.Product;
import ca.zalmerix.newlook.data.repository.ShopDataSource;
import ca.zalmerix.newlook.ui.home.contract.PhotosContract;
import ca.zalmerix.newlook.utils.rx.Callback;
import ca.zalmerix.newlook.utils.rx.ErrorCompleteObserver;
import ca.zalmerix.newlook.utils.rx.ExceptionRecoveryObserver;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

public class AccountPresenter extends BasePresenter<PhotosContract.PhotosView>
        implements PhotosContract.PhotosPresenter {

    private final ShopDataSource repository;

    public AccountPresenter(ShopDataSource repository) {
        this.repository = repository;
    }

    /**
     * Loading starts right after super.attachView, so getView() already returns the new view when
     * showLoading runs.
     */
    @Override
    public void attachView(PhotosContract.PhotosView view) {
        super.attachView(view);
        loadPhotos();
    }

    /**
     * Adds the product key to the wishlist. onSuccess ignores the Boolean result, and the caller's
     * callback runs only from onErrorFinished.
     */
    @Override
    public void addPhoto(Callback callback, String key) {
        Disposable subscription = repository.addToWishlist(key)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new ErrorCompleteObserver<Boolean>(getView()) {
                    @Override
                    protected void onSuccess(Boolean res) {}

                    @Override
                    public void onErrorFinished() {
                        callback.run();
                    }
                });
        disposables.add(subscription);
    }

    /**
     * Has three outcomes: a product list is shown, a recoverable error swaps in the no-photos
     * state, or any other error just hides the spinner. Each path ends with hideLoading.
     */
    @Override
    public void loadPhotos() {
        getView().showLoading();
        Disposable subscription = repository.loadWishlist()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new ExceptionRecoveryObserver<List<Product>>(getView()) {
                    @Override
                    protected void onSuccess(List<Product> products) {
                        getView().showPhotos(products);
                        getView().hideLoading();
                    }

                    @Override
                    public void onErrorFinished() {
                        getView().hideLoading();
                    }

                    @Override
                    protected void onRecoverableError() {
                        getView().showNoPhotos();
                        getView().hideLoading();
                    }
                });
        disposables.add(subscription);
    }

    /**
     * Mirrors addPhoto for removal: same threading, the result is ignored on success, and the
     * callback runs from onErrorFinished.
     */
    @Override
    public void removePhoto(Callback callback, String key) {
        Disposable subscription = repository.removeFromWishlist(key)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new ErrorCompleteObserver<Boolean>(getView()) {
                    @Override
                    protected void onSuccess(Boolean res) {}

                    @Override
                    public void onErrorFinished() {
                        callback.run();
                    }
                });
        disposables.add(subscription);
    }

}
