/*
 * Checks the stores screen's ordering, search, region filter and location permission handling.
 * Public helpers grant location, place the device, open the screen once the data sync has saved
 * stores, and read the list as text. rows binds a fresh view holder for every adapter position, so
 * it reads all items rather than only those laid out. It returns an empty list while the recycler
 * is not visible. The position comes from the shadowed LocationManager's last known GPS fix, so a
 * test that grants permission without calling locate has no position.
 */
package ca.zalmerix.newlook.ui.home.fragments;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.support.design.widget.NavigationView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

import ca.zalmerix.newlook.AppTest;
import ca.zalmerix.newlook.R;
import ca.zalmerix.newlook.ui.authentication.AuthenticationActivity;
import ca.zalmerix.newlook.ui.home.HomeActivity;
import ca.zalmerix.newlook.utils.helpers.AccountHelper;
import ca.zalmerix.newlook.utils.viewsutils.SearchBar;

import static java.util.Arrays.asList;
import static java.util.Collections.singletonList;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class StoresFragmentTest extends AppTest {

    private static final String MARIE = "marie.tremblay@example.com";

    public static void allowLocation() {
        // Granting both permissions means a check for either one passes.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION);
    }

    /** Allows the location and sets where the device last was. */
    public static void locate(double latitude, double longitude) {
        allowLocation();
        Location location = new Location(LocationManager.GPS_PROVIDER);
        location.setLatitude(latitude);
        location.setLongitude(longitude);
        // The fix is stamped with the current time instead of keeping the default of zero.
        location.setTime(System.currentTimeMillis());
        shadowOf((LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE))
                .setLastKnownLocation(LocationManager.GPS_PROVIDER, location);
    }

    /** Lets the app's data sync run, then opens the stores from the drawer. */
    public static HomeActivity openStores(HomeActivity home) throws Exception {
        runStartedServices();
        // Waiting on hasStores keeps the screen from opening before the synced stores are saved.
        idleUntil(() -> new AccountHelper(home).hasStores());
        ((NavigationView) home.findViewById(R.id.navigation_view)).getMenu()
                .performIdentifierAction(R.id.nav_stores, 0);
        return home;
    }

    /** Each row of the list as the user reads it: "* " for the favourite store, the name, the distance. */
    public static List<String> rows(Activity home) {
        RecyclerView list = home.findViewById(R.id.recycler_stores);
        List<String> rows = new ArrayList<>();
        // The visibility check sits in the loop condition, so a hidden list yields no rows and its
        // adapter is not read.
        for (int i = 0; list.getVisibility() == View.VISIBLE && i < list.getAdapter().getItemCount(); i++) {
            // A new holder per position keeps a bound row from carrying its values into the next
            // one.
            RecyclerView.ViewHolder row = list.getAdapter().createViewHolder(list, 0);
            list.getAdapter().bindViewHolder(row, i);
            TextView distance = row.itemView.findViewById(R.id.store_distance);
            rows.add((row.itemView.findViewById(R.id.store_favorite).getVisibility() == View.VISIBLE ? "* " : "")
                    + ((TextView) row.itemView.findViewById(R.id.store_name)).getText()
                    + (distance.getVisibility() == View.VISIBLE ? " " + distance.getText() : ""));
        }
        return rows;
    }

    /**
     * Depth-first search for the first TextView whose text equals the given string, returning null
     * when none matches; contentEquals compares against any CharSequence, so styled text still
     * matches.
     */
    private static View find(View root, String text) {
        if (root instanceof TextView && text.contentEquals(((TextView) root).getText())) {
            return root;
        }
        for (int i = 0; root instanceof ViewGroup && i < ((ViewGroup) root).getChildCount(); i++) {
            View found = find(((ViewGroup) root).getChildAt(i), text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    @Test
    public void listsTheFavouriteStoreFirstThenTheNearbyStoresAndSearchesByNameAndRegion() throws Exception {
        locate(45.5017, -73.5673);
        HomeActivity home = openStores(signIn(MARIE, "Lunettes2018", HomeActivity.class));

        idleUntil(() -> !rows(home).isEmpty());
        // The favourite comes first even though, at 2.8 km, it is farther than the 0.5 km store
        // after it; the rest follow nearest first.
        assertEquals(asList("* Montréal – Plateau Mont-Royal 2.8 km", "Montréal – Centre-ville 0.5 km",
                "Laval – Carrefour Laval 16.3 km"), rows(home));

        ((EditText) home.findViewById(R.id.search_view)).setText("Laval");
        // Typing narrows the three rows to the one store that matches the search.
        idleUntil(() -> rows(home).size() == 1);
        assertEquals(singletonList("Laval – Carrefour Laval 16.3 km"), rows(home));

        shadowOf(home).clickMenuItem(R.id.action_region_filter);
        Dialog regions = ShadowDialog.getLatestDialog();
        // Dialog rows are found by their text, so the region is chosen by its label rather than
        // its position.
        click(find(regions.getWindow().getDecorView(), "Quebec City"));
        click(find(regions.getWindow().getDecorView(), home.getString(R.string.done)));
        // The region filter yields the two stores of the chosen region, not the one store found by
        // the earlier search.
        idleUntil(() -> rows(home).size() == 2);
        assertEquals(asList("Lévis – Desjardins 234.4 km", "Québec – Laurier 225.6 km"), rows(home));
    }

    @Test
    public void withoutAKnownLocationListsEveryStoreByNameAfterTheFavourite() throws Exception {
        allowLocation();
        HomeActivity home = openStores(signIn(MARIE, "Lunettes2018", HomeActivity.class));

        idleUntil(() -> !rows(home).isEmpty());
        // With no position, each row has no distance, and after the favourite the stores are in
        // alphabetical order.
        assertEquals(asList("* Montréal – Plateau Mont-Royal", "Gatineau – Les Promenades", "Laval – Carrefour Laval",
                "Lévis – Desjardins", "Montréal – Centre-ville", "Ottawa – Rideau", "Québec – Laurier",
                "Sherbrooke – Carrefour de l'Estrie", "Toronto – Eaton Centre"), rows(home));
    }

    @Test
    public void whenTheLocationIsRefusedAGuestGetsEveryStoreAndTheSettingsSnackbar() throws Exception {
        AuthenticationActivity welcome = launch(AuthenticationActivity.class,
                AuthenticationActivity.createIntent(RuntimeEnvironment.getApplication()));
        click(welcome.findViewById(R.id.btn_welcome_guest));
        HomeActivity home = openStores(next(welcome, HomeActivity.class));

        ShadowActivity.PermissionsRequest[] asked = new ShadowActivity.PermissionsRequest[1];
        // The assignment inside the condition keeps the request the app made, so its request code
        // and permissions can be answered below.
        idleUntil(() -> (asked[0] = shadowOf(home).getLastRequestedPermission()) != null);
        // Calling onRequestPermissionsResult directly plays the user's refusal back to the
        // activity under the same request code.
        home.onRequestPermissionsResult(asked[0].requestCode, asked[0].requestedPermissions,
                new int[] {PackageManager.PERMISSION_DENIED});

        idleUntil(() -> !rows(home).isEmpty());
        // A guest without a location still gets all 9 stores, and none is marked favourite, so the
        // first row has no "* ".
        assertEquals(9, rows(home).size());
        assertEquals("Gatineau – Les Promenades", rows(home).get(0));
        // The snackbar's message and its settings action are both looked up among every text in
        // the window.
        List<String> texts = texts(home.getWindow().getDecorView());
        assertTrue(texts.contains(home.getString(R.string.permission_ACCESS_COARSE_LOCATION_ask_again)));
        assertTrue(texts.contains(home.getString(R.string.settings)));
    }

    @Test
    public void aTypedSearchReachesItsListenerOnTheMainThread() throws Exception {
        allowLocation();
        HomeActivity home = openStores(signIn(MARIE, "Lunettes2018", HomeActivity.class));
        idleUntil(() -> !rows(home).isEmpty());
        // A one-element array holds the thread the listener ran on, so the test can read it after
        // the wait.
        Thread[] searchedOn = new Thread[1];
        ((SearchBar) home.findViewById(R.id.search)).setOnSearchListener(new SearchBar.OnSearchListener() {
            @Override
            public void onSearchTextChanged(String searchText) {
                searchedOn[0] = Thread.currentThread();
            }

            @Override
            public void onSearchSubmitted(String searchText) {
            }

            @Override
            public void onSearchCleared() {
            }
        });

        ((EditText) home.findViewById(R.id.search_view)).setText("Laval");
        idleUntil(() -> searchedOn[0] != null);
        // The listener must have run on the main looper's thread.
        assertEquals(Looper.getMainLooper().getThread(), searchedOn[0]);
    }
}
