/*
 * Tests the profile screen: fields that stay read-only until the edit action, saving both locally
 * and on the server, the confirmation for a changed email, and field validation. The helpers type
 * by editing a field's text buffer, open a drop-down with a synthetic touch and then use the
 * popup's private field, and read a view's text or error by id. profilesSent counts profile PUT
 * requests in the fake server's log, so a test can check whether a save sent one request or none.
 */
package ca.zalmerix.newlook.ui.home.fragments;

import android.content.DialogInterface;
import android.os.Looper;
import android.support.design.widget.NavigationView;
import android.support.v7.app.AlertDialog;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListPopupWindow;
import android.widget.TextView;

import com.orhanobut.hawk.Hawk;
import com.wdullaer.materialdatetimepicker.date.DatePickerDialog;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import ca.zalmerix.newlook.AppTest;
import ca.zalmerix.newlook.R;
import ca.zalmerix.newlook.data.model.CustomerProfile;
import ca.zalmerix.newlook.ui.home.HomeActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class ProfileFragmentTest extends AppTest {

    /**
     * Prefix matched against request log lines, which read as method and path followed by " -> "
     * and the status.
     */
    private static final String PUT_PROFILE = "PUT /rest/V2/profile";

    @Test
    public void editedProfileIsSavedLocallyAndOnTheServer() throws Exception {
        HomeActivity home = signIn("marie.tremblay@example.com", "Lunettes2018", HomeActivity.class);
        View profile = openProfile(home);
        assertEquals("Marie", text(profile, R.id.input_firstname));
        // Fields start disabled. The edit item enables them, and a finished save disables them
        // again, which the wait after saving relies on.
        assertFalse(profile.findViewById(R.id.input_firstname).isEnabled());

        shadowOf(home).clickMenuItem(R.id.action_edit);
        type(profile, R.id.input_firstname, "Marie-Ève");
        type(profile, R.id.input_phone, "5145550199");
        type(profile, R.id.input_postalCode, "H2T 1S6");
        // These are drop-down positions: 0 in the gender spinner shows as Male and is stored as
        // gender 1, and 2 in the shape and size spinners gives Round and Large.
        choose(profile, R.id.spinner2, 0);
        choose(profile, R.id.spinnerShape, 2);
        choose(profile, R.id.spinnerSize, 2);
        // The picker dialog is found under its tag after idling. Its month argument counts from
        // zero, as the expected displayed and stored values show.
        profile.findViewById(R.id.input_birthday).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        ((DatePickerDialog) home.getFragmentManager().findFragmentByTag("Datepickerdialog"))
                .onDayOfMonthSelected(1986, 4, 20);
        shadowOf(home).clickMenuItem(R.id.action_save);

        // Saving is not finished right away; the form turning read-only again marks its end.
        idleUntil(() -> !profile.findViewById(R.id.input_firstname).isEnabled());
        assertEquals("Marie-Ève", text(profile, R.id.input_firstname));
        // Ten typed digits come back grouped three, three and four with hyphens. The stored date
        // uses year-month-day, while the field shows the day, then the month name, then the year.
        assertEquals("514-555-0199", text(profile, R.id.input_phone));
        assertEquals("Male", text(profile, R.id.input_sexe));
        assertEquals("20 May 1986", text(profile, R.id.input_birthday));
        assertEquals("Round", text(profile, R.id.input_shape));
        assertEquals("Large", text(profile, R.id.input_size));
        assertEquals("Marie-Ève Tremblay", text(home.findViewById(R.id.navigation_view), R.id.nav_user_name));
        // The local copy is read from Hawk under the key "Customer" and checked alongside the
        // server log.
        CustomerProfile saved = Hawk.get("Customer");
        assertEquals("H2T 1S6", saved.getPostalcode());
        assertEquals(1, saved.getGender());
        assertEquals("1986-05-20", saved.getDob());
        assertEquals("Round", saved.getFaceShape());
        assertEquals("Large", saved.getFaceSize());
        assertTrue(server.requestLog().contains(PUT_PROFILE + " -> 200"));

        // Signing in again must show the new name in the drawer header.
        HomeActivity again = signIn("marie.tremblay@example.com", "Lunettes2018", HomeActivity.class);
        assertEquals("Marie-Ève Tremblay", text(again.findViewById(R.id.navigation_view), R.id.nav_user_name));
    }

    @Test
    public void aChangedEmailIsConfirmedFirstAndRefusedWhenTaken() throws Exception {
        HomeActivity home = signIn("marie.tremblay@example.com", "Lunettes2018", HomeActivity.class);
        View profile = openProfile(home);
        shadowOf(home).clickMenuItem(R.id.action_edit);
        type(profile, R.id.input_email, "jean.gagnon@example.com");
        // Taken before saving so that exactly one PUT is expected: the first confirmation is
        // refused and the second accepted.
        long sent = profilesSent();

        shadowOf(home).clickMenuItem(R.id.action_save);
        AlertDialog warning = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals(home.getString(R.string.email_updated), text(warning.getWindow().getDecorView(), android.R.id.message));
        // The negative button cancels this save without a request, as the final count of one
        // shows.
        warning.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        shadowOf(home).clickMenuItem(R.id.action_save);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();

        // The server refuses the address. The field stays editable, and the locally stored email
        // keeps its old value.
        idleUntil(() -> "This email address is already used by another account.".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(sent + 1, profilesSent());
        assertTrue(profile.findViewById(R.id.input_email).isEnabled());
        assertEquals("marie.tremblay@example.com", ((CustomerProfile) Hawk.get("Customer")).getEmail());
    }

    @Test
    public void emptyOrMalformedFieldsAreShownAndNothingIsSent() throws Exception {
        HomeActivity home = signIn("marie.tremblay@example.com", "Lunettes2018", HomeActivity.class);
        View profile = openProfile(home);
        shadowOf(home).clickMenuItem(R.id.action_edit);
        // First name and postal code are cleared, and the email is left without a domain.
        type(profile, R.id.input_firstname, "");
        type(profile, R.id.input_postalCode, "");
        type(profile, R.id.input_email, "marie.tremblay@");
        long sent = profilesSent();

        // A confirmation still appears. After it is accepted, validation sets an error on each bad
        // field and none on the untouched last name, and no PUT is sent.
        shadowOf(home).clickMenuItem(R.id.action_save);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(home.getString(R.string.error_msg_firstname), error(profile, R.id.input_firstname));
        assertEquals(home.getString(R.string.error_msg_postal_code), error(profile, R.id.input_postalCode));
        assertEquals(home.getString(R.string.error_msg_email), error(profile, R.id.input_email));
        assertNull(error(profile, R.id.input_lastname));
        assertEquals(sent, profilesSent());
    }

    /**
     * Counts every logged profile PUT whatever its status, so a refused request is counted too.
     */
    private static long profilesSent() {
        return server.requestLog().stream().filter(line -> line.startsWith(PUT_PROFILE)).count();
    }

    /**
     * Works like openPhotos in MyPhotosFragmentTest, but for the profile menu item.
     */
    static View openProfile(HomeActivity home) {
        ((NavigationView) home.findViewById(R.id.navigation_view)).getMenu().performIdentifierAction(R.id.nav_profile, 0);
        shadowOf(Looper.getMainLooper()).idle();
        return home.getSupportFragmentManager().findFragmentById(R.id.home_frame).getView();
    }

    private static String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }

    /**
     * Returns null when the field has no error, so assertNull can check fields that were left
     * alone.
     */
    private static String error(View parent, int id) {
        CharSequence error = ((TextView) parent.findViewById(id)).getError();
        return error == null ? null : error.toString();
    }

    /**
     * Clears and then appends to the field's Editable, so any text watchers on it see both
     * changes.
     */
    private static void type(View parent, int id, String text) {
        EditText input = parent.findViewById(id);
        input.getText().clear();
        input.getText().append(text);
    }

    /** Taps a drop-down field and then one of its items. */
    private static void choose(View parent, int id, int position) {
        View spinner = parent.findViewById(id);
        // A down event at (1,1) with times of 0 opens the drop-down. Idling lets the popup appear
        // before its private mPopup field is read and an item is clicked by position.
        spinner.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 1, 1, 0));
        shadowOf(Looper.getMainLooper()).idle();
        ListPopupWindow dropDown = ReflectionHelpers.getField(spinner, "mPopup");
        dropDown.performItemClick(position);
    }
}
