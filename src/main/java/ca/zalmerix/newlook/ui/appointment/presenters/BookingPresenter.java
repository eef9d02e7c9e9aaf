/*
 * Drives the store and slot step of booking, keeps the chosen store and slot in step, and saves
 * their codes in the shared ProfileRequest. Attaching the view runs loadInitialData, which fetches
 * the slot list once and picks a store from a preselected id, the user's favourite store or the
 * user's location. Selecting a store loads its slot, and selecting a slot reloads that slot's
 * stores and reselects the current store by name. One store lookup therefore walks through
 * loadAdvisor, loadAppointment, onSlotSelected and loadAdvisors. Each request runs on the io
 * scheduler and reports on the main thread.
 */
package ca.zalmerix.newlook.ui.appointment.presenters;

import ca.zalmerix.newlook.base.BasePresenter;
import ca.zalmerix.newlook.data.model.Brand;
import ca.zalmerix.newlook.data.model.StoreLocation;
import ca.zalmerix.newlook.data.repository.StoreDataSource;
import ca.zalmerix.newlook.di.ProfileRequest;
import ca.zalmerix.newlook.di.SessionManager;
import ca.zalmerix.newlook.ui.appointment.contracts.ConfirmAppointmentContract.ConfirmAppointmentPresenter;
import ca.zalmerix.newlook.ui.appointment.contracts.ConfirmAppointmentContract.ConfirmAppointmentView;
import ca.zalmerix.newlook.utils.rx.ErrorCompleteObserver;

import java.util.List;

public class BookingPresenter extends BasePresenter<ConfirmAppointmentView> implements ConfirmAppointmentPresenter
{

    // Slots loaded from the backend, reused when the view is attached again.
    private List<Brand> timeSlots;

    // Last selected store; it is selected again by name when the store list reloads.
    private StoreLocation selectedAdvisor;

    // Store id to preselect when the view is attached.
    private String preselectedAdvisorId;

    private final StoreDataSource appointmentService;
    private final SessionManager session;
    private final ProfileRequest repository;

    public BookingPresenter(StoreDataSource appointmentService, SessionManager session, ProfileRequest repository)
    {
        this.appointmentService = appointmentService;
        this.session = session;
        this.repository = repository;
    }

    @Override
    public void onStoreSelected(StoreLocation store)
    {
        // Remembered so loadAdvisors can reselect it by name after a reload and loadInitialData
        // can fetch it again by id on a later attach.
        this.selectedAdvisor = store;

        // Persist the store code of the selected location.
        repository.setStoreCode(store.getCode());
        showAdvisor(store);
    }

    /**
     * Starts the store reload before saving the slot id and showing the slot; the reload finishes
     * later on the main thread and calls onStoreSelected again.
     */
    @Override
    public void onSlotSelected(Brand slot)
    {
        // Once a slot is selected, we fetch the stores of that slot.
        loadAdvisors(slot);

        // Persist the id of the selected slot.
        repository.setRegion(String.valueOf(slot.getId()));
        getView().showSlot(slot);
    }

    /**
     * Runs on every attach; loadInitialData uses the cached state to decide what must be fetched.
     */
    @Override
    public void attachView(ConfirmAppointmentView view)
    {
        super.attachView(view);
        loadInitialData();
    }

    /**
     * Only stored; it takes effect on the next loadInitialData while no slots are cached, and must
     * then be a decimal integer or Integer.parseInt throws NumberFormatException.
     */
    @Override
    public void onQueryChanged(String query)
    {
        preselectedAdvisorId = query;
    }

    /**
     * Fetches the stores near the coordinates, selects the first one returned and loads its
     * region's slot; an empty result only hides progress.
     */
    @Override
    public void onLocationSelected(double lat, double lng)
    {
        getView().showProgress();
        io.reactivex.disposables.Disposable disposable = appointmentService
                .getStoresNearby(lat, lng)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribeWith(new ErrorCompleteObserver(getView())
                {
                    @Override
                    protected void onSuccess(Object stores)
                    {
                        // Unchecked cast: the data source must emit a List of StoreLocation.
                        onStoresLoaded((List<StoreLocation>) stores);
                    }

                    @Override
                    public void onErrorFinished()
                    {
                        getView().hideProgress();
                    }

                    private void onStoresLoaded(List<StoreLocation> stores)
                    {
                        getView().hideProgress();
                        if (!stores.isEmpty())
                        {
                            onStoreSelected(stores.get(0));
                            // Load the slot of the closest store's region.
                            loadAppointment(stores.get(0).getRegionId());
                        }
                    }
                });
        // Added to the disposables inherited from BasePresenter.
        disposables.add(disposable);
    }

    /**
     * Matches by name, not id, and returns the first match; with no match it returns 0. Example:
     * names [A, B, C] with B selected give 1, and with D selected give 0.
     */
    private int indexOfAdvisor(List<StoreLocation> stores, StoreLocation selectedAdvisor)
    {
        for (int i = 0; i < stores.size(); i++)
        {
            if (stores.get(i).getName().equals(selectedAdvisor.getName()))
            {
                return i;
            }
        }
        return 0;
    }

    /**
     * On the first attach the slot list is requested, and the store comes from a preselected id,
     * else the logged-in user's favourite store, else the user's location. On later attaches the
     * cached slots are shown and the selected store, if any, is fetched again by its id.
     */
    private void loadInitialData()
    {
        Integer favAdvId = null;
        String regionId;

        // The slots are only requested once; afterwards the cached list is shown.
        if (timeSlots == null)
        {
            loadTimeSlots();

            // If a user is already logged in, his favorite store is selected by default.
            if (session.isLoggedIn())
            {
                // Stays null for guests and for users without a favourite store.
                favAdvId = session.getUser().getFavoriteStoreId();
            }

            // Without a preselected store id, fall back to the favorite store, if any.
            if (preselectedAdvisorId == null)
            {
                if (favAdvId != null)
                {
                    loadAdvisor(favAdvId);
                }
                else
                {
                    // No store id is known, so the view is asked to locate the user.
                    getView().locateUser();
                }
            }
            // A preselected store id takes precedence over the favorite store.
            else
            {
                regionId = preselectedAdvisorId;
                loadAdvisor(Integer.parseInt(regionId));
            }
        }
        else
        {
            getView().showSlots(timeSlots);
            // Reload the previously selected store, if any.
            if (selectedAdvisor != null)
            {
                // The selected store's id becomes the int passed to loadAdvisor.
                regionId = String.valueOf(selectedAdvisor.getId());
                loadAdvisor(Integer.parseInt(regionId));
            }
        }
    }

    /**
     * Requests the slot list; on success it is cached in timeSlots, so later attaches skip this
     * request.
     */
    private void loadTimeSlots()
    {
        getView().showProgress();
        io.reactivex.disposables.Disposable disposable = appointmentService
                .getStoreRegions()
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribeWith(new ErrorCompleteObserver(getView())
                {
                    @Override
                    protected void onSuccess(Object slots)
                    {
                        onTimeSlotsLoaded((List<Brand>) slots);
                    }

                    @Override
                    public void onErrorFinished()
                    {
                        getView().hideProgress();
                    }

                    private void onTimeSlotsLoaded(List<Brand> appointments)
                    {
                        timeSlots = appointments;
                        getView().showSlots(timeSlots);
                        getView().hideProgress();
                    }
                });
        disposables.add(disposable);
    }

    /**
     * Loads and shows a slot's stores, then selects the store whose name matches the previous
     * selection, else the first store.
     */
    private void loadAdvisors(Brand slot)
    {
        getView().showProgress();
        io.reactivex.disposables.Disposable disposable = appointmentService
                .getStoresByRegion(slot.getId())
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribeWith(new ErrorCompleteObserver(getView())
                {
                    @Override
                    protected void onSuccess(Object stores)
                    {
                        onStoresLoaded((List<StoreLocation>) stores);
                    }

                    @Override
                    public void onErrorFinished()
                    {
                        getView().hideProgress();
                    }

                    private void onStoresLoaded(List<StoreLocation> storeLocations)
                    {
                        getView().hideProgress();
                        getView().showStores(storeLocations);

                        int advisorIndex;
                        if (selectedAdvisor != null)
                        {
                            advisorIndex = indexOfAdvisor(storeLocations, selectedAdvisor);
                        }
                        else
                        {
                            // Without a previously selected store, the first on the list is chosen.
                            advisorIndex = 0;
                        }

                        // The previously selected store is kept if it is on the new list,
                        // otherwise the first store is selected.
                        if (!storeLocations.isEmpty())
                        {
                            // An empty list selects nothing and leaves selectedAdvisor as it was.
                            onStoreSelected(storeLocations.get(advisorIndex));
                        }
                    }
                });
        disposables.add(disposable);
    }

    /**
     * Fetches one store by id, selects it and loads its region's slot, which in turn reloads that
     * region's store list.
     */
    private void loadAdvisor(Integer advisorId)
    {
        getView().showProgress();
        io.reactivex.disposables.Disposable disposable = appointmentService
                .getStore(advisorId)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribeWith(new ErrorCompleteObserver(getView())
                {
                    @Override
                    protected void onSuccess(Object store)
                    {
                        onStoreLoaded((StoreLocation) store);
                    }

                    protected void onStoreLoaded(StoreLocation selectedAdvisor)
                    {
                        onStoreSelected(selectedAdvisor);
                        loadAppointment(selectedAdvisor.getRegionId());
                        getView().hideProgress();
                    }

                    @Override
                    public void onErrorFinished()
                    {
                        getView().hideProgress();
                    }
                });
        disposables.add(disposable);
    }

    /**
     * Loads one slot by region id and passes it to onSlotSelected, which saves the slot and
     * reloads its stores.
     */
    private void loadAppointment(long regionId)
    {
        getView().showProgress();
        io.reactivex.disposables.Disposable disposable = appointmentService
                .getStoreRegion(regionId)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribeWith(new ErrorCompleteObserver(getView())
                {
                    @Override
                    protected void onSuccess(Object brand)
                    {
                        onBrandLoaded((Brand) brand);
                    }

                    @Override
                    public void onErrorFinished()
                    {
                        getView().hideProgress();
                    }

                    protected void onBrandLoaded(Brand slot)
                    {
                        // Progress is hidden before onSlotSelected, which shows it again for the
                        // store reload.
                        getView().hideProgress();
                        onSlotSelected(slot);
                    }
                });
        disposables.add(disposable);
    }

    /**
     * favoriteStore is true only for a logged-in user whose favourite id is set and equals the
     * store's id; the null check runs before the comparison.
     */
    private void showAdvisor(StoreLocation selectedAdvisor)
    {
        boolean favoriteStore = session.isLoggedIn()
                && session.getUser().getFavoriteStoreId() != null
                && selectedAdvisor.getId() == session.getUser().getFavoriteStoreId();

        getView()
                .showStore(selectedAdvisor,
                        favoriteStore,
                        session.isLoggedIn());
    }
}
