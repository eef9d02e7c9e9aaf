/*
 * Runs the home feed: a paged product list, the customer header, the latest order offer and
 * wishlist toggles. Each page load picks its source by login state: customer-based when signed in,
 * a fixed "lookbook" query otherwise. All loads share one page counter, so onResume restarts at
 * page 0 while loadNextPage appends the following page. Attaching a signed-in view also shows the
 * user, fetches the latest order and subscribes to refresh and customer-saved events; a guest view
 * only shows progress. All repository work runs on io and reports on the main thread.
 */
package ca.zalmerix.newlook.ui.home.presenter;

import ca.zalmerix.newlook.base.BasePresenter;
import ca.zalmerix.newlook.data.model.CartSummary;
import ca.zalmerix.newlook.data.model.CustomerProfile;
import ca.zalmerix.newlook.data.model.Product;
import ca.zalmerix.newlook.data.repository.ShopDataSource;
import ca.zalmerix.newlook.di.SessionManager;
import ca.zalmerix.newlook.ui.home.contract.ComparisonContract;
import ca.zalmerix.newlook.utils.bus.BusEvents;
import ca.zalmerix.newlook.utils.bus.EventBus;
import ca.zalmerix.newlook.utils.rx.Callback;
import ca.zalmerix.newlook.utils.rx.ErrorCompleteObserver;
import ca.zalmerix.newlook.utils.rx.ExceptionRecoveryObserver;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

public class FeedPresenter extends BasePresenter<ComparisonContract.ComparisonView>
        implements ComparisonContract.ComparisonPresenter {

    private final ShopDataSource repository;
    private final SessionManager session;
    private final EventBus eventBus;

    /**
     * Index of the last page requested; it is -1 only briefly during a refresh.
     */
    private int pageIndex = 0;

    public FeedPresenter(SessionManager session, ShopDataSource repository, EventBus eventBus) {
        this.repository    = repository;
        this.session       = session;
        this.eventBus      = eventBus;
    }

    /**
     * A refresh sets the counter to -1, so the pre-increment requests page 0; later next-page
     * calls then ask for 1, then 2. Only the chosen branch is evaluated, so each call advances the
     * counter exactly once. The counter advances when the request is built, not when results
     * arrive.
     */
    private void loadPage(boolean refresh) {
        getView().showLoading();
        if (refresh) pageIndex = -1;
        Disposable subscription = (session.isLoggedIn()
                    ? repository.loadByCustomer(session.getUser(), ++pageIndex)
                    : repository.loadByQuery("lookbook", ++pageIndex))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new ErrorCompleteObserver<List<Product>>(getView()) {
                    @Override
                    protected void onSuccess(List<Product> products) {
                        // A refresh replaces the shown products; a next page is appended after
                        // them.
                        if (refresh) getView().showProducts(products);
                        else getView().appendProducts(products);
                        getView().hideLoading();
                    }

                    @Override
                    public void onErrorFinished() {
                        getView().hideLoading();
                    }
                });
        disposables.add(subscription);
    }

    /**
     * Sets up two separate bus subscriptions, each filtering one event type; both join
     * disposables.
     */
    private void observeEvents() {
        Disposable refreshSubscription = eventBus.observe().subscribe(event -> {
            if (event instanceof BusEvents.RefreshEvent) {
                // A RefreshEvent only hides the progress indicator; no reload is started here.
                getView().hideProgress();
            }
        });
        disposables.add(refreshSubscription);

        Disposable savedSubscription = eventBus.observe().subscribe(event -> {
            if (event instanceof BusEvents.CustomerSavedEvent) {
                CustomerProfile profile = ((BusEvents.CustomerSavedEvent) event).getProfile();
                getView().showUser(profile);
            }
        });
        disposables.add(savedSubscription);
    }

    @Override
    public void attachView(ComparisonContract.ComparisonView view) {
        super.attachView(view);
        // Guests get neither the cart load nor the event subscriptions, so customer-saved events
        // do not update their header.
        if (session.isLoggedIn()) {
            getView().showUser(session.getUser());
            loadCart();
            observeEvents();
        } else {
            getView().showProgress();
        }
    }

    /**
     * The result is ignored on success; the caller's callback runs only from onErrorFinished.
     */
    @Override
    public void addToWishlist(Callback callback, String key) {
        Disposable subscription = repository.addToWishlist(key)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new ErrorCompleteObserver<Boolean>(getView()) {
                    @Override
                    protected void onSuccess(Boolean res) {}

                    @Override
                    public void onErrorFinished() {
                        callback.run();
                    }
                });
        disposables.add(subscription);
    }

    @Override
    public void refresh() {
        //ignore
    }

    /**
     * Same pattern as addToWishlist, applied to removal.
     */
    @Override
    public void removeFromWishlist(Callback callback, String key) {
        Disposable subscription = repository.removeFromWishlist(key)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new ErrorCompleteObserver<Boolean>(getView()) {
                    @Override
                    protected void onSuccess(Boolean res) {}

                    @Override
                    public void onErrorFinished() {
                        callback.run();
                    }
                });
        disposables.add(subscription);
    }


    /**
     * Appends the page after the last one requested.
     */
    @Override
    public void loadNextPage() {
        loadPage(false);
    }

    @Override
    public boolean isLoggedIn() {
        return session.isLoggedIn();
    }

    /**
     * Shows the latest order as an offer. A recoverable error is dropped silently, and
     * onErrorFinished hides the loading indicator.
     */
    public void loadCart() {
        Disposable subscription = repository.getLatestOrder()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new ExceptionRecoveryObserver<CartSummary>(getView()) {
                    @Override
                    protected void onSuccess(CartSummary config) {
                        getView().showOffer(config);
                    }

                    @Override
                    protected void onRecoverableError() {}

                    @Override
                    public void onErrorFinished() {
                        getView().hideLoading();
                    }
                });
        disposables.add(subscription);
    }

    /**
     * Every resume reloads from page 0 and replaces the feed.
     */
    @Override
    public void onResume() {
        loadPage(true);
    }
}
