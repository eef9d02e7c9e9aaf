/*
 * Runs the final order step. It shows a row for each eye, prepares and shows the address summary,
 * creates the order to get totals, and later submits payment. attachView runs showPrices,
 * showSummary and saveSelection in that order. showSummary must run before saveSelection because
 * it rewrites the shipping address and store id in the search state that createLensOrder sends.
 * The quote id is put into the shared PaymentRequest only after createLensOrder succeeds. submit
 * then adds the card saved by LensSelectionPresenter and calls checkout.
 */
package ca.zalmerix.newlook.ui.lensesrenewal.presenter;

import ca.zalmerix.newlook.base.BasePresenter;
import ca.zalmerix.newlook.data.model.PaymentRequest;
import ca.zalmerix.newlook.data.model.PhoneAddress;
import ca.zalmerix.newlook.data.model.ProductItem;
import ca.zalmerix.newlook.data.model.StoreLocation;
import ca.zalmerix.newlook.data.model.Totals;
import ca.zalmerix.newlook.data.repository.ShopDataSource;
import ca.zalmerix.newlook.di.AppState;
import ca.zalmerix.newlook.ui.lensesrenewal.contract.PaymentContract;
import ca.zalmerix.newlook.utils.rx.ErrorCompleteObserver;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.Locale;

public class LensCheckoutPresenter extends BasePresenter<PaymentContract.View> implements PaymentContract.Presenter {
    /**
     * Built once per presenter and filled over two steps: the quote id from saveSelection, then
     * the credit card in submit.
     */
    private PaymentRequest request = new PaymentRequest();

    private final AppState session;
    private final ShopDataSource repository;

    public LensCheckoutPresenter(AppState session, ShopDataSource repository) {
        super();
        this.session = session;
        this.repository = repository;
    }

    private void saveSelection() {
        getView().showLoading();
        // Copies the id of the order chosen in LensLookupPresenter into the request before it is
        // sent.
        session.getSearchState().setOrderId(session.getCatalog().getOrderId());
        Disposable disposable = repository.createLensOrder(session.getSearchState())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new ErrorCompleteObserver<Totals>(getView()) {
                    @Override
                    protected void onSuccess(Totals result) {
                        // The quote id is kept for submit; if this callback never runs, submit
                        // sends the request without one.
                        request.setQuoteId(result.getQuoteId());
                        getView().hideLoading();
                        getView().showTotals(result);
                    }

                    @Override
                    public void onErrorFinished() {
                        getView().hideLoading();
                    }
                });
        disposables.add(disposable);
    }

    private void showSummary() {
        // Passed as true only when both "same address" toggles from LensPrescriptionPresenter are
        // on.
        boolean visible = session.isVisible() && session.isEnabled();
        boolean pickup = session.getSearchState().getShippingMethod().equals("storepickup_storepickup");
        StoreLocation optician = null;
        if (pickup) {
            // Store pickup ships to the selected store, under the customer's name
            optician = session.getAddress();
            PhoneAddress header = session.getSidebar();
            // The French store address is used only when the default locale's language is "fr";
            // any other language gets the English one.
            String address = Locale.getDefault().getLanguage().equals("fr") ?
                    optician.getAddressFr() : optician.getAddressEn();
            PhoneAddress item = new PhoneAddress();
            // An address of 50 or more characters is cut to its first 49, so 60 characters become
            // 49; an address of 49 characters is kept whole.
            item.setStreet(address.length() >= 50 ? address.substring(0, 49) : address);
            // Name comes from the sidebar (shipping) address, while phone, postcode and city come
            // from the store.
            item.setFirstname(header.getFirstname());
            item.setLastname(header.getLastname());
            item.setTelephone(optician.getPhone());
            item.setPostcode(optician.getZipcode());
            item.setRegionId("76");
            item.setCity(optician.getCity());
            item.setCountryId("CA");
            // Replaces the shipping address that LensCartPresenter sent, so the order created next
            // carries the store's address; session.getAddress() must hold the store picked in
            // StorePickupPresenter.
            session.getSearchState().setShippingAddress(item);
            session.getSearchState().setStoreId(String.valueOf(optician.getId()));
        } else {
            // For delivery, the store id is cleared so that a store chosen earlier is not sent.
            session.getSearchState().setStoreId(null);
        }
        // optician stays null unless pickup was chosen.
        getView().showSummary(visible, session.getSidebar(), session.getFooter(), pickup, optician);
    }

    private void showPrices() {
        // A row is shown only for an eye with an active filter. Names and SKUs come from the
        // cached ProductComparison, so the sort option must be set. Hidden rows get nulls and -1.
        if (session.getPrimaryFilter() != null) {
            ProductItem item = session.getSortOption().getProductLeft();
            getView().showStatus(true, item.getName(), item.getSku(), Integer.parseInt(session.getPrimaryFilter().getQty()));
        } else {
            getView().showStatus(false, null, null, -1);
        }
        if (session.getSecondaryFilter() != null) {
            ProductItem item = session.getSortOption().getProductRight();
            getView().showResult(true, item.getName(), item.getSku(), Integer.parseInt(session.getSecondaryFilter().getQty()));
        } else {
            getView().showResult(false, null, null, -1);
        }
    }

    @Override
    public void attachView(PaymentContract.View mvpView) {
        super.attachView(mvpView);
        showPrices();
        showSummary();
        saveSelection();
    }

    @Override
    public void submit() {
        // The store field holds the CreditCard saved by LensSelectionPresenter.save.
        request.setCreditCard(session.getStore());
        getView().showProgress();
        Disposable disposable = repository.checkout(request)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new ErrorCompleteObserver<Boolean>(getView()) {
                    @Override
                    protected void onSuccess(Boolean success) {
                        // The returned Boolean is not inspected; any success result leads to
                        // showRetry.
                        getView().hideProgress();
                        getView().showRetry();
                    }

                    @Override
                    public void onErrorFinished() {
                        getView().hideProgress();
                    }
                });
        disposables.add(disposable);
    }
}
