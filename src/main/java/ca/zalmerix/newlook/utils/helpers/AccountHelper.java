/*
 * Keeps account and start-up state in the private "account" SharedPreferences file: tokens, the
 * signed-in flag, the guest session, profile completion, first launch, store and region sync
 * flags, and the last sync time. The routing methods combine these flags to decide where the app
 * starts. Every write uses apply, so the new value is visible to reads at once and saved to disk
 * in the background. The listing error flag lives only in memory and resets with each new
 * AccountHelper.
 */
package ca.zalmerix.newlook.utils.helpers;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.concurrent.TimeUnit;

public class AccountHelper {

    static final String PREFERENCES_NAME = "account";
    static final String KEY_LAST_SYNC = "last_sync";

    private static final String KEY_TOKEN = "token";
    private static final String KEY_REFRESH_TOKEN = "refresh_token";
    private static final String KEY_LOGGED_IN = "logged_in";
    private static final String KEY_GUEST_SESSION = "guest_session";
    private static final String KEY_PROFILE_COMPLETED = "profile_completed";
    private static final String KEY_FIRST_LAUNCH = "first_launch";
    private static final String KEY_STORES_SYNCED = "stores_synced";
    private static final String KEY_REGIONS_SYNCED = "regions_synced";

    /**
     * One day in milliseconds (86,400,000); isDataOutdated compares against it.
     */
    static final long DATA_LIFETIME = TimeUnit.DAYS.toMillis(1);

    private final SharedPreferences preferences;
    /**
     * Kept in memory only, never written to preferences, so it starts false for every new
     * instance.
     */
    private boolean listingError;

    public AccountHelper(Context context) {
        this.preferences = context.getSharedPreferences(PREFERENCES_NAME, Context.MODE_PRIVATE);
    }

    public void init() {
        // The value is written only when the key is absent, so the false stored by
        // trackWelcomeView survives later init calls.
        if (!preferences.contains(KEY_FIRST_LAUNCH)) {
            preferences.edit().putBoolean(KEY_FIRST_LAUNCH, true).apply();
        }
    }

    //region token
    public String getToken() {
        // An empty string means no token, and isUserLoggedIn relies on that.
        return preferences.getString(KEY_TOKEN, "");
    }

    public String getRefreshToken() {
        return preferences.getString(KEY_REFRESH_TOKEN, "");
    }

    public void setToken(String token) {
        // Null is stored as an empty string, which isUserLoggedIn treats as having no token.
        preferences.edit().putString(KEY_TOKEN, token != null ? token : "").apply();
    }
    //endregion

    //region session
    public void markLoggedIn() {
        // Signing in also ends any guest session in the same edit.
        preferences.edit().putBoolean(KEY_LOGGED_IN, true).remove(KEY_GUEST_SESSION).apply();
    }

    public boolean isUserLoggedIn() {
        // Both the flag and a non-empty token are required, so a cleared token alone counts as
        // signed out.
        return preferences.getBoolean(KEY_LOGGED_IN, false) && !getToken().isEmpty();
    }

    public boolean isSessionActive() {
        return preferences.getBoolean(KEY_GUEST_SESSION, false);
    }

    /**
     * KEY_FIRST_LAUNCH is left alone, so the welcome state survives a sign-out.
     */
    public void clear() {
        preferences.edit()
                .remove(KEY_TOKEN)
                .remove(KEY_REFRESH_TOKEN)
                .remove(KEY_LOGGED_IN)
                .remove(KEY_GUEST_SESSION)
                .remove(KEY_PROFILE_COMPLETED)
                .remove(KEY_STORES_SYNCED)
                .remove(KEY_REGIONS_SYNCED)
                .remove(KEY_LAST_SYNC)
                .apply();
    }
    //endregion

    //region sync
    public boolean hasStores() {
        return preferences.getBoolean(KEY_STORES_SYNCED, false);
    }

    public boolean hasRegions() {
        return preferences.getBoolean(KEY_REGIONS_SYNCED, false);
    }

    public void setStoresSynced(boolean synced) {
        preferences.edit().putBoolean(KEY_STORES_SYNCED, synced).apply();
    }

    public void setRegionsSynced(boolean synced) {
        preferences.edit().putBoolean(KEY_REGIONS_SYNCED, synced).apply();
    }

    public void notifyChanged() {
        preferences.edit().putLong(KEY_LAST_SYNC, System.currentTimeMillis()).apply();
    }

    public boolean isDataOutdated() {
        // With no sync ever recorded, lastSync is 0 and the data is always outdated; a sync 25
        // hours ago is outdated, while one 23 hours ago is not.
        long lastSync = preferences.getLong(KEY_LAST_SYNC, 0);
        return System.currentTimeMillis() - lastSync > DATA_LIFETIME;
    }
    //endregion

    //region profile and welcome
    public void setProfileCompleted() {
        preferences.edit().putBoolean(KEY_PROFILE_COMPLETED, true).apply();
    }

    public void trackWelcomeView() {
        preferences.edit().putBoolean(KEY_FIRST_LAUNCH, false).apply();
    }

    public void trackWelcomeDone() {
        preferences.edit().putBoolean(KEY_GUEST_SESSION, true).apply();
    }
    //endregion

    //region start routing
    public boolean isHomeReady() {
        // A signed-in user also needs a completed profile; anyone else needs an active guest
        // session.
        if (isUserLoggedIn()) {
            return preferences.getBoolean(KEY_PROFILE_COMPLETED, false);
        }
        return isSessionActive();
    }

    public boolean isFirstLaunch() {
        // This reads false when init has not yet run.
        return preferences.getBoolean(KEY_FIRST_LAUNCH, false);
    }

    public boolean hasStoredSession() {
        return isUserLoggedIn();
    }

    public boolean isUpdateRequired() {
        return false;
    }
    //endregion

    //region listing
    public boolean hasListingError() {
        return listingError;
    }

    public void markListingError() {
        listingError = true;
    }
    //endregion
}
