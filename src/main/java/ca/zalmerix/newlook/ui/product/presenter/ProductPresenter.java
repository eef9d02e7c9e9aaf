/*
 * Drives the product screen: loadProduct fetches the detail on an I/O thread, keeps it in the
 * product field and hands it to the view on the main thread, and both wishlist calls reuse that
 * stored product's entity id. Every subscription is added to the disposables container inherited
 * from BasePresenter. A successful loadProduct must therefore come before addToWishlist or
 * removeFromWishlist, since product stays null until then.
 */
package ca.zalmerix.newlook.ui.product.presenter;

import ca.zalmerix.newlook.base.BasePresenter;
import ca.zalmerix.newlook.data.model.ProductDetail;
import ca.zalmerix.newlook.data.repository.ShopDataSource;
import ca.zalmerix.newlook.di.SessionManager;
import ca.zalmerix.newlook.ui.product.contract.ProductContract;
import ca.zalmerix.newlook.utils.rx.Callback;
import ca.zalmerix.newlook.utils.rx.ErrorCompleteObserver;

import io.reactivex.disposables.Disposable;

public class ProductPresenter extends BasePresenter<ProductContract.View> implements ProductContract.Presenter {

    private final SessionManager sessionManager;
    private final ShopDataSource repository;
    /**
     * Set only on a successful loadProduct; null before that and unchanged when a later load
     * fails.
     */
    private ProductDetail product;

    public ProductPresenter(ShopDataSource repository, SessionManager sessionManager) {
        this.repository = repository;
        this.sessionManager = sessionManager;
    }

    @Override
    public void addToWishlist(Callback callback) {
        // Sends the entity id of the last loaded product, not the key that was passed to
        // loadProduct.
        Disposable subscription = repository.addToWishlist(product.getEntityId())
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribeWith(new ErrorCompleteObserver<Boolean>(getView()) {
                    // The success result is ignored; the caller's callback runs only from
                    // onErrorFinished.
                    @Override
                    protected void onSuccess(Boolean result) {

                    }

                    @Override
                    public void onErrorFinished() {
                        callback.run();
                    }
                });

        // Added to the shared disposables container, as every request in this presenter is.
        disposables.add(subscription);
    }

    @Override
    public void loadProduct(String id) {
        // Loading is shown at once; on success hideLoading comes before showProduct, while the
        // error path calls only showError.
        getView().showLoading();

        Disposable subscription = repository.loadProduct(id)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(product -> {
                    // Kept so the wishlist calls can read its entity id later.
                    this.product = product;
                    getView().hideLoading();
                    getView().showProduct(product);
                }, throwable -> {
                    getView().showError();
                });

        disposables.add(subscription);
    }

    @Override
    public boolean isLoggedIn() {
        return sessionManager.isLoggedIn();
    }

    @Override
    public void removeFromWishlist(Callback callback) {
        // Mirrors addToWishlist, using the same stored product id and the same rule for running
        // the callback.
        Disposable subscription = repository.removeFromWishlist(product.getEntityId())
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribeWith(new ErrorCompleteObserver<Boolean>(getView()) {
                    @Override
                    protected void onSuccess(Boolean result) {

                    }

                    @Override
                    public void onErrorFinished() {
                        callback.run();
                    }
                });

        disposables.add(subscription);
    }
}
