/*
 * Drives the appointment booking flow end to end, through real activities, against the test
 * server. Each test reaches AppointmentActivity from a home service card or from a contact lens
 * order renewal. It walks the numbered steps by clicking inside whichever fragment sits in the
 * appointment frame, then compares the fields of the request the server recorded. The helpers keep
 * no state of their own and look views up again on each call, because every Next click swaps the
 * step fragment. Store lists, dialogs and requests arrive asynchronously, so most waits go through
 * idleUntil. A snapshot of the server's appointment count, taken before validating, lets sent pick
 * out exactly the request that click produced.
 */
package ca.zalmerix.newlook.ui.appointment;

import android.content.Intent;
import android.os.Looper;
import android.support.design.widget.NavigationView;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.wdullaer.materialdatetimepicker.date.DatePickerDialog;

import io.reactivex.plugins.RxJavaPlugins;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

import ca.zalmerix.newlook.AppTest;
import ca.zalmerix.newlook.R;
import ca.zalmerix.newlook.UserSteps;
import ca.zalmerix.newlook.ui.authentication.AuthenticationActivity;
import ca.zalmerix.newlook.ui.home.HomeActivity;
import ca.zalmerix.newlook.ui.lensesrenewal.LensOrderRenewalActivity;
import ca.zalmerix.newlook.utils.helpers.AccountHelper;

import static ca.zalmerix.newlook.ui.home.fragments.StoresFragmentTest.locate;
import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static org.robolectric.util.ReflectionHelpers.getField;

public class AppointmentActivityTest extends AppTest {

    /**
     * Runs the services queued by the sign-in or guest start, then waits until the account helper
     * reports stores, because the store step opens on that data. The home is returned so calls can
     * be chained.
     */
    private static HomeActivity synced(HomeActivity home) throws Exception {
        runStartedServices();
        idleUntil(() -> new AccountHelper(home).hasStores());
        return home;
    }

    /**
     * Fires the drawer item straight through the navigation menu without opening the drawer. It
     * then drains the main looper so the section's fragment is attached before its views are
     * looked up.
     */
    private static void open(HomeActivity home, int section) {
        ((NavigationView) home.findViewById(R.id.navigation_view)).getMenu().performIdentifierAction(section, 0);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Picks the service card on the home's appointment section and goes on to the booking. */
    private static AppointmentActivity fromTheHomeCards(HomeActivity home, int card) throws Exception {
        // Syncing comes first so the cards and the later store step have data. The card clicked is
        // recycler child card + 1, so card 0 clicks the second child.
        open(synced(home), R.id.nav_appointment);
        ((RecyclerView) home.findViewById(R.id.recycler)).getChildAt(card + 1).performClick();
        click(home.findViewById(R.id.btn_next_step));
        // Returns the activity the home started, so the booking begins on whichever step the
        // chosen card leads to; the tests read that step from the label.
        return next(home, AppointmentActivity.class);
    }

    /**
     * Looks the fragment up again on every call, because a view kept from an earlier step would
     * belong to a fragment that Next has replaced.
     */
    private static View step(AppointmentActivity booking) {
        return booking.getSupportFragmentManager().findFragmentById(R.id.appointment_frame).getView();
    }

    /**
     * Clicks inside the current step only, so ids such as btn_next_step or check_1 resolve to that
     * step's own widget.
     */
    private static void click(AppointmentActivity booking, int id) {
        click(step(booking).findViewById(id));
    }

    /**
     * The activity-level progress text, for example "2 of 5", which tells which step is on screen
     * and how many steps the flow has.
     */
    private static String label(AppointmentActivity booking) {
        return ((TextView) booking.findViewById(R.id.step_text)).getText().toString();
    }

    /** The store and region the store step shows once its loading is over. */
    private static String storeStep(AppointmentActivity booking) throws Exception {
        // Both drop-downs are read as text views, and their text stays empty until the step has
        // loaded regions and stores. Waiting on both lengths avoids reading a half-filled step.
        TextView region = step(booking).findViewById(R.id.location_spinner);
        TextView store = step(booking).findViewById(R.id.store_spinner);
        idleUntil(() -> region.length() > 0 && store.length() > 0);
        return region.getText() + " / " + store.getText();
    }

    /** Picks a row of a drop-down of the store step, once the shown region has listed its stores. */
    private static void pick(AppointmentActivity booking, int id, String row) throws Exception {
        AutoCompleteTextView stores = step(booking).findViewById(R.id.store_spinner);
        // The store drop-down's item listener being set is the sign used here that the step can
        // take a pick, for the region drop-down as well as the store one.
        idleUntil(() -> stores.getOnItemClickListener() != null);
        UserSteps.pick(step(booking).findViewById(id), row);
    }

    private static EditText field(AppointmentActivity booking, int id) {
        return step(booking).findViewById(id);
    }

    private static AlertDialog alert() throws Exception {
        // Polls because the dialog only appears once the request's answer is back. It also waits
        // until the latest dialog is an AlertDialog that is actually showing.
        idleUntil(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog && ShadowDialog.getLatestDialog().isShowing());
        return (AlertDialog) ShadowDialog.getLatestDialog();
    }

    /** The fields of the request the server recorded after the first {@code before} ones. */
    private static String sent(int before, String... keys) throws Exception {
        // Waits for at least one request past the snapshot, then reads the one at index before,
        // which is the first request sent after it. With before = 3 it reads the fourth recorded
        // request.
        idleUntil(() -> server.appointments().size() > before);
        JsonObject request = server.appointments().get(before);
        StringBuilder fields = new StringBuilder();
        for (String key : keys) {
            // JsonObject.get gives null for an absent key and the builder prints that as null,
            // which is how the guest test gets customer_id=null. String values keep their JSON
            // quotes and arrays keep their brackets.
            fields.append(key).append('=').append(request.get(key)).append(' ');
        }
        // trim drops the space left after the last field.
        return fields.toString().trim();
    }

    @Test
    public void bookingFromTheHomeCardsSendsTheRequestForThePickedRegionAndStoreAndConfirms() throws Exception {
        // Signed in, so the last step is expected to show this account's details already filled
        // in.
        HomeActivity home = signIn("marie.tremblay@example.com", "Lunettes2018", HomeActivity.class);
        AppointmentActivity booking = fromTheHomeCards(home, 0);

        // The service was chosen on the home card, so the booking opens on step 2 of 5 rather than
        // step 1.
        assertEquals("2 of 5", label(booking));
        assertEquals("Montreal / Montréal – Plateau Mont-Royal", storeStep(booking));
        // Changing the region moves the store drop-down to Lévis – Desjardins. The test waits for
        // that switch before picking the Laurier store from the new list.
        pick(booking, R.id.location_spinner, "Quebec City");
        idleUntil(() -> storeStep(booking).equals("Quebec City / Lévis – Desjardins"));
        pick(booking, R.id.store_spinner, "Québec – Laurier");
        assertEquals("Quebec City / Québec – Laurier", storeStep(booking));
        click(booking, R.id.btn_next_step);
        // Step 3 takes a check box choice before Next moves on; step 4 below takes another one.
        click(booking, R.id.check_1);
        click(booking, R.id.btn_next_step);
        assertEquals("4 of 5", label(booking));
        click(booking, R.id.check_1);
        click(booking, R.id.btn_next_step);
        // The last step lists the name, birth date, phone and email, followed by the validate
        // button's text.
        assertEquals(asList("Marie", "Tremblay", "12 April 1985", "514-555-0142", "marie.tremblay@example.com",
                booking.getString(R.string.validate)), texts(step(booking)));
        // Snapshot of the recorded count, so that sent reads only the request this validation
        // sends.
        int before = server.appointments().size();
        click(booking, R.id.btn_validate);

        // service [0] and availability "0" follow from card 0 and check_1; in the guest test,
        // check_3 gives "2". The birth date shown as 12 April 1985 goes out as 1985-04-12, and
        // customer_id is "1" for this account.
        assertEquals("service=[0] region=\"2\" store_code=\"QC01\" availability=[\"0\"] wishlist=true "
                        + "firstname=\"Marie\" lastname=\"Tremblay\" dob=\"1985-04-12\" cellphone=\"514-555-0142\" "
                        + "email=\"marie.tremblay@example.com\" customer_id=\"1\"",
                sent(before, "service", "region", "store_code", "availability", "wishlist", "firstname", "lastname", "dob",
                        "cellphone", "email", "customer_id"));
        AlertDialog confirmation = alert();
        assertTrue(texts(confirmation.getWindow().getDecorView()).contains(booking.getString(R.string.form_send)));
        // Confirming the dialog starts HomeActivity and finishes the booking.
        click(confirmation.getButton(AlertDialog.BUTTON_POSITIVE));
        Intent home2 = shadowOf(booking).getNextStartedActivity();
        assertEquals(HomeActivity.class.getName(), home2.getComponent().getClassName());
        assertTrue(booking.isFinishing());
    }

    @Test
    public void aGuestBooksAtTheNearestStoreOnceTheFormIsCompleteAndWithoutTheWishlist() throws Exception {
        // Sets the device location before the app starts. The guest's store step then opens on
        // Québec – Laurier instead of the Montreal store the signed-in tests see.
        locate(46.7703, -71.2876);
        AuthenticationActivity welcome = launch(AuthenticationActivity.class,
                AuthenticationActivity.createIntent(RuntimeEnvironment.getApplication()));
        click(welcome.findViewById(R.id.btn_welcome_guest));
        // Guest path: the welcome button leads to home without an account, and card 1 starts the
        // booking.
        AppointmentActivity booking = fromTheHomeCards(next(welcome, HomeActivity.class), 1);

        // The guest flow counts four steps instead of five.
        assertEquals("2 of 4", label(booking));
        assertEquals("Quebec City / Québec – Laurier", storeStep(booking));
        click(booking, R.id.btn_next_step);
        // check_3 is expected to show up as availability "2" in the request below.
        click(booking, R.id.check_3);
        click(booking, R.id.btn_next_step);
        assertEquals("4 of 4", label(booking));

        int before = server.appointments().size();
        // Validating the empty form sets an error on each of the five fields and sends nothing, as
        // the unchanged count checks further down.
        click(booking, R.id.btn_validate);
        assertEquals(asList(booking.getString(R.string.error_msg_firstname), booking.getString(R.string.error_msg_lastname),
                booking.getString(R.string.error_msg_birthdate), booking.getString(R.string.error_msg_phone),
                booking.getString(R.string.error_email_empty)), errors(booking));
        field(booking, R.id.input_firstname).setText("Sophie");
        field(booking, R.id.input_lastname).setText("Roy");
        field(booking, R.id.input_phone).setText("4185550199");
        field(booking, R.id.input_email).setText("sophie.roy@example.com");
        // Opening the birthday field shows the date picker fragment. The test calls its selection
        // callback directly, with months counted from 0, so 5 becomes June.
        click(booking, R.id.input_birthday);
        ((DatePickerDialog) booking.getFragmentManager().findFragmentByTag("Datepickerdialog"))
                .onDayOfMonthSelected(1990, 5, 15);
        assertEquals("15 June 1990", field(booking, R.id.input_birthday).getText().toString());
        // The failed validation above sent no request.
        assertEquals(before, server.appointments().size());
        click(booking, R.id.btn_validate);

        // The phone typed as ten digits goes out as 418-555-0199 and the date as 1990-06-15.
        // wishlist is false, and customer_id prints null for a guest.
        assertEquals("service=[1] region=\"2\" store_code=\"QC01\" availability=[\"2\"] wishlist=false "
                        + "dob=\"1990-06-15\" cellphone=\"418-555-0199\" customer_id=null",
                sent(before, "service", "region", "store_code", "availability", "wishlist", "dob", "cellphone",
                        "customer_id"));
    }

    /** A region the server lists without any store yet: picking it shows no store and the app goes on. */
    @Test
    public void aRegionWithoutStoresIsShownWithAnEmptyStoreList() throws Exception {
        // Reaches into the server's store data by reflection and appends a copy of the first
        // region, renamed Saguenay with id 7. The test then expects that region to list no store.
        List<JsonObject> regions = getField(getField(server, "shop"), "storeRegions");
        JsonObject saguenay = regions.get(0).deepCopy();
        saguenay.addProperty("id", 7);
        saguenay.addProperty("name_en", "Saguenay");
        regions.add(saguenay);
        // Errors RxJava cannot deliver go to this list instead of the default handler. A failure
        // while loading stores therefore becomes an entry the test can assert is absent.
        List<Throwable> crashes = new ArrayList<>();
        RxJavaPlugins.setErrorHandler(crashes::add);
        try {
            AppointmentActivity booking = fromTheHomeCards(signIn("marie.tremblay@example.com", "Lunettes2018",
                    HomeActivity.class), 0);
            assertEquals("Montreal / Montréal – Plateau Mont-Royal", storeStep(booking));
            pick(booking, R.id.location_spinner, "Saguenay");

            AutoCompleteTextView stores = step(booking).findViewById(R.id.store_spinner);
            // The store list must empty out, no error may be collected, and the step must still
            // show the new region.
            idleUntil(() -> stores.getAdapter().getCount() == 0);
            assertEquals(new ArrayList<Throwable>(), crashes);
            assertTrue(storeStep(booking).startsWith("Saguenay / "));
        } finally {
            // Restores the default handler and removes the added region, so the server's region
            // list is back as it was for later tests.
            RxJavaPlugins.setErrorHandler(null);
            regions.remove(saguenay);
        }
    }

    /**
     * Collects the error text of the five fields in a fixed order. String.valueOf turns a missing
     * error into "null", so a field with no error still yields a comparable entry.
     */
    private static List<String> errors(AppointmentActivity booking) {
        List<String> errors = new ArrayList<>();
        for (int id : new int[] {R.id.input_firstname, R.id.input_lastname, R.id.input_birthday, R.id.input_phone,
                R.id.input_email}) {
            errors.add(String.valueOf(field(booking, id).getError()));
        }
        return errors;
    }

    @Test
    public void fromAContactLensOrderARefusedRequestShowsTheServersMessageAndIsSentAgainOnRetry() throws Exception {
        // Here the booking is reached from a contact lens order rather than from a home card.
        HomeActivity home = synced(signIn("marie.tremblay@example.com", "Lunettes2018", HomeActivity.class));
        open(home, R.id.nav_lenses);
        RecyclerView orders = home.getSupportFragmentManager().findFragmentById(R.id.home_frame).getView()
                .findViewById(R.id.recycler);
        idleUntil(() -> orders.getAdapter() != null && orders.getAdapter().getItemCount() == 4);
        // Scrolling to position 3 and idling lays out the fourth order, so the last attached child
        // clicked next is that order.
        orders.scrollToPosition(3);
        shadowOf(Looper.getMainLooper()).idle();
        orders.getChildAt(orders.getChildCount() - 1).performClick();
        LensOrderRenewalActivity order = next(home, LensOrderRenewalActivity.class);
        click(order.findViewById(R.id.btn_renew));
        AppointmentActivity booking = next(order, AppointmentActivity.class);

        // Coming from an order, the service step is not skipped. The flow opens on step 1 of 5,
        // and Next stays disabled until a service row is clicked.
        assertEquals("1 of 5", label(booking));
        assertFalse(step(booking).findViewById(R.id.btn_next_step).isEnabled());
        ((RecyclerView) step(booking).findViewById(R.id.recycler)).getChildAt(1).performClick();
        click(booking, R.id.btn_next_step);
        assertEquals("Montreal / Montréal – Plateau Mont-Royal", storeStep(booking));
        click(booking, R.id.btn_next_step);
        click(booking, R.id.check_2);
        click(booking, R.id.btn_next_step);
        click(booking, R.id.check_2);
        click(booking, R.id.btn_next_step);
        // An email with a quoted local part is expected to be refused with the server's message in
        // a retry dialog. The refused attempt is not added to the recorded appointments.
        field(booking, R.id.input_email).setText("\"marie tremblay\"@example.com");
        int before = server.appointments().size();
        click(booking, R.id.btn_validate);

        AlertDialog retry = alert();
        assertTrue(texts(retry.getWindow().getDecorView()).contains("Please enter a valid email address."));
        assertEquals(before, server.appointments().size());
        // The email is corrected before the retry button is pressed, so the resent request carries
        // the new value, and sent(before) picks it as the first request after the snapshot.
        field(booking, R.id.input_email).setText("marie.tremblay@example.com");
        click(retry.getButton(AlertDialog.BUTTON_POSITIVE));
        assertEquals("service=[0] availability=[\"1\"] wishlist=false email=\"marie.tremblay@example.com\"",
                sent(before, "service", "availability", "wishlist", "email"));
        // A successful retry ends on the same confirmation text as a first-time success.
        assertTrue(texts(alert().getWindow().getDecorView()).contains(booking.getString(R.string.form_send)));
    }
}
