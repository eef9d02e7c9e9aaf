/*
 * Shows store locations with distances from the user's last known position, plus a list of store
 * regions. The refreshPlaces path fetches once and caches: for a logged-in user with a favourite
 * store id it first loads that store into selectedPlace, then loads stores near lastLocation,
 * falling back to all stores when there is no location or the nearby result is empty; later calls
 * reuse the cached list. showPlaces always puts selectedPlace, when set, at the head of what is
 * shown. Each fetched store gets a distance in kilometres from lastLocation, or -1 when no
 * location is known. selectRegion and searchArea show their results directly and leave the cache
 * untouched.
 */
package ca.zalmerix.newlook.ui.home.presenter;

import android.location.Location;

import ca.zalmerix.newlook.base.BasePresenter;
import ca.zalmerix.newlook.data.model.Brand;
import ca.zalmerix.newlook.data.model.StoreLocation;
import ca.zalmerix.newlook.data.repository.StoreDataSource;
import ca.zalmerix.newlook.di.SessionManager;
import ca.zalmerix.newlook.ui.home.contract.NearbyContract;
import ca.zalmerix.newlook.utils.bus.BusEvents;
import ca.zalmerix.newlook.utils.bus.EventBus;
import ca.zalmerix.newlook.utils.rx.ErrorCompleteObserver;
import ca.zalmerix.newlook.utils.rx.ResultObserver;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

public class NearbyListPresenter extends BasePresenter<NearbyContract.NearbyView> implements NearbyContract.NearbyPresenter {
    private final StoreDataSource locationRepository;
    private final SessionManager session;

    /**
     * Store pinned to the head of the shown list; set from the favourite store load or from a
     * LocationEvent on the bus.
     */
    private StoreLocation selectedPlace;
    /**
     * Cached store list; null until a nearby or all-stores load succeeds, and nothing in this
     * class sets it back to null, so once filled refreshPlaces only re-shows it.
     */
    private List<StoreLocation> places;
    /**
     * Region list from the last getStoreRegions load, kept after it is shown.
     */
    private List<Brand> categories;

    /**
     * Null until updateLocation is called; while null, distances are -1 and refreshPlaces loads
     * all stores rather than nearby ones.
     */
    private Location lastLocation;
    private final EventBus eventBus;

    public NearbyListPresenter(StoreDataSource locationRepository, SessionManager session, EventBus eventBus) {
        this.locationRepository = locationRepository;
        this.session = session;
        this.eventBus = eventBus;
        listenForEvents();
    }

    @Override
    public void updateLocation(Location currentLocation) {
        // Once places is cached, a new location only re-shows the cached list, whose distances
        // were computed from the earlier location.
        lastLocation = currentLocation;

        refreshPlaces();
    }

    @Override
    public void attachView(NearbyContract.NearbyView view) {
        super.attachView(view);

        // Attaching a view loads only the regions; stores are loaded by loadNearby, refreshNearby
        // or updateLocation.
        loadCategories();
    }

    @Override
    public void selectRegion(int regionId) {

        getView().showLoading();

        Disposable disposable = locationRepository.getStoresByRegion(regionId)
                .map(list -> {
                    List<StoreLocation> mlist = new ArrayList<>();
                    for (StoreLocation place : list) {
                        final Location newLocation = new Location("");
                        newLocation.setLatitude(place.getLatitude());
                        newLocation.setLongitude(place.getLongitude());
                        // distanceTo gives metres, so multiplying by 0.001 yields kilometres: 2500
                        // m becomes 2.5; -1 marks an unknown distance.
                        place.setDistance(lastLocation == null ? -1.0f : lastLocation.distanceTo(newLocation) * 0.001f);
                        mlist.add(place);
                    }
                    return mlist;
                })
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribeWith(new ErrorCompleteObserver<List<StoreLocation>>(getView()) {
                    @Override
                    protected void onSuccess(List<StoreLocation> data) {

                        getView().hideLoading();

                        // An empty region result clears the shown stores instead of showing an
                        // empty list.
                        if (data.isEmpty()) {
                            getView().clearNearby();
                        } else {
                            getView().showFoundStores(data);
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
    public void searchArea(String place) {
        getView().showLoading();

        Disposable disposable = locationRepository.searchStores(place)
                .map(list -> {
                    List<StoreLocation> mlist = new ArrayList<>();
                    for (StoreLocation next : list) {
                        final Location newLocation = new Location("");
                        newLocation.setLatitude(next.getLatitude());
                        newLocation.setLongitude(next.getLongitude());
                        next.setDistance(lastLocation == null ? -1.0f : lastLocation.distanceTo(newLocation) * 0.001f);
                        mlist.add(next);
                    }
                    return mlist;
                })
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribeWith(new ErrorCompleteObserver<List<StoreLocation>>(getView()) {
                    @Override
                    protected void onSuccess(List<StoreLocation> data) {

                        getView().hideLoading();

                        if (data.isEmpty()) {
                            getView().clearNearby();
                        } else {
                            getView().showFoundStores(data);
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
    public void loadNearby() {
        // Both loadNearby and refreshNearby go through refreshPlaces, so a refresh also reuses the
        // cached list when there is one.
        refreshPlaces();
    }

    @Override
    public void refreshNearby() {
        refreshPlaces();
    }

    private void refreshPlaces() {
        if (places == null) {
            // a logged-in user's store is loaded first so it can head the list
            Integer storeCode;
            // A logged-in user with no favourite store id gets null here and goes straight to
            // loadPlaces.
            if (session.isLoggedIn()) {
                storeCode = session.getUser().getFavoriteStoreId();
            } else {
                storeCode = null;
            }
            if (storeCode != null) {
                loadNearbyPlace(storeCode);
            } else {
                loadPlaces();
            }
        } else {
            showPlaces(places);
        }
    }

    private void loadCategories() {
        Disposable disposable = locationRepository.getStoreRegions()
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribeWith(new ResultObserver<List<Brand>>(getView()) {
                    @Override
                    protected void onSuccess(List<Brand> data) {
                        // The regions are kept in categories before being shown.
                        categories = data;
                        getView().showNearby(categories);
                    }
                });
        disposables.add(disposable);
    }

    /**
     * Fallback when there is no location or no nearby store; its result is cached even when empty.
     */
    private void loadAllPlaces() {
        Disposable disposable = locationRepository.getAllStores()
                .map(list -> {
                    List<StoreLocation> mlist = new ArrayList<>();
                    for (StoreLocation place : list) {
                        final Location newPlace = new Location("");
                        newPlace.setLatitude(place.getLatitude());
                        newPlace.setLongitude(place.getLongitude());
                        place.setDistance(lastLocation == null ? -1.0f : lastLocation.distanceTo(newPlace) * 0.001f);
                        mlist.add(place);
                    }
                    return mlist;
                })
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribeWith(new ErrorCompleteObserver<List<StoreLocation>>(getView()) {
                    @Override
                    protected void onSuccess(List<StoreLocation> data) {

                        getView().hideLoading();

                        // cache the places
                        places = data;

                        // show the new places
                        showPlaces(data);
                    }

                    @Override
                    public void onErrorFinished() {

                        getView().hideLoading();
                    }
                });

        disposables.add(disposable);
    }

    /**
     * On success the favourite store becomes selectedPlace and the store list is then loaded; on
     * error only the loading indicator is hidden and no store list is requested.
     */
    private void loadNearbyPlace(Integer storeCode) {
        Disposable disposable = locationRepository.getStore(storeCode)
                .map(store -> {
                    final Location newPlace = new Location("");
                    newPlace.setLatitude(store.getLatitude());
                    newPlace.setLongitude(store.getLongitude());
                    // Same kilometre distance as the list loaders, or -1 with no known location.
                    store.setDistance(lastLocation == null ? -1.0f : lastLocation.distanceTo(newPlace) * 0.001f);
                    return store;
                })
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribeWith(new ErrorCompleteObserver<StoreLocation>(getView()) {
                    @Override
                    protected void onSuccess(StoreLocation place) {
                        // cache the place
                        selectedPlace = place;

                        // fetch stores
                        loadPlaces();
                    }

                    @Override
                    public void onErrorFinished() {

                        getView().hideLoading();
                    }
                });

        disposables.add(disposable);
    }

    private void loadNearbyPlaces(Location location) {
        Disposable disposable = locationRepository.getStoresNearby(location.getLatitude(), location.getLongitude())
                .map(list -> {
                    List<StoreLocation> mlist = new ArrayList<>();
                    for (StoreLocation place : list) {
                        final Location newLocation = new Location("");
                        newLocation.setLatitude(place.getLatitude());
                        newLocation.setLongitude(place.getLongitude());
                        place.setDistance(location == null ? -1.0f : location.distanceTo(newLocation) * 0.001f);
                        mlist.add(place);
                    }
                    return mlist;
                })
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribeWith(new ErrorCompleteObserver<List<StoreLocation>>(getView()) {
                    @Override
                    protected void onSuccess(List<StoreLocation> data) {

                        getView().hideLoading();

                        // An empty nearby result is not cached; loadAllPlaces runs instead and
                        // caches its own result.
                        if (data.isEmpty()) {
                            loadAllPlaces();
                        } else {
                            // cache the places
                            places = data;

                            // show the found places
                            showPlaces(data);
                        }
                    }

                    @Override
                    public void onErrorFinished() {

                        getView().hideLoading();
                    }
                });

        disposables.add(disposable);
    }

    private void loadPlaces() {
        // Nearby lookup needs coordinates, so without a stored location all stores are loaded.
        if (lastLocation != null) {
            loadNearbyPlaces(lastLocation);
        } else {
            loadAllPlaces();
        }
    }

    private void listenForEvents() {
        // LocationEvents are used only while a view is attached; the new selectedPlace is not
        // shown until the next showPlaces call.
        disposables.add(eventBus.observe().subscribe(o -> {
            if (isViewAttached()) {
                if (o instanceof BusEvents.LocationEvent) {
                    selectedPlace = ((BusEvents.LocationEvent) o).getStoreLocation();
                }
            }
        }));
    }

    /**
     * Works on a copy so the cached places list is not changed; entries with the selected store's
     * id are removed from the copy, the selected store is inserted at index 0, and its id is
     * passed to the view, or null when no store is selected.
     */
    private void showPlaces(List<StoreLocation> places) {
        List<StoreLocation> list = new ArrayList<>();
        list.addAll(places);
        Integer storeCode = null;
        if (selectedPlace != null) {
            storeCode = (int) selectedPlace.getId();
            for (int i = 0; i < list.size(); i++) {
                if (list.get(i).getId() == selectedPlace.getId()) {
                    list.remove(i);
                }
            }
            list.add(0, selectedPlace);
        }

        getView().showStores(list, storeCode);
    }
}
