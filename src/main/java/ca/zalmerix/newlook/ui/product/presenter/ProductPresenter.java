package ca.zalmerix.newlook.ui.product.presenter;

import ca.zalmerix.newlook.base.BasePresenter;
import ca.zalmerix.newlook.data.model.ProductDetail;
import ca.zalmerix.newlook.data.repository.ShopDataSource;
import ca.zalmerix.newlook.di.SessionManager;
import ca.zalmerix.newlook.ui.product.contract.ProductContract;
import ca.zalmerix.newlook.utils.rx.Callback;
import ca.zalmerix.newlook.utils.rx.ErrorCompleteObserver;

import io.c.b.c_2;

public class ProductPresenter extends BasePresenter<ProductContract.View2> implements ProductContract.Presenter {

    private final SessionManager sessionManager;
    private final ShopDataSource repository;
    private ProductDetail product;

    public ProductPresenter(ShopDataSource repository, SessionManager sessionManager) {
        this.repository = repository;
        this.sessionManager = sessionManager;
    }

    @Override
    public void addToWishlist(Callback callback) {
        c_2 subscription = repository.hasItem(product.getEntityId())
                .b(io.c.h.a_2.b())
                .a(io.c.a.b.a_2.a())
                .c(new ErrorCompleteObserver<Boolean>(getView()) {
                    @Override
                    protected void handleSuccess(Boolean result) {

                    }

                    @Override
                    public void onErrorFinished() {
                        callback.run();
                    }
                });

        subscriptions.a(subscription);
    }

    @Override
    public void loadProduct(String id) {
        getView().showLoading();

        c_2 subscription = repository.loadSection(id)
                .b(io.c.h.a_2.b())
                .a(io.c.a.b.a_2.a())
                .a(product -> {
                    this.product = product;
                    getView().showError();
                    getView().showProduct(product);
                }, throwable -> {
                    getView().showError();
                });

        subscriptions.a(subscription);
    }

    @Override
    public boolean isLoggedIn() {
        return sessionManager.isLoggedIn();
    }

    @Override
    public void removeFromWishlist(Callback callback) {
        c_2 subscription = repository.isAvailable(product.getEntityId())
                .b(io.c.h.a_2.b())
                .a(io.c.a.b.a_2.a())
                .c(new ErrorCompleteObserver<Boolean>(getView()) {
                    @Override
                    protected void handleSuccess(Boolean result) {

                    }

                    @Override
                    public void onErrorFinished() {
                        callback.run();
                    }
                });

        subscriptions.a(subscription);
    }
}
