/*
 * Shows the customer's favourite manufacturers and keeps them in step with selection changes. On
 * attach it fetches the favourites list and then subscribes to the event bus. A MakesChangedEvent,
 * as posted by ItemSelectionPresenter.saveSelectedMakes, redraws the list and pushes the new make
 * ids both into the session user and to the shop repository. Searches do not query anything here;
 * they hand a filter string to the shared SessionState.
 */
package ca.zalmerix.newlook.ui.home.presenter;

import ca.zalmerix.newlook.base.BasePresenter;
import ca.zalmerix.newlook.data.model.CustomerProfile;
import ca.zalmerix.newlook.data.model.Manufacturer;
import ca.zalmerix.newlook.data.repository.ShopDataSource;
import ca.zalmerix.newlook.data.repository.UserDataSource;
import ca.zalmerix.newlook.di.SessionManager;
import ca.zalmerix.newlook.di.SessionState;
import ca.zalmerix.newlook.ui.home.contract.SearchContract;
import ca.zalmerix.newlook.utils.bus.BusEvents;
import ca.zalmerix.newlook.utils.bus.EventBus;
import ca.zalmerix.newlook.utils.rx.ErrorCompleteObserver;
import ca.zalmerix.newlook.utils.rx.ResultObserver;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

public class BrandListPresenter extends BasePresenter<SearchContract.SearchView>
        implements SearchContract.SearchPresenter {

    private final UserDataSource brandRepository;
    private final ShopDataSource userRepository;
    private final UserDataSource productRepository;
    private final SessionState manufacturerFilter;
    private final EventBus eventBus;
    private final SessionManager session;

    public BrandListPresenter(UserDataSource brandRepository,
                              UserDataSource productRepository,
                              ShopDataSource userRepository,
                              EventBus eventBus,
                              SessionState manufacturerFilter,
                              SessionManager session) {
        this.brandRepository   = brandRepository;
        this.session           = session;
        this.productRepository = productRepository;
        this.userRepository    = userRepository;
        this.manufacturerFilter = manufacturerFilter;
        this.eventBus = eventBus;
    }

    /**
     * Turns the chosen makes into two parallel arrays: for make ids "12" and "7", makeIds becomes
     * {12, 7} and manufacturerList {"12", "7"}. A make id that is not a decimal integer throws
     * NumberFormatException before any call is made.
     */
    private void loadProducts(List<Manufacturer> manufacturers) {
        CustomerProfile user = session.getUser();
        int[] makeIds = new int[manufacturers.size()];
        String[] manufacturerList = new String[manufacturers.size()];
        for (int i = 0; i < manufacturers.size(); i++) {
            makeIds[i] = Integer.parseInt(manufacturers.get(i).getMakeId());
            manufacturerList[i] = manufacturers.get(i).getMakeId();
        }

        // The session user is updated locally before the remote update, whatever that update's
        // outcome.
        user.setFavoriteMakes(manufacturerList);

        // The returned list is ignored; failures are left to ResultObserver's own handling.
        Disposable subscription =  userRepository.updateMyMakes(makeIds)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new ResultObserver<List<Manufacturer>>(getView()) {
                    @Override
                    protected void onSuccess(List<Manufacturer> products) {}
                });


        disposables.add(subscription);
    }

    /**
     * Events are acted on only while a view is attached, since the handler calls getView()
     * directly. An empty selection shows the empty state yet is still passed to loadProducts,
     * which then sends zero-length arrays.
     */
    private void observeProductEvents() {
        disposables.add(eventBus.observe().subscribe(event -> {
            if (isViewAttached() && event instanceof BusEvents.MakesChangedEvent) {
                List<Manufacturer> items = ((BusEvents.MakesChangedEvent) event).getMakes();
                if (items.isEmpty()) {
                    getView().showEmptyState();
                } else {
                    getView().showResults(items);
                }
                loadProducts(items);
            }
        }));
    }

    @Override
    public void attachView(SearchContract.SearchView view) {
        // clearSearch runs before the bus subscription starts, so the first screen content comes
        // from the stored favourites.
        super.attachView(view);
        clearSearch();
        observeProductEvents();
    }

    /**
     * Puts a manufacturer: prefix before the query and wraps the query in single quotes, so abc
     * becomes manufacturer:'abc'.
     */
    @Override
    public void search(String query) {
        manufacturerFilter.startSearch("manufacturer:"+"'"+query+"'");
    }

    /**
     * Reloads the stored favourites rather than clearing anything. An empty result shows the empty
     * state, otherwise the list is shown, and an error only hides the spinner.
     */
    @Override
    public void clearSearch() {
        getView().showLoading();
        Disposable subscription = userRepository.listFavorites()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new ErrorCompleteObserver<List<Manufacturer>>(getView()) {
                    @Override
                    protected void onSuccess(List<Manufacturer> brands) {
                        getView().hideLoading();
                        if (brands.isEmpty()) {
                            getView().showEmptyState();
                        } else {
                            getView().showResults(brands);
                        }
                    }

                    @Override
                    public void onErrorFinished() {
                        getView().hideLoading();
                    }
                });
        disposables.add(subscription);
    }
}
