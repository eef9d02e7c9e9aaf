/*
 * Chooses where the app goes at startup. checkConnectivity asks configRepository on an I/O thread
 * and, back on the main thread, shows the update prompt when the result is true or runs
 * decideNavigation when it is false; an error shows the internet message. decideNavigation tries
 * its startup checks in a fixed order, and the first that holds picks the route. A stored session
 * is checked through SessionManager before the user is routed.
 */
package ca.zalmerix.newlook.ui.splash;

import ca.zalmerix.newlook.R;
import ca.zalmerix.newlook.base.BasePresenter;
import ca.zalmerix.newlook.data.repository.ConnectivitySource;
import ca.zalmerix.newlook.di.DataSyncScheduler;
import ca.zalmerix.newlook.di.SessionManager;
import ca.zalmerix.newlook.utils.helpers.AccountHelper;

import io.reactivex.disposables.Disposable;

public class SplashPresenter extends BasePresenter<SplashContract.View> implements SplashContract.Presenter {

    private final SessionManager sessionManager;
    /**
     * Used only to call startSync(true) before the welcome route.
     */
    private final DataSyncScheduler preferences;
    private final AccountHelper startupRouter;
    private final ConnectivitySource configRepository;

    SplashPresenter(ConnectivitySource configRepository, AccountHelper startupRouter, SessionManager sessionManager, DataSyncScheduler preferences) {
        this.configRepository = configRepository;
        this.startupRouter = startupRouter;
        this.sessionManager = sessionManager;
        this.preferences = preferences;
    }

    private void checkSession() {
        // If the session has no component yet, the user is loaded first: success goes on to
        // routeUser, and a load error sends the user to login.
        if (!sessionManager.hasComponent()) {
            disposables.add(sessionManager.loadUser().subscribe(
                    shopUser -> routeUser(),
                    throwable -> getView().navigateToLogin()));
        } else {
            routeUser();
        }
    }

    private void routeUser() {
        // A logged-in user gets a sync started and the welcome route; anyone else goes to login.
        if (sessionManager.isLoggedIn()) {
            preferences.startSync(true);
            getView().navigateToWelcome();
        } else {
            getView().navigateToLogin();
        }
    }

    @Override
    public void checkConnectivity() {
        Disposable subscription = configRepository.isConnected()
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(connected -> {
                    if (connected) {
                        getView().showUpdatePrompt();
                    } else {
                        decideNavigation();
                    }
                }, throwable -> {
                    getView().showMessage(R.string.error_msg_internet);
                });

        disposables.add(subscription);
    }

    /**
     * Order matters: isHomeReady wins over every other check, and isUpdateRequired is reached only
     * when it is neither a first launch nor a stored session. For example, a first launch that
     * also needs an update still goes to welcome.
     */
    public void decideNavigation() {
        if (startupRouter.isHomeReady()) {
            getView().navigateToHome();
        } else if (startupRouter.isFirstLaunch()) {
            preferences.startSync(true);
            getView().navigateToWelcome();
        } else if (startupRouter.hasStoredSession()) { //existing session
            checkSession();
        } else if (startupRouter.isUpdateRequired()) {
            getView().navigateToUpdate();
        } else {
            getView().navigateToLogin();
        }
    }
}
