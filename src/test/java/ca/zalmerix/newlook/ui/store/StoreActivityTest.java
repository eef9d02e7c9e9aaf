/*
 * Runs the store details screen. The test signs in, sets the device position, opens the stores
 * list and taps a store by name. It then checks the texts, the opening hours table, the map marker
 * and camera, the dialer and navigation intents, behaviour with location refused, the
 * favourite-store star with its confirmation dialogs, and that booking from a store preselects
 * that store. Map state is read through reflection on named fields of the map fragment's "map"
 * object. favouriteOnTheServer skips the UI and reads the profile over HTTP with the stored token,
 * so favourite changes are checked against the server itself.
 */
package ca.zalmerix.newlook.ui.store;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.TableLayout;
import android.widget.TextView;

import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.Test;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.io.InputStreamReader;
import java.net.URL;
import java.net.URLConnection;
import java.nio.charset.StandardCharsets;
import java.util.List;

import ca.zalmerix.newlook.AppTest;
import ca.zalmerix.newlook.R;
import ca.zalmerix.newlook.ui.appointment.AppointmentActivity;
import ca.zalmerix.newlook.ui.home.HomeActivity;
import ca.zalmerix.newlook.utils.helpers.AccountHelper;

import static ca.zalmerix.newlook.ui.home.fragments.StoresFragmentTest.locate;
import static ca.zalmerix.newlook.ui.home.fragments.StoresFragmentTest.openStores;
import static ca.zalmerix.newlook.ui.home.fragments.StoresFragmentTest.rows;
import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static org.robolectric.util.ReflectionHelpers.getField;

public class StoreActivityTest extends AppTest {

    /** Marie, downtown, opens the store of that name from the list of stores near her. */
    private static StoreActivity openStore(String name) throws Exception {
        // The position is set before signing in so it is already in place when the home screen and
        // its stores list come up.
        locate(45.5017, -73.5673);
        return openStore(openStores(signIn("marie.tremblay@example.com", "Lunettes2018", HomeActivity.class)), name);
    }

    /**
     * Waits until the list has rows, then clicks every laid-out row whose texts contain the name.
     * A store must therefore be among the rows currently laid out, and if several rows match, each
     * one is clicked.
     */
    private static StoreActivity openStore(HomeActivity home, String name) throws Exception {
        idleUntil(() -> !rows(home).isEmpty());
        RecyclerView list = home.findViewById(R.id.recycler_stores);
        for (int i = 0; i < list.getChildCount(); i++) {
            if (texts(list.getChildAt(i)).contains(name)) {
                list.getChildAt(i).performClick();
            }
        }
        return next(home, StoreActivity.class);
    }

    /**
     * Sends its own request for the profile with the same bearer token the app stored. It parses
     * the JSON body and returns favorite_store_id, or null when the key is absent, which is how
     * "no favourite" shows up.
     */
    private static Integer favouriteOnTheServer(StoreActivity store) throws Exception {
        URLConnection profile = new URL(server.baseUrl() + "rest/V2/profile").openConnection();
        profile.setRequestProperty("Authorization", "Bearer " + new AccountHelper(store).getToken());
        JsonObject json = new JsonParser().parse(new InputStreamReader(profile.getInputStream(), StandardCharsets.UTF_8))
                .getAsJsonObject();
        return json.has("favorite_store_id") ? json.get("favorite_store_id").getAsInt() : null;
    }

    private static Menu menu(StoreActivity store) {
        return ((Toolbar) store.findViewById(R.id.toolbar)).getMenu();
    }

    /**
     * Returns the resource id the favourite icon was created from, for comparison with
     * ic_star_empty and ic_star_fill.
     */
    private static int starOf(StoreActivity store) {
        MenuItem star = menu(store).findItem(R.id.favorite_store);
        return shadowOf(star.getIcon()).getCreatedFromResId();
    }

    @Test
    public void showsTheStoreAndItsMarkerAndOpensTheDialerAndTheDirections() throws Exception {
        StoreActivity store = openStore("Montréal – Centre-ville");

        // Collects every text shown in the window, so the phone number and address can be found
        // without knowing their view ids.
        List<String> texts = texts(store.getWindow().getDecorView());
        assertEquals("Montréal – Centre-ville", ((TextView) store.findViewById(R.id.toolbar_title)).getText().toString());
        assertTrue(texts.contains("514-555-0110"));
        assertTrue(texts.contains("1250 Sainte-Catherine Street West, Montréal, QC H3B 1K4"));
        TableLayout hours = store.findViewById(R.id.table_layout);
        // The hours table has one row per day starting on Monday, so row 0 is Monday and row 6 is
        // Sunday.
        assertEquals(asList("Monday", "10:00 a.m. – 6:00 p.m."), texts(hours.getChildAt(0)));
        assertEquals(asList("Sunday", "12:00 p.m. – 5:00 p.m."), texts(hours.getChildAt(6)));

        // The map's markers, title, position and cameraPosition are read by field name, so
        // renaming those fields breaks this test.
        Object map = getField(store.getSupportFragmentManager().findFragmentById(R.id.map), "map");
        // Markers are added after the map is ready, so the test waits for the list to fill before
        // reading it.
        idleUntil(() -> !((List<?>) getField(map, "markers")).isEmpty());
        Object marker = ((List<?>) getField(map, "markers")).get(0);
        assertEquals("Montréal – Centre-ville", getField(marker, "title"));
        assertEquals(45.499, ((LatLng) getField(marker, "position")).latitude, 0);
        assertEquals(-73.5719, ((LatLng) getField(marker, "position")).longitude, 0);
        CameraPosition camera = getField(map, "cameraPosition");
        // The camera is centred on the store's own coordinates at zoom 17.
        assertEquals(17f, camera.zoom, 0);
        assertEquals(45.499, camera.target.latitude, 0);

        // The fav_add view starts the dialer with a tel: URI built from the store's phone number.
        click(store.findViewById(R.id.fav_add));
        Intent dial = shadowOf(store).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:514-555-0110", dial.getData().toString());

        // The route button opens turn-by-turn navigation to the store's latitude and longitude,
        // limited to the Google Maps package.
        click(store.findViewById(R.id.btn_google_route));
        Intent directions = shadowOf(store).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, directions.getAction());
        assertEquals("google.navigation:q=45.499,-73.5719", directions.getData().toString());
        assertEquals("com.google.android.apps.maps", directions.getPackage());
    }

    /** Answers the location permission request the activity made with a refusal. */
    private static void refuseLocation(Activity activity) throws Exception {
        // A one-element array lets the lambda below hand the captured request back out.
        ShadowActivity.PermissionsRequest[] asked = new ShadowActivity.PermissionsRequest[1];
        // The permission request may come after the screen opens, so the test waits until one is
        // recorded.
        idleUntil(() -> (asked[0] = shadowOf(activity).getLastRequestedPermission()) != null);
        // Takes one pending started activity off the queue, so a later read of the next started
        // activity does not pick it up.
        shadowOf(activity).getNextStartedActivity();
        // Answers with the same request code and permissions the activity asked with, so its
        // result handler sees its own request refused.
        activity.onRequestPermissionsResult(asked[0].requestCode, asked[0].requestedPermissions,
                new int[] {PackageManager.PERMISSION_DENIED});
    }

    @Test
    public void withTheLocationRefusedTheMapStillShowsTheStore() throws Exception {
        // Location is refused on both the home screen and the store screen, yet the marker and the
        // camera target (latitude 45.5707) still come from the store.
        HomeActivity home = openStores(signIn("marie.tremblay@example.com", "Lunettes2018", HomeActivity.class));
        refuseLocation(home);
        StoreActivity store = openStore(home, "Laval – Carrefour Laval");
        refuseLocation(store);

        Object map = getField(store.getSupportFragmentManager().findFragmentById(R.id.map), "map");
        idleUntil(() -> !((List<?>) getField(map, "markers")).isEmpty());
        assertEquals("Laval – Carrefour Laval", getField(((List<?>) getField(map, "markers")).get(0), "title"));
        assertEquals(45.5707, ((CameraPosition) getField(map, "cameraPosition")).target.latitude, 0);
    }

    @Test
    public void theFavouriteStarReplacesOnlyOnConfirmationThenRemovesThenSets() throws Exception {
        StoreActivity store = openStore("Montréal – Centre-ville");
        // The server starts with store 2 as favourite, so this store's star is empty and tapping
        // it asks whether to replace the favourite.
        assertEquals(R.drawable.ic_star_empty, starOf(store));

        menu(store).performIdentifierAction(R.id.favorite_store, 0);
        AlertDialog replace = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(texts(replace.getWindow().getDecorView()).contains(store.getString(R.string.update_favorite_store_msg)));
        click(replace.getButton(AlertDialog.BUTTON_NEGATIVE));
        // Declining leaves the server's favourite at 2.
        assertEquals(2, (int) favouriteOnTheServer(store));
        menu(store).performIdentifierAction(R.id.favorite_store, 0);
        click(((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE));
        // Confirming sends a PUT of the profile, after which the favourite is 1 and the star is
        // filled.
        idleUntil(() -> server.requestLog().contains("PUT /rest/V2/profile -> 200"));
        assertEquals(1, (int) favouriteOnTheServer(store));
        assertEquals(R.drawable.ic_star_fill, starOf(store));

        // Tapping a filled star asks whether to remove the favourite, and confirming clears
        // favorite_store_id on the server.
        menu(store).performIdentifierAction(R.id.favorite_store, 0);
        AlertDialog remove = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(texts(remove.getWindow().getDecorView()).contains(store.getString(R.string.remove_favorite_store_msg)));
        click(remove.getButton(AlertDialog.BUTTON_POSITIVE));
        idleUntil(() -> favouriteOnTheServer(store) == null);
        assertEquals(R.drawable.ic_star_empty, starOf(store));

        // With no favourite set, tapping sets this store directly with no dialog.
        menu(store).performIdentifierAction(R.id.favorite_store, 0);
        idleUntil(() -> Integer.valueOf(1).equals(favouriteOnTheServer(store)));
        assertEquals(R.drawable.ic_star_fill, starOf(store));
        // The latest dialog is still the dismissed removal dialog, which shows that no new one was
        // opened.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void takingAnAppointmentBooksAtThisStoreRatherThanTheFavourite() throws Exception {
        StoreActivity store = openStore("Laval – Carrefour Laval");

        click(store.findViewById(R.id.btn_appointment));
        AppointmentActivity appointment = next(store, AppointmentActivity.class);
        RecyclerView services = appointment.findViewById(R.id.recycler);
        // Picks the second service, then moves to the store step.
        services.getChildAt(1).performClick();
        click(appointment.findViewById(R.id.btn_next_step));

        TextView region = appointment.findViewById(R.id.location_spinner);
        TextView chosen = appointment.findViewById(R.id.store_spinner);
        // Both choosers are filled after loading, so the test waits for text in each before
        // checking that this store and its region were preselected.
        idleUntil(() -> chosen.length() > 0 && region.length() > 0);
        assertEquals("Laval – Carrefour Laval", chosen.getText().toString());
        assertEquals("Montreal", region.getText().toString());
    }
}
