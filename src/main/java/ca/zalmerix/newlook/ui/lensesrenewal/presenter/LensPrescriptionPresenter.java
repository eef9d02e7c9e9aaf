/*
 * Manages the three addresses kept in AppState: header as the main address, footer as billing and
 * sidebar as shipping. On attach, a cached header is shown with the toggle state; otherwise the
 * saved address is fetched. When found, it is copied into all three slots with the profile's cell
 * number; when not found, the form is pre-filled from the profile. Pickup stores from
 * SessionStorage are listed on every attach. setAddresses writes the form back according to the
 * two toggles and unlocks the cart when the shipping postcode changes, so shipping methods are
 * fetched again.
 */
package ca.zalmerix.newlook.ui.lensesrenewal.presenter;

import ca.zalmerix.newlook.base.BasePresenter;
import ca.zalmerix.newlook.data.local.cache.SessionStorage;
import ca.zalmerix.newlook.data.model.Address;
import ca.zalmerix.newlook.data.model.CustomerProfile;
import ca.zalmerix.newlook.data.model.PhoneAddress;
import ca.zalmerix.newlook.data.repository.ShopDataSource;
import ca.zalmerix.newlook.di.AppState;
import ca.zalmerix.newlook.di.SessionManager;
import ca.zalmerix.newlook.ui.lensesrenewal.contract.OrderSummaryContract;
import ca.zalmerix.newlook.utils.rx.NotFoundObserver;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

public class LensPrescriptionPresenter extends BasePresenter<OrderSummaryContract.View> implements OrderSummaryContract.Presenter {
    private final AppState session;
    private final SessionManager prescriptionHolder;
    private final ShopDataSource repository;
    private final SessionStorage pickupRepository;

    public LensPrescriptionPresenter(AppState session, SessionManager prescriptionHolder, ShopDataSource repository, SessionStorage pickupRepository) {
        super();
        this.session = session;
        this.prescriptionHolder = prescriptionHolder;
        this.repository = repository;
        this.pickupRepository = pickupRepository;
    }

    /**
     * The raw Address is kept as the session promotion. The PhoneAddress takes its telephone from
     * the profile's cell number. Footer and sidebar get the same object as header, so a change to
     * one shows in all three until setAddresses replaces them.
     */
    private void copyPrescription(Address result) {
        session.setPromotion(result);
        PhoneAddress address = new PhoneAddress();
        address.setFirstname(result.getFirstname());
        address.setLastname(result.getLastname());
        address.setTelephone(prescriptionHolder.getUser().getCellNumber());
        address.setCity(result.getCity());
        address.setCountryId(result.getCountryId());
        address.setRegion(result.getRegion());
        address.setRegionId(result.getRegionId());
        address.setPostcode(result.getPostcode());
        address.setStreet(result.getStreet());
        session.setHeader(address);
        session.getHeader().setTelephone(prescriptionHolder.getUser().getCellNumber());
        session.setFooter(session.getHeader());
        session.setSidebar(session.getHeader());
        getView().showHeader(session.getHeader());
        getView().showFooter(session.getFooter());
        getView().showSidebar(session.getSidebar());
    }

    private void loadState() {
        // A non-null header means the addresses were already set by copyPrescription or
        // setAddresses, so no request is needed.
        if (session.getHeader() != null) {
            getView().showHeader(session.getHeader());
            updateToggles();
        } else {
            fetchOrder();
        }
        // Runs in both branches, on the computation scheduler.
        loadPickupStores();
    }

    private void loadPickupStores() {
        Disposable disposable = pickupRepository.getFilterItemsObservable()
                .subscribeOn(Schedulers.computation())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe((sessions) -> {
                    getView().showItems(sessions);
                });
        disposables.add(disposable);
    }

    private void updateToggles() {
        // A separate billing form is shown only when the billing toggle (visible) is off; a
        // separate shipping form only when the delivery toggle (enabled) is off. setButtons gets
        // enabled first, then visible.
        if (!session.isVisible() && session.getFooter() != null) {
            getView().showFooter(session.getFooter());
        }
        if (!session.isEnabled() && session.getSidebar() != null) {
            getView().showSidebar(session.getSidebar());
        }
        getView().setButtons(session.isEnabled(), session.isVisible());
    }

    public void fetchOrder() {
        getView().showLoading();
        Disposable disposable = repository.getAddress()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new NotFoundObserver<Address>(getView()) {
                    @Override
                    protected void onSuccess(Address result) {
                        // Records whether a saved address was found: true here, false in
                        // onNotFound.
                        session.setRefreshRequired(true);
                        copyPrescription(result);
                        getView().hideLoading();
                    }

                    @Override
                    public void onErrorFinished() {
                        getView().hideLoading();
                    }

                    @Override
                    protected void onNotFound() {
                        // The session addresses stay null, so a later attach fetches again unless
                        // setAddresses has run by then.
                        session.setRefreshRequired(false);
                        CustomerProfile result = prescriptionHolder.getUser();
                        getView().hideLoading();
                        getView().showAddress(result.getFirstname(), result.getLastname(), result.getPostalcode(), result.getCellNumber());
                    }
                });
        disposables.add(disposable);
    }

    @Override
    public void attachView(OrderSummaryContract.View mvpView) {
        super.attachView(mvpView);
        loadState();
    }

    @Override
    public void setAddresses(PhoneAddress address,
                                PhoneAddress sidebarAddress,
                                PhoneAddress footerAddress) {
        // Captured before it is overwritten so the postcodes can be compared below.
        PhoneAddress previousSidebar = session.getSidebar();
        session.setHeader(address);
        // With the delivery toggle on, shipping uses the main address; with the billing toggle on,
        // billing does too. Otherwise the separate form values are used.
        if (session.isEnabled()) {
            session.setSidebar(address);
        } else {
            session.setSidebar(sidebarAddress);
        }
        if (session.isVisible()) {
            session.setFooter(address);
        } else {
            session.setFooter(footerAddress);
        }
        // Postcodes are compared case-insensitively, so "h2x 1y4" and "H2X 1Y4" count as the same
        // and the cart stays locked. A missing previous sidebar counts as a change. Both postcodes
        // must be non-null, and billing changes never unlock.
        boolean changed = previousSidebar == null || !(previousSidebar.getPostcode().toLowerCase().equals(session.getSidebar().getPostcode().toLowerCase()));
        if (changed) {
            session.setLocked(false);
        }
    }

    @Override
    public void toggleSameDeliveryAddress() {
        // Flips the delivery toggle, then refreshes which forms and buttons are shown.
        session.setEnabled(!session.isEnabled());
        updateToggles();
    }

    @Override
    public void toggleSameBillingAddress() {
        session.setVisible(!session.isVisible());
        updateToggles();
    }
}
