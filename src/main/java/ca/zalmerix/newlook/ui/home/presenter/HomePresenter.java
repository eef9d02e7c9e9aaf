/*
 * Loads pages of products into a listing view and sends wishlist changes to the repository.
 * refresh and loadNextPage choose between a free-text search, used while searchQuery is non-null,
 * and a source picked by the stored current page setting; both paths share one page counter. Each
 * repository request runs on the io scheduler, reports on the Android main thread, and is added to
 * the inherited disposables. attachView sets the view's error flag and then starts the first
 * refresh, and bus refresh events are passed on to the view.
 */
package ca.zalmerix.newlook.ui.home.presenter;

import ca.zalmerix.newlook.base.BasePresenter;
import ca.zalmerix.newlook.data.model.Product;
import ca.zalmerix.newlook.data.repository.ShopDataSource;
import ca.zalmerix.newlook.di.SessionManager;
import ca.zalmerix.newlook.di.SessionState;
import ca.zalmerix.newlook.ui.home.contract.ListingEditContract;
import ca.zalmerix.newlook.utils.bus.BusEvents;
import ca.zalmerix.newlook.utils.bus.EventBus;
import ca.zalmerix.newlook.utils.helpers.AccountHelper;
import ca.zalmerix.newlook.utils.rx.Callback;
import ca.zalmerix.newlook.utils.rx.ErrorCompleteObserver;

import io.reactivex.disposables.Disposable;

import java.util.List;

public class HomePresenter extends BasePresenter<ListingEditContract.ListingEditView> implements ListingEditContract.ListingEditPresenter {
    private final ShopDataSource repository;
    private final SessionState settings;
    private final AccountHelper navigator;

    /**
     * Index of the last page requested; resets set it to -1 so the pre-increment in the loaders
     * asks for page 0.
     */
    private int pageIndex = 0;
    /**
     * Null means setting-based loading; any non-null value, even an empty one, sends refresh and
     * loadNextPage through searchItems.
     */
    private String searchQuery;

    private final EventBus eventBus;
    private final SessionManager session;

    public HomePresenter(SessionManager session, ShopDataSource repository, AccountHelper navigator, SessionState settings, EventBus eventBus) {
        this.repository = repository;
        this.session = session;
        this.navigator = navigator;
        this.settings = settings;
        this.eventBus = eventBus;
        // The bus subscription is made in the constructor, so it exists before any view is
        // attached and is held in the same disposables as the loads.
        subscribeToEvents();
    }

    @Override
    public void attachView(ListingEditContract.ListingEditView view) {
        super.attachView(view);

        // The error flag is set before refresh starts, so the view has it before any items arrive.
        getView().setHasError(navigator.hasListingError());

        refresh();
    }

    private void loadItems(final boolean reset) {

        getView().showLoading();

        // Example: after pages 0, 1 and 2 were loaded, a reset sets -1 and the increment below
        // requests page 0 again.
        if (reset) {
            pageIndex = -1;
        }

        io.reactivex.Observable<List<Product>> loadItems;

        // 1 loads by the stored filter items, 2 by the stored store, 3 by the stored search term;
        // any other value goes to the customer page or, for users not logged in, to loadByQuery
        // with an empty query.
        switch (settings.getCurrentPage()) {
            case 1:
                loadItems = repository.loadByFilters(settings.getItems(), ++pageIndex);
                break;
            case 2:
                loadItems = repository.loadByCategory(settings.getStore(), ++pageIndex);
                break;
            case 3:
                loadItems = repository.searchPage(settings.getSearchTerm(), ++pageIndex);
                break;
            default:
                if (session.isLoggedIn()) {
                    loadItems = repository.loadByCustomerPage(session.getUser(), ++pageIndex);
                } else {
                    loadItems = repository.loadByQuery("", ++pageIndex);
                }
                break;
        }

        Disposable disposable = loadItems
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribeWith(new ErrorCompleteObserver<List<Product>>(getView()) {
                    @Override
                    protected void onSuccess(List<Product> items) {
                        // A reset replaces the shown list; otherwise the page is appended below
                        // the items already shown.
                        if (reset) {
                            getView().showItems(items);
                        } else {
                            getView().appendItems(items);
                        }

                        getView().hideLoading();
                    }

                    // Only the loading indicator is cleared here; pageIndex stays advanced, so the
                    // next loadNextPage asks for the page after the one that failed.
                    @Override
                    public void onErrorFinished() {


                        getView().hideLoading();
                    }
                });
        disposables.add(disposable);
    }

    /**
     * Same page logic as loadItems, but always calls loadByQuery with the given query, whatever
     * the current page setting is.
     */
    private void searchItems(final boolean reset, String query) {

        getView().showLoading();

        if (reset) {
            pageIndex = -1;
        }

        Disposable disposable = repository.loadByQuery(query, ++pageIndex)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribeWith(new ErrorCompleteObserver<List<Product>>(getView()) {
                    @Override
                    protected void onSuccess(List<Product> items) {
                        if (reset) {
                            getView().showItems(items);
                        } else {
                            getView().appendItems(items);
                        }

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
    public void setSearchQuery(String q) {
        // Only stores the query; it takes effect on the next refresh or loadNextPage, and setting
        // null returns to setting-based loading.
        searchQuery = q;
    }

    /**
     * onSuccess ignores the Boolean result; the caller's callback is run from onErrorFinished.
     */
    @Override
    public void removeFromWishlist(final Callback success, String sku) {
        Disposable disposable = repository.removeFromWishlist(sku)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribeWith(new ErrorCompleteObserver<Boolean>(getView()) {
                    @Override
                    protected void onSuccess(Boolean result) {
                    }

                    @Override
                    public void onErrorFinished() {

                        success.run();
                    }
                });
        disposables.add(disposable);
    }

    @Override
    public void addToWishlist(final Callback success, String pid) {
        // Mirrors removeFromWishlist: the result is ignored and the callback runs from
        // onErrorFinished.
        Disposable disposable = repository.addToWishlist(pid)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribeWith(new ErrorCompleteObserver<Boolean>(getView()) {
                    @Override
                    protected void onSuccess(Boolean result) {

                    }

                    @Override
                    public void onErrorFinished() {

                        success.run();
                    }
                });
        disposables.add(disposable);
    }

    @Override
    public void markListingError() {

        navigator.markListingError();
    }

    @Override
    public void refresh() {
        if (searchQuery != null) {
            searchItems(true, searchQuery);
        } else {
            loadItems(true);
        }
    }

    @Override
    public void loadNextPage() {
        if (searchQuery != null) {
            searchItems(false, searchQuery);
        } else {
            loadItems(false);
        }
    }

    @Override
    public void refreshIfPending() {
        // Acts only while canLoadMore is false: it reloads from page 0, shows the refreshing
        // indicator, then sets the flag true so further calls do nothing until it is false again.
        if (!settings.isCanLoadMore()) {
            refresh();
            getView().showRefreshing();
            settings.setCanLoadMore(true);
        }
    }

    @Override
    public boolean isLoggedIn() {
        return session.isLoggedIn();
    }

    private void subscribeToEvents() {
        // No scheduler is set on this subscription; only RefreshEvent is acted on, by asking the
        // view to refresh its items, and other events are ignored.
        Disposable disposable = eventBus.observe().subscribe(o -> {
            if (o instanceof BusEvents.RefreshEvent) {
                getView().refreshItems();
            }
        });
        disposables.add(disposable);
    }
}
