/*
 * Drives the store screen. loadStore pushes the store to the view, then the session's user when
 * logged in. setFavoriteStore writes the new favourite store id into the session user and saves it
 * through one repository off the main thread. On success it also saves to the second repository,
 * refreshes and closes the view, and posts a location event.
 */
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

import io.reactivex.disposables.Disposable;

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
    public void loadStore(StoreLocation location) {
        getView().showStore(location);
        if (session.isLoggedIn()) {
            getView().showUser(session.getUser());
        }
    }

    @Override
    public void setFavoriteStore(Integer id, StoreLocation location) {
        // The session's user object is changed in place before saving, so a user must be present.
        CustomerProfile profile = session.getUser();
        profile.setFavoriteStoreId(id);
        // Saves on the io scheduler and delivers the result on the Android main thread, because
        // the callbacks touch the view.
        Disposable disposable = cartRepository.saveUser(profile).subscribeOn(io.reactivex.schedulers.Schedulers
                .io()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).subscribeWith(new ErrorCompleteObserver(getView()) {

            protected void onSaved(Boolean b) {
                syncRepository.saveUser(profile);
                getView().showUser(profile);
                getView().close();
                eventBus.post(new BusEvents.LocationEvent(location));
            }

            @Override
            protected void onSuccess(Object o) {
                // The save emits a Boolean, so the generic result is cast before it is handled.
                onSaved((Boolean) o);
            }

            @Override
            public void onErrorFinished() {
            }

        });
        disposables.add(disposable);
    }

    @Override
    public boolean isLoggedIn() {
        return session.isLoggedIn();
    }
}
