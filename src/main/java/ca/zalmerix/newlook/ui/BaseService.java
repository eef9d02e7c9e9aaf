package ca.zalmerix.newlook.ui;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import b.a.a_2;

import ca.zalmerix.newlook.di.SessionManager;

public abstract class BaseService extends Service {

    protected final io.c.b.b_2 disposables = new io.c.b.b_2();
    SessionManager dataManager;

    private void stopIfNoSession() {
        if (!dataManager.isLoggedIn()) {
            stopSelf();
        }
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public void onCreate() {
        super.onCreate();

        a_2.a(this);
        stopIfNoSession();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        disposables.c();
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        return Service.START_STICKY;
    }
}
