/*
 * Fetches the shipping methods for the lens order and splits them into pickup and delivery lists
 * for the view. load reuses the session's cached entries while the session is locked and entries
 * exist; otherwise loadLenses fills the session search state with the active eye items and the
 * three addresses, then requests the methods. A successful load caches the list and sets the lock,
 * which EyeParamsPresenter and LensPrescriptionPresenter clear when inputs change.
 * selectShippingMethod stores the chosen key, which LensCheckoutPresenter reads.
 */
package ca.zalmerix.newlook.ui.lensesrenewal.presenter;

import ca.zalmerix.newlook.base.BasePresenter;
import ca.zalmerix.newlook.data.model.CartItem;
import ca.zalmerix.newlook.data.model.ShippingMethod;
import ca.zalmerix.newlook.data.repository.ShopDataSource;
import ca.zalmerix.newlook.di.AppState;
import ca.zalmerix.newlook.ui.lensesrenewal.contract.LensesRenewalContract;
import ca.zalmerix.newlook.utils.rx.ErrorCompleteObserver;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

public class LensCartPresenter extends BasePresenter<LensesRenewalContract.View> implements LensesRenewalContract.Presenter {
    private final ShopDataSource repository;
    private final AppState session;

    public LensCartPresenter(ShopDataSource repository, AppState session) {
        super();
        this.repository = repository;
        this.session = session;
    }

    /**
     * Exact match of getMethod() against "storepickup" sends a method to the pickup list; every
     * other value goes to delivery, keeping the input order. getMethod() must be non-null because
     * equals is called on it.
     */
    private void showLenses(List<ShippingMethod> results) {
        List<ShippingMethod> pickup = new ArrayList<>();
        List<ShippingMethod> delivery = new ArrayList<>();
        for (int i = 0; i < results.size(); ++i) {
            ShippingMethod method = results.get(i);
            if (method.getMethod().equals("storepickup")) {
                pickup.add(method);
            } else {
                delivery.add(method);
            }
        }
        getView().showExpeditions(delivery, pickup);
    }

    private void loadLenses() {
        getView().showLoading();
        // Only eyes with an active filter are sent, left before right; the list is empty when both
        // eyes are off.
        List<CartItem> filterItems = new ArrayList<>();
        if (session.getPrimaryFilter() != null) {
            filterItems.add(session.getPrimaryFilter());
        }
        if (session.getSecondaryFilter() != null) {
            filterItems.add(session.getSecondaryFilter());
        }
        session.getSearchState().setProducts(filterItems);
        // Header becomes the address, footer the billing address and sidebar the shipping address
        // of the request.
        session.getSearchState().setAddress(session.getHeader());
        session.getSearchState().setBillingAddress(session.getFooter());
        session.getSearchState().setShippingAddress(session.getSidebar());
        Disposable disposable = repository.loadShippingMethods(session.getSearchState())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new ErrorCompleteObserver<List<ShippingMethod>>(getView()) {
                    @Override
                    protected void onSuccess(List<ShippingMethod> lenses) {
                        // Locking together with the cached entries lets load skip this request on
                        // later attaches.
                        session.setLocked(true);
                        session.setEntries(lenses);
                        showLenses(lenses);
                        getView().hideLoading();
                    }

                    @Override
                    public void onErrorFinished() {
                        getView().hideLoading();
                    }
                });
        disposables.add(disposable);
    }


    @Override
    public void attachView(LensesRenewalContract.View mvpView) {
        super.attachView(mvpView);
        load();
    }

    @Override
    public void selectShippingMethod(String key) {
        // The key must be set before LensCheckoutPresenter attaches, since its showSummary calls
        // equals on it and compares it with "storepickup_storepickup".
        session.getSearchState().setShippingMethod(key);
    }

    @Override
    public void load() {
        if (session.isLocked() && session.getEntries() != null) {
            showLenses(session.getEntries());
        } else {
            loadLenses();
        }
    }
}
