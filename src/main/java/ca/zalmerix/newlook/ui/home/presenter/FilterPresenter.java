/*
 * Prepares a listing screen from the session and a shared OrderController. loadListings first
 * shows the signed-in user and listens for later customer-saved events, or clears the listings for
 * guests. It then reads the controller. With a current page it shows the count and, when the
 * controller is active, a message or a store address depending on its state; without one it
 * requests page 0. The controller is reset at the end of every call, so its page and state are
 * used once.
 */
package ca.zalmerix.newlook.ui.home.presenter;

import ca.zalmerix.newlook.base.BasePresenter;
import ca.zalmerix.newlook.data.model.CustomerProfile;
import ca.zalmerix.newlook.di.OrderController;
import ca.zalmerix.newlook.di.SessionManager;
import ca.zalmerix.newlook.ui.home.contract.ListingContract;
import ca.zalmerix.newlook.utils.bus.BusEvents;
import ca.zalmerix.newlook.utils.bus.EventBus;

import io.reactivex.disposables.Disposable;

public class FilterPresenter extends BasePresenter<ListingContract.ListingView>
        implements ListingContract.ListingPresenter {

    private final OrderController filterStore;
    private final SessionManager session;
    private final EventBus eventBus;

    public FilterPresenter(SessionManager session, EventBus eventBus,
                           OrderController filterStore) {
        this.session  = session;
        this.eventBus = eventBus;
        this.filterStore = filterStore;
    }

    /**
     * Each call adds another bus subscription, and loadListings makes one such call each time it
     * runs for a signed-in user.
     */
    private void observeFilterEvents() {
        Disposable subscription = eventBus.observe().subscribe(event -> {
            if (event instanceof BusEvents.CustomerSavedEvent) {
                CustomerProfile profile = ((BusEvents.CustomerSavedEvent) event).getProfile();
                getView().showUser(profile);
            }
        });
        disposables.add(subscription);
    }

    /**
     * Only records the requested page in the controller; nothing is shown until the next
     * loadListings.
     */
    @Override
    public void onListingSelected(int item) {
        filterStore.setRequestedPage(item);
    }

    @Override
    public void loadListings() {
        if (session.isLoggedIn()) {
            getView().showUser(session.getUser());
            observeFilterEvents();
        } else {
            getView().clearListings();
        }
        if (filterStore.hasCurrentPage()) {
            getView().showCount(filterStore.getCurrentPage());
            if (filterStore.isActive()) {
                // State 1 shows the controller's message and state 2 its address; any other state
                // shows nothing beyond the count.
                switch (filterStore.getState()) {
                case 1:
                    getView().showMessage(filterStore.getMessage());
                    break;
                case 2:
                    getView().showStore(filterStore.getAddress());
                    break;
                }
            }
        } else {
            onListingSelected(0);
        }
        // Runs on both branches, including after the page 0 request.
        filterStore.reset();
    }

    @Override
    public boolean isLoggedIn() {
        return session.isLoggedIn();
    }
}
