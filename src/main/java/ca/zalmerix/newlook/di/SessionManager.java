/*
 * Owns the signed-in customer and the session-scoped Dagger component, and supplies the activity
 * and service injectors. The constructor takes a component builder and a user repository. The bus,
 * preferences, local cache and the two dispatching injectors are set afterwards by field
 * injection, so they must be in place before restoreSession, isLoggedIn, logout or getAuthHeader
 * run. Loading a user builds a component, injects this object and subscribes to customer-saved bus
 * events, so later profile saves replace the held user.
 */
package ca.zalmerix.newlook.di;

import android.app.Activity;
import android.app.Service;

import ca.zalmerix.newlook.data.local.cache.SessionStorage;
import ca.zalmerix.newlook.data.model.CustomerProfile;
import ca.zalmerix.newlook.data.repository.UserDataSource;
import ca.zalmerix.newlook.component.SessionComponent;
import ca.zalmerix.newlook.utils.bus.BusEvents;
import ca.zalmerix.newlook.utils.bus.EventBus;
import ca.zalmerix.newlook.utils.helpers.AccountHelper;

import io.intercom.android.sdk.Intercom;

public class SessionManager implements dagger.android.HasActivityInjector, dagger.android.HasServiceInjector {

    private final SessionComponent.Builder componentBuilder;
    private final UserDataSource repository;
    private SessionComponent component;
    private CustomerProfile user;
    dagger.android.DispatchingAndroidInjector<Activity> activityInjector;
    dagger.android.DispatchingAndroidInjector<Service> serviceInjector;
    EventBus bus;
    AccountHelper preferences;
    SessionStorage localCache;
    private io.reactivex.disposables.Disposable busSubscription;

    public SessionManager(SessionComponent.Builder builder, UserDataSource repo) {
        this.componentBuilder = builder;
        this.repository = repo;
    }

    private void subscribeToBus() {

        // Disposing any earlier subscription first stops repeated loadUser calls from stacking
        // listeners on the bus.
        if (busSubscription != null) {
            busSubscription.dispose();
        }
        busSubscription = bus.observe().subscribe(event -> {

            if (event instanceof BusEvents.CustomerSavedEvent) {

                if (SessionManager.this != null)
                    user = ((BusEvents.CustomerSavedEvent) event).getProfile();

            }
        });

    }

    /**
     * Each profile the repository emits first passes through loadUser(CustomerProfile) as a side
     * effect, so subscribers receive the user after the session has been set up.
     */
    public io.reactivex.Observable<CustomerProfile> loadUser() {
        return repository.getUser()
                .doOnNext(this::loadUser);
    }

    public void loadUser(CustomerProfile user) {
        this.user = user;
        component = componentBuilder.build();
        component.inject(this);
        subscribeToBus();
    }

    public void restoreSession() {
        // Example: the logged-in flag is set but Hawk has no "Customer" entry. This falls through
        // to the session-active branch, which builds the component without a user and leaves user
        // unset.
        if (preferences.isUserLoggedIn() && com.orhanobut.hawk.Hawk.contains("Customer")) {
            timber.log.Timber.i("Logged In Checked");
            this.user = (CustomerProfile) com.orhanobut.hawk.Hawk.get("Customer");
            loadUser(user);
        } else if (preferences.isSessionActive()) {
            createComponent();
        }
    }

    @Override
    public dagger.android.AndroidInjector<Activity> activityInjector() {
        return activityInjector;
    }

    @Override
    public dagger.android.AndroidInjector<Service> serviceInjector() {
        return serviceInjector;
    }

    public void createComponent() {
        component = componentBuilder.build();
        component.inject(this);
    }

    public CustomerProfile getUser() {
        return this.user;
    }

    public boolean isLoggedIn() {
        // Needs both a held user and a non-empty stored token. The token is compared with equals,
        // so getToken is expected to return a non-null value.
        return user != null && !preferences.getToken().equals("");
    }

    public void logout() {

        preferences.clear();
        // Preferences are cleared in every case. The cached session, the repository data and the
        // Intercom login are cleared only when the cache was injected.
        if (localCache != null) {
            localCache.clearSession();
            repository.clear();
            Intercom.client().logout();
        }

    }

    public boolean hasComponent() {
        return component != null;
    }

    public String getAuthHeader() {
        // Example: a stored token "abc" gives "Bearer abc"; an empty token gives an empty string.
        if (!preferences.getToken().equals("")) {
            return "Bearer " + preferences.getToken();
        } else
            return "";
    }
}
