/*
 * Sets the package-visible field dependencies of SessionManager one at a time; each static method
 * assigns a single field with no checks. Being in the same package as SessionManager lets these
 * methods write fields that are not private. The order among them does not matter, but each must
 * run before any SessionManager method that reads that field.
 */
package ca.zalmerix.newlook.di;

import android.app.Activity;
import android.app.Service;

import ca.zalmerix.newlook.data.local.cache.SessionStorage;
import ca.zalmerix.newlook.utils.bus.EventBus;
import ca.zalmerix.newlook.utils.helpers.AccountHelper;

public final class SessionManagerInjector {
    public static void injectActivityInjector(SessionManager instance, dagger.android.DispatchingAndroidInjector<Activity> activityInjector) {
        instance.activityInjector = activityInjector;
    }

    public static void injectLocalCache(SessionManager instance, SessionStorage localCache) {
        instance.localCache = localCache;
    }

    public static void injectBus(SessionManager instance, EventBus bus) {
        instance.bus = bus;
    }

    public static void injectPreferences(SessionManager instance, AccountHelper preferences) {
        instance.preferences = preferences;
    }

    public static void injectServiceInjector(SessionManager instance, dagger.android.DispatchingAndroidInjector<Service> serviceInjector) {
        instance.serviceInjector = serviceInjector;
    }
}
