/*
 * Holds the per-eye lens choices for a renewal order and shows the product pair that belongs to
 * that order. attachView calls reset. reset uses the ProductComparison already cached in the
 * session's sort option, or else loads it by the catalog order's id and caches it. applyFilter
 * builds the left-eye CartItem and saveFilter the right. Each writes its item into AppState, where
 * LensCartPresenter and LensCheckoutPresenter read it, and each clears the session lock.
 */
package ca.zalmerix.newlook.ui.lensesrenewal.presenter;

import ca.zalmerix.newlook.base.BasePresenter;
import ca.zalmerix.newlook.data.model.CartItem;
import ca.zalmerix.newlook.data.model.ProductComparison;
import ca.zalmerix.newlook.data.repository.ShopDataSource;
import ca.zalmerix.newlook.di.AppState;
import ca.zalmerix.newlook.ui.lensesrenewal.contract.ReviewContract;
import ca.zalmerix.newlook.utils.rx.ErrorCompleteObserver;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

public class EyeParamsPresenter extends BasePresenter<ReviewContract.View> implements ReviewContract.Presenter {
    private final AppState session;
    private final ShopDataSource repository;
    /**
     * Last item built for each eye, or null when that eye is switched off; the same objects are
     * stored as the session's primary and secondary filters.
     */
    private CartItem leftLens, rightLens;

    public EyeParamsPresenter(ShopDataSource repository, AppState session) {
        super();
        this.session = session;
        this.repository = repository;
    }

    @Override
    public void attachView(ReviewContract.View mvpView) {
        super.attachView(mvpView);
        reset();
    }

    @Override
    public void applyFilter(boolean enabled, String sku, int total) {
        if (enabled) {
            leftLens = new CartItem();
            leftLens.setProductId(sku);
            leftLens.setQty(Integer.toString(total));
            leftLens.setEye("left");
            session.setPrimaryFilter(leftLens);
        } else {
            leftLens = null;
            session.setPrimaryFilter(null);
        }
        // Unlocking makes LensCartPresenter.load request shipping methods again instead of reusing
        // the cached entries, because the product list has changed.
        session.setLocked(false);
    }

    @Override
    public void saveFilter(boolean enabled, String sku, int total) {
        if (enabled) {
            rightLens = new CartItem();
            rightLens.setProductId(sku);
            rightLens.setQty(Integer.toString(total));
            rightLens.setEye("right");
            session.setSecondaryFilter(rightLens);
        } else {
            rightLens = null;
            session.setSecondaryFilter(null);
        }
        session.setLocked(false);
    }

    @Override
    public void reset() {
        // A non-null sort option is the cached comparison, so no request is made; the load branch
        // needs a non-null catalog because it reads its order id.
        if (session.getSortOption() != null) {
            getView().showSelection(session.getCatalog(), session.getSortOption());
            getView().hideLoading();
        } else {
            getView().showLoading();
            Disposable disposable = repository.loadLensOrderProducts(session.getCatalog().getOrderId())
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeWith(new ErrorCompleteObserver<ProductComparison>(getView()) {
                        @Override
                        protected void onSuccess(ProductComparison result) {
                            // Caching here lets the next attach take the first branch and skip the
                            // network call.
                            session.setSortOption(result);
                            getView().hideLoading();
                            getView().showSelection(session.getCatalog(), result);
                        }

                        @Override
                        public void onErrorFinished() {
                            getView().hideLoading();
                        }
                    });
            disposables.add(disposable);
        }
    }
}
