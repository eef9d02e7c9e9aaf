/*
 * Base for started Android services that need a login: onCreate injects the SessionManager, then
 * stops the service if no user is logged in.
 */
package ca.zalmerix.newlook.base;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import dagger.android.AndroidInjection;

import ca.zalmerix.newlook.di.SessionManager;

public abstract class BaseService extends Service {

    protected final io.reactivex.disposables.CompositeDisposable disposables = new io.reactivex.disposables.CompositeDisposable();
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

        // Must run before stopIfNoSession, which dereferences dataManager; otherwise it would be
        // null.
        AndroidInjection.inject(this);
        stopIfNoSession();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cancels subscriptions that subclasses added to disposables.
        disposables.clear();
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // Sticky services are recreated after the system kills them, so the session check runs
        // again.
        return Service.START_STICKY;
    }
}
