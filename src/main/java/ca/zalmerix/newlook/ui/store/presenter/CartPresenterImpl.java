package ca.zalmerix.newlook.ui.store.presenter;

import ca.zalmerix.newlook.base.BasePresenter;
import ca.zalmerix.newlook.data.model.CustomerProfile;
import ca.zalmerix.newlook.data.model.StoreLocation;
import ca.zalmerix.newlook.data.repository.UserDataSource;
import ca.zalmerix.newlook.di.SessionManager;
import ca.zalmerix.newlook.ui.store.contract.CartContract;
import ca.zalmerix.newlook.utils.bus.BusEvents;
import ca.zalmerix.newlook.utils.bus.EventBus;
import ca.zalmerix.newlook.utils.rx.ErrorCompleteObserver;

import io.c.b.c_2;

public class CartPresenterImpl extends BasePresenter<CartContract.CartView> implements CartContract.CartPresenter {
    private final UserDataSource syncRepository;
    private final UserDataSource cartRepository;
    private final SessionManager session;
    private final EventBus eventBus;

    public CartPresenterImpl(UserDataSource cartRepository, UserDataSource syncRepository, SessionManager session, EventBus eventBus) {
        this.cartRepository = cartRepository;
        this.syncRepository = syncRepository;
        this.session = session;
        this.eventBus = eventBus;
    }

    @Override
    public void loadProduct(StoreLocation location) {
        getView().showProduct(location);
        if (session.isLoggedIn()) {
            getView().showRequest(session.getUser());
        }
    }

    @Override
    public void addToCart(Integer id, StoreLocation location) {
        CustomerProfile profile = session.getUser();
        profile.setFavoriteStoreId(id);
        c_2 disposable = cartRepository.saveUser(profile).b(io.c.h.a_2
                .b()).a(io.c.a.b.a_2.a()).c(new ErrorCompleteObserver(getView()) {

            protected void onSaved(Boolean b) {
                syncRepository.saveUser(profile);
                getView().showRequest(profile);
                getView().close();
                eventBus.post(new BusEvents.LocationEvent(location));
            }

            @Override
            protected void onResult(Object o) {
                onSaved((Boolean) o);
            }

            @Override
            public void onErrorFinished() {
            }

        });
        disposables.a(disposable);
    }

    @Override
    public boolean isLoggedIn() {
        return session.isLoggedIn();
    }
}
