/*
 * Application entry point. In onCreate it records the static instance, plants a debug logger,
 * initializes Intercom and Hawk storage, builds the AppComponentImpl graph, injects its own
 * fields, restores the session and initializes the account helper. Activity and service injectors
 * come from the injected SessionManager, so they work only after initialize has run.
 */
package ca.zalmerix.newlook;

import android.app.Activity;
import android.app.Application;
import android.app.Service;
import android.content.res.Configuration;

import dagger.android.AndroidInjector;
import dagger.android.HasActivityInjector;
import dagger.android.HasServiceInjector;

import ca.zalmerix.newlook.di.SessionManager;
import ca.zalmerix.newlook.component.AppComponentImpl;
import ca.zalmerix.newlook.utils.helpers.AccountHelper;

import io.intercom.android.sdk.Intercom;

public class NewLookApplication extends Application implements HasActivityInjector, HasServiceInjector {

    /**
     * Assigned in onCreate, so getInstance returns null before the application is created.
     */
    private static NewLookApplication instance;

    AccountHelper sessionHelper;
    SessionManager dataManager;

    private AppComponentImpl component;

    public static NewLookApplication getInstance() {
        return instance;
    }

    private void injectSelf() {
        component.inject(this);
    }

    /**
     * Injection must come before restoreSession, because dataManager stays null until
     * component.inject fills it.
     */
    public void initialize() {
        injectSelf();
        dataManager.restoreSession();
    }

    @Override
    public AndroidInjector<Activity> activityInjector() {
        return dataManager.activityInjector();
    }

    @Override
    public AndroidInjector<Service> serviceInjector() {
        return dataManager.serviceInjector();
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        timber.log.Timber.d("On Configuration Changed");
        super.onConfigurationChanged(newConfig);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        timber.log.Timber.plant(new timber.log.Timber.DebugTree());

        Intercom.initialize(this, "YOUR_INTERCOM_API_KEY", "YOUR_INTERCOM_APP_ID");


        com.orhanobut.hawk.Hawk.init(this).build();

        // The component must exist before initialize calls inject on it, and sessionHelper.init
        // comes last because that injection sets sessionHelper.
        component = AppComponentImpl.builder().application(this).build();
        initialize();

        sessionHelper.init();
    }
}
