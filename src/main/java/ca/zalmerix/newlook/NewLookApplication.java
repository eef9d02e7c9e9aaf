package ca.zalmerix.newlook;

import android.app.Activity;
import android.app.Application;
import android.app.Service;
import android.content.res.Configuration;

import b.a.b_2;
import b.a.g_2;
import b.a.h_2;

import ca.zalmerix.newlook.di.SessionManager;
import ca.zalmerix.newlook.component.AppComponentImpl;
import ca.zalmerix.newlook.utils.helpers.AccountHelper;

import io.intercom.android.sdk.Intercom;

public class NewLookApplication extends Application implements g_2, h_2 {

    private static NewLookApplication instance;

    AccountHelper sessionHelper;
    SessionManager dataManager;

    public static NewLookApplication getInstance() {
        return instance;
    }

    private void injectSelf() {
        AppComponentImpl.builder().application(this).build().inject(this);
    }

    public void initialize() {
        injectSelf();
        dataManager.restoreSession();
    }

    @Override
    public b_2<Activity> c() {
        return dataManager.c();
    }

    @Override
    public b_2<Service> d() {
        return dataManager.d();
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        i.a.a_2.a("On Configuration Changed");
        super.onConfigurationChanged(newConfig);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        i.a.a_2.a(new i.a.a_2.a_3());

        Intercom.initialize(this, "YOUR_INTERCOM_API_KEY", "YOUR_INTERCOM_APP_ID");


        com.d.a.g_2.a(this).g();

        initialize();

        sessionHelper.init();
    }
}
