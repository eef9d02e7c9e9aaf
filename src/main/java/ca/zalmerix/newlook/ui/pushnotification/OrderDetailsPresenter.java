/*
 * Loads an order for the push-notification screen and marks its notification read. loadOrder must
 * run first, since it stores the notification id that markNotifRead later sends. Both requests run
 * on an I/O thread and report on the main thread, showing progress before they start and hiding it
 * on success or in onErrorFinished. On success the order is shown, or the view navigates home
 * after the read mark.
 */
package ca.zalmerix.newlook.ui.pushnotification;

import ca.zalmerix.newlook.base.BasePresenter;
import ca.zalmerix.newlook.data.model.OrderSummary;
import ca.zalmerix.newlook.data.repository.ShopDataSource;
import ca.zalmerix.newlook.di.SessionManager;
import ca.zalmerix.newlook.utils.rx.ErrorCompleteObserver;

import io.reactivex.disposables.Disposable;

public class OrderDetailsPresenter extends BasePresenter<OrderDetailsContract.View> implements OrderDetailsContract.Presenter {

    private final SessionManager sessionManager;
    private final ShopDataSource repository;
    /**
     * Set by loadOrder and read by markNotifRead; null until loadOrder has run.
     */
    private String notifId;

    public OrderDetailsPresenter(SessionManager sessionManager, ShopDataSource repository) {
        this.sessionManager = sessionManager;
        this.repository = repository;
    }

    @Override
    public void loadOrder(String idOrder, String idNotif) {
        // Saved before the request starts, so it is kept even when loading the order fails.
        notifId = idNotif;
        getView().showProgress();

        Disposable subscription = repository.loadOrder(idOrder)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribeWith(new ErrorCompleteObserver<OrderSummary>(getView()) {
                    @Override
                    protected void onSuccess(OrderSummary order) {
                        OrderDetailsPresenter.this.getView().hideProgress();
                        OrderDetailsPresenter.this.getView().showOrder(order);
                    }

                    @Override
                    public void onErrorFinished() {
                        // Progress is also hidden on the error path, so the dialog does not stay
                        // open.
                        OrderDetailsPresenter.this.getView().hideProgress();
                    }
                });

        disposables.add(subscription);
    }

    @Override
    public void markNotifRead() {
        getView().showProgress();

        // Sends the id saved by loadOrder rather than one passed in.
        Disposable subscription = repository.markNotificationRead(notifId)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribeWith(new ErrorCompleteObserver<Boolean>(getView()) {
                    @Override
                    protected void onSuccess(Boolean success) {
                        OrderDetailsPresenter.this.getView().hideProgress();
                        // The screen is left only after the read request succeeds; on error the
                        // user stays here.
                        OrderDetailsPresenter.this.getView().navigateHome();
                    }

                    @Override
                    public void onErrorFinished() {
                        OrderDetailsPresenter.this.getView().hideProgress();
                    }
                });

        disposables.add(subscription);
    }
}
