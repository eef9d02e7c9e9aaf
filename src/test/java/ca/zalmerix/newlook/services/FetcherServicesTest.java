/*
 * Checks the services that sync data into the app's storage. It checks which services each launch
 * starts and what they write to the SQLite database and to Hawk. It also checks that server
 * failures end them without an error reaching RxJava. Tests start at the splash or sign-in screen
 * and run the started services through runStartedServices. rows and value then read results back
 * by opening newlook.db read-only. server.fail sets failures inside a try, and the finally block
 * calls it again with no paths and resets RxJava's handler.
 */
package ca.zalmerix.newlook.services;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.orhanobut.hawk.Hawk;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import ca.zalmerix.newlook.AppTest;
import ca.zalmerix.newlook.R;
import ca.zalmerix.newlook.data.model.CustomerProfile;
import ca.zalmerix.newlook.ui.afterauth.AfterAuthenticationActivity;
import ca.zalmerix.newlook.ui.authentication.AuthenticationActivity;
import ca.zalmerix.newlook.ui.home.HomeActivity;
import ca.zalmerix.newlook.ui.splash.SplashActivity;
import ca.zalmerix.newlook.ui.tutorial.TutorialActivity;

import io.reactivex.plugins.RxJavaPlugins;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class FetcherServicesTest extends AppTest {

    @Test
    public void syncFromTheStartStoresRegionsStoresProfileWishlistFiltersAndLookbook() throws Exception {
        signIn("david.cohen@example.com", "Soleil2018", AfterAuthenticationActivity.class);
        // Drops the services started during sign-in so the list below holds only what the splash
        // launch starts.
        shadowOf(RuntimeEnvironment.getApplication()).clearStartedServices();
        launch(SplashActivity.class);

        // List equality checks order too, so the services must start in exactly this order.
        assertEquals(Arrays.asList(RegionsFetcherService.class, StoresLocationsFetcherService.class,
                ProfileFetcherService.class, WishListFetcherService.class, AppDataFetcherService.class),
                runStartedServices());
        // Waits on both Hawk keys and both row counts, since each service finishes on its own.
        idleUntil(() -> Hawk.contains("lookbook_key") && Hawk.contains("userWishList") && rows("region") == 13
                && rows("location") == 6);

        assertEquals(9, rows("store"));
        // Hours are kept per language in separate tables that hold the same number of rows.
        assertEquals(63, rows("hours_en"));
        assertEquals(63, rows("hours_fr"));
        assertEquals("10:00 a.m. – 6:00 p.m.", value("select value from hours_en where storeId = 1 and key = 'Monday'"));
        assertEquals("10 h – 18 h", value("select value from hours_fr where storeId = 1 and key = 'Lundi'"));
        assertEquals(Collections.singletonList("1005"), Hawk.get("userWishList"));
        assertEquals(8, ((List<?>) Hawk.get("filter_key")).size());
        assertEquals("2018-spring", Hawk.get("lookbook_key"));
        assertEquals("david.cohen@example.com", ((CustomerProfile) Hawk.get("Customer")).getEmail());
        assertTrue(server.requestLog().contains("GET /rest/V2/profile -> 200"));
    }

    @Test
    public void regionsAndStoresSyncedAtFirstLaunchAreNotFetchedAgainForTheGuest() throws Exception {
        // On a first launch no one is signed in, so only regions, stores and app data sync, with
        // no profile or wish list.
        TutorialActivity tutorial = next(launch(SplashActivity.class), TutorialActivity.class);
        assertEquals(Arrays.asList(RegionsFetcherService.class, StoresLocationsFetcherService.class,
                AppDataFetcherService.class), runStartedServices());
        idleUntil(() -> rows("region") == 13 && rows("location") == 6);

        tutorial.findViewById(R.id.skip).performClick();
        AuthenticationActivity auth = next(tutorial, AuthenticationActivity.class);
        auth.findViewById(R.id.btn_welcome_guest).performClick();
        next(auth, HomeActivity.class);

        // The guest path starts only the app data sync; regions and stores already in the database
        // are not fetched again.
        assertEquals(Collections.singletonList(AppDataFetcherService.class), runStartedServices());
    }

    @Test
    public void aSyncCallTheServerFailsEndsTheSyncWithoutACrash() throws Exception {
        signIn("david.cohen@example.com", "Soleil2018", AfterAuthenticationActivity.class);
        List<Throwable> crashes = new ArrayList<>();
        // Routes every error that reaches RxJava's global handler into this list, so an empty list
        // at the end means each failure was handled inside the services.
        RxJavaPlugins.setErrorHandler(crashes::add);
        try {
            server.fail("GET /rest/V2/lookbook/current");
            AppDataFetcherService appData = Robolectric.buildService(AppDataFetcherService.class).create()
                    .startCommand(0, 1).get();
            // Waits until the service stops itself or an error is caught, so a crash ends the wait
            // early.
            idleUntil(() -> shadowOf(appData).isStoppedBySelf() || !crashes.isEmpty());
            // The filters are stored even though the lookbook call failed.
            assertEquals(8, ((List<?>) Hawk.get("filter_key")).size());
            // Now the filters call fails too; this run only has to stop without an error.
            server.fail("GET /rest/V2/filters");
            AppDataFetcherService offline = Robolectric.buildService(AppDataFetcherService.class).create()
                    .startCommand(0, 1).get();
            idleUntil(() -> shadowOf(offline).isStoppedBySelf() || !crashes.isEmpty());

            server.fail("GET /rest/V2/get-regions");
            // A failed regions call must make the stores service log Unknown Error instead of
            // crashing.
            Robolectric.buildService(StoresLocationsFetcherService.class).create().startCommand(0, 1);
            idleUntil(() -> logged("Service : Unknown Error") || !crashes.isEmpty());
            // An expired token in the account preferences must make the wish list service log an
            // authentication failure.
            RuntimeEnvironment.getApplication().getSharedPreferences("account", 0).edit()
                    .putString("token", "expired").commit();
            Robolectric.buildService(WishListFetcherService.class).create().startCommand(0, 1);
            idleUntil(() -> logged("Service : Failure Authentication") || !crashes.isEmpty());
            assertEquals(Collections.emptyList(), crashes);
        } finally {
            server.fail();
            RxJavaPlugins.reset();
        }
    }

    private static boolean logged(String message) {
        return ShadowLog.getLogs().stream().anyMatch(log -> message.equals(log.msg));
    }

    /**
     * The table name is pasted into the SQL, so only the fixed names used in this class are
     * passed.
     */
    private static int rows(String table) {
        return Integer.parseInt(value("select count(*) from " + table));
    }

    private static String value(String query) {
        File file = RuntimeEnvironment.getApplication().getDatabasePath("newlook.db");
        // Before any service has created the database, every query reads as "0", so waits on row
        // counts keep polling instead of throwing.
        if (!file.exists()) {
            return "0";
        }
        try (SQLiteDatabase database = SQLiteDatabase.openDatabase(file.getPath(), null, SQLiteDatabase.OPEN_READONLY);
             Cursor cursor = database.rawQuery(query, null)) {
            // Returns the first column of the first row, or null when the query matches no row.
            return cursor.moveToFirst() ? cursor.getString(0) : null;
        }
    }
}
