/*
 * Lists the customer's orders split into two groups, processing and completed. Attaching a view
 * subscribes to the event bus before the first load, so any later OrderChangedEvent triggers a
 * full reload. Each load fetches all orders on the io scheduler and hides the spinner on the main
 * thread. It then partitions the list and hands both groups to the view.
 */
package ca.zalmerix.newlook.ui.home.presenter;

import ca.zalmerix.newlook.base.BasePresenter;
import ca.zalmerix.newlook.data.model.OrderSummary;
import ca.zalmerix.newlook.data.repository.ShopDataSource;
import ca.zalmerix.newlook.ui.home.contract.FavoritesContract;
import ca.zalmerix.newlook.utils.bus.BusEvents;
import ca.zalmerix.newlook.utils.bus.EventBus;
import ca.zalmerix.newlook.utils.rx.ExceptionRecoveryObserver;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

public class CategoryPresenter extends BasePresenter<FavoritesContract.FavoritesView>
        implements FavoritesContract.FavoritesPresenter {

    private final ShopDataSource repository;
    private final EventBus eventBus;

    public CategoryPresenter(ShopDataSource repository, EventBus eventBus) {
        this.repository = repository;
        this.eventBus   = eventBus;
    }

    /**
     * Order status "4" marks a completed order; every other status, such as "1" or "3", counts as
     * processing. A status string that is not an integer throws NumberFormatException inside
     * onSuccess. Within each group, orders keep their input order.
     */
    private void splitByCategory(List<OrderSummary> orders) {
        List<OrderSummary> completed = new ArrayList<>();
        List<OrderSummary> processing = new ArrayList<>();
        for (int i = 0; i < orders.size(); i++) {
            if (Integer.parseInt(orders.get(i).getOrderStatus())==4) {
                completed.add(orders.get(i));
            } else {
                processing.add(orders.get(i));
            }
        }

        // The view takes processing first and completed second.
        getView().showFavorites(processing, completed);
    }

    private void observeEvents() {
        Disposable subscription = eventBus.observe().subscribe(event -> {
            // The isViewAttached check keeps an event from reaching a detached view.
            if (event instanceof BusEvents.OrderChangedEvent && isViewAttached()) {
                loadFavorites();
            }
        });
        disposables.add(subscription);
    }

    @Override
    public void attachView(FavoritesContract.FavoritesView view) {
        super.attachView(view);
        observeEvents();
        loadFavorites();
    }

    /**
     * A recoverable error shows the no-favourites state; any other error only hides the spinner.
     */
    @Override
    public void loadFavorites() {
        getView().showLoading();
        Disposable subscription = repository.listOrders()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new ExceptionRecoveryObserver<List<OrderSummary>>(getView()) {
                    @Override
                    protected void onSuccess(List<OrderSummary> orders) {
                        getView().hideLoading();
                        splitByCategory(orders);
                    }

                    @Override
                    protected void onRecoverableError() {
                        getView().hideLoading();
                        getView().showNoFavorites();
                    }

                    @Override
                    public void onErrorFinished() {
                        getView().hideLoading();
                    }
                });
        disposables.add(subscription);
    }
}
