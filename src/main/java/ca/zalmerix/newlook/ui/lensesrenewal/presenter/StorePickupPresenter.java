/*
 * Store locator for lens pickup. Choosing a store writes it into AppState's address, which
 * LensCheckoutPresenter uses as the pickup destination. Requests chain into one another: a store
 * id loads the store, which loads its region; selectRegion loads the region's stores and reselects
 * the chosen one by name. The region list and the selected store are fields, so a reattach shows
 * the cached regions and reloads the selected store instead of starting over. On the first attach,
 * a favourite store in the profile is opened; without one, the view is asked for the current
 * location, and searchNearby accepts coordinates.
 */
package ca.zalmerix.newlook.ui.lensesrenewal.presenter;

import ca.zalmerix.newlook.base.BasePresenter;
import ca.zalmerix.newlook.data.model.Brand;
import ca.zalmerix.newlook.data.model.StoreLocation;
import ca.zalmerix.newlook.data.repository.StoreDataSource;
import ca.zalmerix.newlook.di.AppState;
import ca.zalmerix.newlook.di.SessionManager;
import ca.zalmerix.newlook.ui.lensesrenewal.contract.StoreLocatorContract;
import ca.zalmerix.newlook.utils.rx.ErrorCompleteObserver;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

public class StorePickupPresenter extends BasePresenter<StoreLocatorContract.View> implements StoreLocatorContract.Presenter {
    private final StoreDataSource repository;
    private final SessionManager prescriptionHolder;
    private final AppState session;
    /**
     * Region list from loadRegions; null means it has not been loaded yet, which initStores uses
     * to tell the first attach from a reattach.
     */
    private List<Brand> lenses;
    /**
     * Last chosen store, used to reselect it after a reattach and to find its index in a region's
     * list.
     */
    private StoreLocation selectedStore;

    public StorePickupPresenter(StoreDataSource repository, SessionManager prescriptionHolder, AppState session) {
        super();
        this.repository = repository;
        this.prescriptionHolder = prescriptionHolder;
        this.session = session;
    }

    /**
     * Matches by name rather than id and returns the first match, or 0 when none matches. For
     * names [A, B, C], a selected B gives 1 and an unknown D gives 0, so the first store is
     * chosen.
     */
    private int indexOfStore(List<StoreLocation> results, StoreLocation location) {
        for (int i = 0; i < results.size(); ++i) {
            if (results.get(i).getName().equals(location.getName())) {
                return i;
            }
        }
        return 0;
    }

    /**
     * Loads one region by id, then selectRegion loads that region's stores and shows it.
     */
    private void loadStore(long region) {
        getView().showLoading();
        Disposable disposable = repository.getStoreRegion(region)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new ErrorCompleteObserver<Brand>(getView()) {
                    @Override
                    protected void onSuccess(Brand brand) {
                        getView().hideLoading();
                        selectRegion(brand);
                    }

                    @Override
                    public void onErrorFinished() {
                        getView().hideLoading();
                    }
                });
        disposables.add(disposable);
    }

    private void loadStoreById(Integer id) {
        getView().showLoading();
        Disposable disposable = repository.getStore(id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new ErrorCompleteObserver<StoreLocation>(getView()) {
                    @Override
                    protected void onSuccess(StoreLocation store) {
                        // Selecting first sets selectedStore before the store list for the region
                        // arrives, so indexOfStore can find this store in it.
                        selectStore(store);
                        loadStore(store.getRegionId());
                        getView().hideLoading();
                    }

                    @Override
                    public void onErrorFinished() {
                        getView().hideLoading();
                    }
                });
        disposables.add(disposable);
    }

    private void showSelectedStore(StoreLocation store) {
        // known is true only when the profile has a favourite store id that equals this store's
        // id.
        boolean known = prescriptionHolder.getUser().getFavoriteStoreId() != null &&
                (store.getId() == prescriptionHolder.getUser().getFavoriteStoreId());
        getView().showLocation(store, known);
    }

    private void loadStoresFor(Brand brand) {
        getView().showLoading();
        Disposable disposable = repository.getStoresByRegion(brand.getId())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new ErrorCompleteObserver<List<StoreLocation>>(getView()) {
                    @Override
                    protected void onSuccess(List<StoreLocation> stores) {
                        getView().hideLoading();
                        getView().showStores(stores);
                        // With no selected store, index 0 is used; an empty list selects nothing.
                        int index = selectedStore != null ? indexOfStore(stores, selectedStore) : 0;
                        if (!stores.isEmpty()) {
                            selectStore(stores.get(index));
                        }
                    }

                    @Override
                    public void onErrorFinished() {
                        getView().hideLoading();
                    }

                });
        disposables.add(disposable);
    }


    private void loadRegions() {
        getView().showLoading();
        Disposable disposable = repository.getStoreRegions()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new ErrorCompleteObserver<List<Brand>>(getView()) {
                    @Override
                    protected void onSuccess(List<Brand> campaignBrands) {
                        // Cached so that initStores can show the regions again without a request.
                        lenses = campaignBrands;
                        getView().showRegions(campaignBrands);
                        getView().hideLoading();
                    }

                    @Override
                    public void onErrorFinished() {
                        getView().hideLoading();
                    }
                });
        disposables.add(disposable);
    }

    private void initStores() {
        // On the first attach, regions load alongside either the favourite store or a location
        // request. On a reattach, cached regions are shown and the selected store, if any, is
        // reloaded.
        Integer store;
        if (lenses == null) {
            loadRegions();
            store = prescriptionHolder.getUser().getFavoriteStoreId();
            if (store == null) {
                getView().requestCurrentLocation();
            } else {
                loadStoreById(store);
            }
        } else {
            getView().showRegions(lenses);
            if (selectedStore != null) {
                // The id goes through its string form, so 12 becomes "12" and then 12; it must fit
                // in an int.
                store = Integer.parseInt(String.valueOf(selectedStore.getId()));
                loadStoreById(store);
            }
        }
    }

    @Override
    public void attachView(StoreLocatorContract.View mvpView) {
        super.attachView(mvpView);
        initStores();
    }

    @Override
    public void searchNearby(double latitude, double longitude) {
        getView().showLoading();
        Disposable disposable = repository.getStoresNearby(latitude, longitude)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new ErrorCompleteObserver<List<StoreLocation>>(getView()) {
                    @Override
                    protected void onSuccess(List<StoreLocation> stores) {
                        getView().hideLoading();
                        // The first store in the result is selected and its region loaded; an
                        // empty result leaves the selection unchanged.
                        if (!stores.isEmpty()) {
                            selectStore(stores.get(0));
                            loadStore(stores.get(0).getRegionId());
                        }
                    }

                    @Override
                    public void onErrorFinished() {
                        getView().hideLoading();
                    }
                });
        disposables.add(disposable);
    }

    @Override
    public void selectStore(StoreLocation store) {
        // Storing the store in the session makes it the pickup address used at checkout.
        selectedStore = store;
        session.setAddress(store);
        showSelectedStore(store);
    }

    @Override
    public void selectRegion(Brand brand) {
        // The store list arrives later, while the region is shown right away.
        loadStoresFor(brand);
        getView().showBrand(brand);
    }
}
