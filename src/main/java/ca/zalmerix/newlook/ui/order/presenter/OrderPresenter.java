/*
 * Loads one order from the shop data source off the main thread and shows it on the view, with a
 * loading indicator around the request. The last order id is kept so that refreshOrder repeats the
 * same load.
 */
package ca.zalmerix.newlook.ui.order.presenter;

import ca.zalmerix.newlook.base.BasePresenter;
import ca.zalmerix.newlook.data.model.OrderSummary;
import ca.zalmerix.newlook.data.repository.ShopDataSource;
import ca.zalmerix.newlook.ui.order.contract.OrderContract;
import ca.zalmerix.newlook.utils.rx.ErrorCompleteObserver;

import io.reactivex.disposables.Disposable;

public class OrderPresenter extends BasePresenter<OrderContract.View> implements OrderContract.Presenter {

    private final ShopDataSource repository;
    private String orderId;

    public OrderPresenter(ShopDataSource repository) {
        this.repository = repository;
    }

    @Override
    public void loadOrder(String orderId) {
        // Stored before the request so refreshOrder can repeat it; if refreshOrder runs before any
        // loadOrder, it passes null.
        this.orderId = orderId;
        getView().showLoading();

        // The request runs on the io scheduler and its result is delivered on the main thread,
        // where the view is updated.
        Disposable subscription = repository.loadOrder(orderId)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribeWith(new ErrorCompleteObserver<OrderSummary>(getView()) {
                    @Override
                    protected void onSuccess(OrderSummary order) {
                        OrderPresenter.this.getView().hideLoading();
                        OrderPresenter.this.getView().showOrder(order);
                    }

                    @Override
                    public void onErrorFinished() {
                        // Hides the loading indicator on the error path as well as on success.
                        OrderPresenter.this.getView().hideLoading();
                    }
                });

        // Each load adds one more subscription to the presenter's disposables.
        disposables.add(subscription);
    }

    @Override
    public void refreshOrder() {
        loadOrder(orderId);
    }
}
