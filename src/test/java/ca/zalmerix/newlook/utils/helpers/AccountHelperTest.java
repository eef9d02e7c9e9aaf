/*
 * Checks AccountHelper's launch and session flags. The test uses a plain Application, so the app's
 * own startup code does not touch the preferences. Flags persist in shared preferences across
 * helper instances on the same context, which the restart test relies on, and each test starts
 * with init on a fresh helper.
 */
package ca.zalmerix.newlook.utils.helpers;

import android.app.Application;
import android.content.Context;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class AccountHelperTest {

    private Context context;
    private AccountHelper helper;

    @Before
    public void setUp() {
        context = RuntimeEnvironment.getApplication();
        helper = new AccountHelper(context);
        helper.init();
    }

    @Test
    public void firstLaunchGoesToTheTutorialUntilTheWelcomeScreenIsReached() {
        assertFalse(helper.isHomeReady());
        assertTrue(helper.isFirstLaunch());

        // A second init before the welcome screen is reached still counts as the first launch.
        helper.init();
        assertTrue(helper.isFirstLaunch());

        // Reaching the welcome screen ends first-launch status, but it neither makes home ready
        // nor creates a stored session.
        helper.trackWelcomeView();
        helper.init();
        assertFalse(helper.isHomeReady());
        assertFalse(helper.isFirstLaunch());
        assertFalse(helper.hasStoredSession());
        assertFalse(helper.isUpdateRequired());
    }

    @Test
    public void storedSessionIsKeptAndGoesHomeOnceTheProfileIsCompleted() {
        helper.trackWelcomeView();
        helper.markLoggedIn();
        helper.setToken("t0k3n");

        // A new helper on the same context reads the login flag and token back from preferences,
        // as after an app restart.
        AccountHelper restarted = new AccountHelper(context);
        restarted.init();
        assertTrue(restarted.isUserLoggedIn());
        assertTrue(restarted.hasStoredSession());
        assertFalse(restarted.isHomeReady());
        assertFalse(restarted.isFirstLaunch());

        // Home becomes ready only once the profile is also completed.
        restarted.setProfileCompleted();
        assertTrue(restarted.isHomeReady());
    }

    @Test
    public void guestSessionGoesHomeAndLogoutSendsToSignInWithoutTheTutorial() {
        helper.trackWelcomeView();
        // Finishing the welcome step without logging in gives an active session and a ready home,
        // but no stored session.
        helper.trackWelcomeDone();
        assertTrue(helper.isSessionActive());
        assertTrue(helper.isHomeReady());
        assertFalse(helper.hasStoredSession());

        helper.markLoggedIn();
        helper.setToken("t0k3n");
        helper.setProfileCompleted();
        // clear drops the session and home readiness but keeps first-launch off, so a logout goes
        // to sign-in and not to the tutorial.
        helper.clear();

        assertFalse(helper.isHomeReady());
        assertFalse(helper.isFirstLaunch());
        assertFalse(helper.hasStoredSession());
        assertFalse(helper.isSessionActive());
    }

    @Test
    public void dataIsOutdatedWhenNeverSyncedOrSyncedMoreThanADayAgo() {
        // With no sync ever recorded, the data counts as outdated.
        assertTrue(helper.isDataOutdated());

        helper.setStoresSynced(true);
        // After the stores are marked synced and the change is notified, the data counts as fresh.
        helper.notifyChanged();
        assertFalse(helper.isDataOutdated());

        // Writes a last-sync time one second older than DATA_LIFETIME straight into the
        // preferences. isDataOutdated picks this up without another notifyChanged.
        context.getSharedPreferences(AccountHelper.PREFERENCES_NAME, Context.MODE_PRIVATE).edit()
                .putLong(AccountHelper.KEY_LAST_SYNC, System.currentTimeMillis() - AccountHelper.DATA_LIFETIME - 1000)
                .apply();
        assertTrue(helper.isDataOutdated());
        // Outdated data still counts as having stores.
        assertTrue(helper.hasStores());
    }
}
