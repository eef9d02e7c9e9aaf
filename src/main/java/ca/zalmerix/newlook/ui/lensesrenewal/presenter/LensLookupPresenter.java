/*
 * Finds a renewal order by code and stores it as the session catalog, which the other renewal
 * presenters read. select sets the catalog straight from an item the view already has. search
 * loads the order first and then stores and shows it. The ApiObserver callbacks split the results
 * into success, an error message, and onFinished, which shows the empty state.
 */
package ca.zalmerix.newlook.ui.lensesrenewal.presenter;

import ca.zalmerix.newlook.base.BasePresenter;
import ca.zalmerix.newlook.data.model.OrderItem;
import ca.zalmerix.newlook.data.repository.ShopDataSource;
import ca.zalmerix.newlook.di.AppState;
import ca.zalmerix.newlook.ui.lensesrenewal.contract.LensOptionsContract;
import ca.zalmerix.newlook.utils.rx.ApiObserver;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

public class LensLookupPresenter extends BasePresenter<LensOptionsContract.View> implements LensOptionsContract.Presenter {
    private final ShopDataSource repository;
    private final AppState session;

    public LensLookupPresenter(AppState session, ShopDataSource repository) {
        super();
        this.session = session;
        this.repository = repository;
    }

    @Override
    public void select(OrderItem lens) {
        // Replaces the catalog with no network call.
        session.setCatalog(lens);
    }

    @Override
    public void search(String code) {
        getView().showLoading();
        Disposable disposable = repository.loadLensOrder(code)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new ApiObserver<OrderItem>(getView()) {
                    @Override
                    protected void onSuccess(OrderItem lens) {
                        // The catalog is stored before the view is updated, so the screens that
                        // follow see this order.
                        session.setCatalog(lens);
                        getView().showItem(lens);
                        getView().hideLoading();
                    }

                    @Override
                    protected void onErrorMessage(String message) {
                        getView().hideLoading();
                        getView().showMessage(message);
                    }

                    @Override
                    protected void onFinished() {
                        getView().hideLoading();
                        getView().showEmpty();
                    }
                });
        disposables.add(disposable);
    }
}
