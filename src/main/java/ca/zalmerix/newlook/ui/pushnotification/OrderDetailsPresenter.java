package ca.zalmerix.newlook.ui.pushnotification;

import ca.zalmerix.newlook.base.BasePresenter;
import ca.zalmerix.newlook.data.model.OrderSummary;
import ca.zalmerix.newlook.data.repository.ShopDataSource;
import ca.zalmerix.newlook.di.SessionManager;
import ca.zalmerix.newlook.utils.rx.ErrorCompleteObserver;

import io.c.b.c_2;

public class OrderDetailsPresenter extends BasePresenter<OrderDetailsContract.View2> implements OrderDetailsContract.Presenter {

    private final SessionManager sessionManager;
    private final ShopDataSource repository;
    private String notifId;

    public OrderDetailsPresenter(SessionManager sessionManager, ShopDataSource repository) {
        this.sessionManager = sessionManager;
        this.repository = repository;
    }

    @Override
    public void loadOrder(String idOrder, String idNotif) {
        notifId = idNotif;
        getView().showProgress();

        c_2 subscription = repository.loadOrder(idOrder)
                .b(io.c.h.a_2.b())
                .a(io.c.a.b.a_2.a())
                .c(new ErrorCompleteObserver<OrderSummary>(getView()) {
                    @Override
                    protected void handleSuccess(OrderSummary order) {
                        OrderDetailsPresenter.this.getView().hideProgress();
                        OrderDetailsPresenter.this.getView().showOrder(order);
                    }

                    @Override
                    public void onErrorFinished() {
                        OrderDetailsPresenter.this.getView().hideProgress();
                    }
                });

        subscriptions.a(subscription);
    }

    @Override
    public void markNotifRead() {
        getView().showProgress();

        c_2 subscription = repository.isLoggedIn(notifId)
                .b(io.c.h.a_2.b())
                .a(io.c.a.b.a_2.a())
                .c(new ErrorCompleteObserver<Boolean>(getView()) {
                    @Override
                    protected void handleSuccess(Boolean success) {
                        OrderDetailsPresenter.this.getView().hideProgress();
                        OrderDetailsPresenter.this.getView().navigateHome();
                    }

                    @Override
                    public void onErrorFinished() {
                        OrderDetailsPresenter.this.getView().hideProgress();
                    }
                });

        subscriptions.a(subscription);
    }
}
