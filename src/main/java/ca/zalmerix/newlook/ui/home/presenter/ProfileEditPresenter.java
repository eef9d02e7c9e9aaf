/*
 * Edits push-notification topics for this device and handles logout. The device registration lives
 * in SessionStorage: attaching shows its topics, and saveTopics changes them and sends the
 * registration to the shop repository, storing whatever the server returns. Logout first
 * disconnects the device by id; only after that succeeds does it clear the session and route to
 * login.
 */
package ca.zalmerix.newlook.ui.home.presenter;

import ca.zalmerix.newlook.base.BasePresenter;
import ca.zalmerix.newlook.data.local.cache.SessionStorage;
import ca.zalmerix.newlook.data.model.CommandTopics;
import ca.zalmerix.newlook.data.model.DeviceRegistration;
import ca.zalmerix.newlook.data.repository.ShopDataSource;
import ca.zalmerix.newlook.di.SessionManager;
import ca.zalmerix.newlook.ui.home.contract.BookmarksContract;
import ca.zalmerix.newlook.utils.rx.ErrorCompleteObserver;
import ca.zalmerix.newlook.utils.rx.ResultObserver;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

public class ProfileEditPresenter extends BasePresenter<BookmarksContract.BookmarksView>
        implements BookmarksContract.BookmarksPresenter {

    private final SessionStorage localRepository;
    private final ShopDataSource repository;
    private final SessionManager session;

    public ProfileEditPresenter(SessionStorage localRepository,
                                ShopDataSource repository,
                                SessionManager session) {
        this.localRepository = localRepository;
        this.repository = repository;
        this.session = session;
    }

    /**
     * The session is cleared before the login screen is shown.
     */
    private void onSaved() {
        session.logout();
        getView().showLogin();
    }

    @Override
    public void saveTopics(CommandTopics request) {
        // The stored registration object is changed in place before the request; only the server's
        // reply is written back through saveDevice.
        DeviceRegistration cart = localRepository.getDevice();
        cart.setTopics(request);

        Disposable subscription = repository.updatePushSubscription(cart)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new ResultObserver<DeviceRegistration>(getView()) {
                    @Override
                    protected void onSuccess(DeviceRegistration cart) {
                        localRepository.saveDevice(cart);
                    }
                });
        disposables.add(subscription);
    }

    @Override
    public void attachView(BookmarksContract.BookmarksView view) {
        super.attachView(view);
        getView().showTopics(localRepository.getDevice());
    }

    /**
     * On error the spinner hides and the session stays signed in, so logout can be tried again.
     */
    @Override
    public void logout() {
        getView().showLoading();
        Disposable subscription = repository.disconnect(localRepository.getDevice().getDeviceId())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new ErrorCompleteObserver<Boolean>(getView()) {
                    @Override
                    protected void onSuccess(Boolean done) {
                        onSaved();
                        getView().hideLoading();
                    }

                    @Override
                    public void onErrorFinished() {
                        getView().hideLoading();
                    }
                });
        disposables.add(subscription);
    }

}
