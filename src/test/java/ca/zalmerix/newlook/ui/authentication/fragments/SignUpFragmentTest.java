/*
 * Covers the sign-up form. A complete form posts to the signup endpoint, subscribes to push,
 * stores the customer through Hawk and greets the user by first name on the profile completion
 * screen. An empty form gets one error per field without any request. An email that already has an
 * account gets the server's message as a toast, and no next activity starts. fill sets every field
 * the same way for both tests, and error reads a field's error as a string or null.
 */
package ca.zalmerix.newlook.ui.authentication.fragments;

import android.os.Looper;
import android.widget.EditText;
import android.widget.TextView;

import com.orhanobut.hawk.Hawk;
import com.wdullaer.materialdatetimepicker.date.DatePickerDialog;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.List;

import ca.zalmerix.newlook.AppTest;
import ca.zalmerix.newlook.R;
import ca.zalmerix.newlook.data.model.CustomerProfile;
import ca.zalmerix.newlook.ui.afterauth.AfterAuthenticationActivity;
import ca.zalmerix.newlook.ui.authentication.AuthenticationActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

public class SignUpFragmentTest extends AppTest {

    @Test
    public void signUpFromTheWelcomeScreenSavesTheFieldsThenCompletesTheProfile() throws Exception {
        AuthenticationActivity auth = launch(AuthenticationActivity.class,
                AuthenticationActivity.createIntent(RuntimeEnvironment.getApplication()));
        auth.findViewById(R.id.btn_welcome_signup).performClick();
        // Waiting for the first name field covers the time the welcome screen takes to swap in the
        // form.
        idleUntil(() -> auth.findViewById(R.id.input_firstname) != null);

        fill(auth, "luc.roy@example.com");
        auth.findViewById(R.id.btn_signup).performClick();

        AfterAuthenticationActivity after = next(auth, AfterAuthenticationActivity.class);
        List<String> log = server.requestLog();
        assertEquals(Arrays.asList("POST /rest/V2/signup -> 200", "POST /rest/V2/push-subscriptions -> 200"),
                log.subList(log.size() - 2, log.size()));
        // The stored customer keeps the phone as typed and the postal code with its space. The
        // birth date is stored as year-month-day, and gender is stored as 1 for the "Male" text
        // that fill typed.
        CustomerProfile customer = Hawk.get("Customer");
        assertEquals("5145550100", customer.getCellNumber());
        assertEquals("H2X 1Y4", customer.getPostalcode());
        assertEquals("1992-05-03", customer.getDob());
        assertEquals(1, customer.getGender());
        idleUntil(() -> after.findViewById(R.id.user_name_txt) != null);
        // The greeting uses the first name from the form.
        assertEquals("Welcome Luc!", ((TextView) after.findViewById(R.id.user_name_txt)).getText().toString());
    }

    @Test
    public void emptyFieldsAreCheckedAndAnExistingEmailShowsTheServerMessage() throws Exception {
        AuthenticationActivity auth = launch(AuthenticationActivity.class,
                AuthenticationActivity.createSignUpIntent(RuntimeEnvironment.getApplication()));
        int requests = server.requestLog().size();

        // Submitting untouched fields runs every local check; the password field's error is not
        // asserted here.
        auth.findViewById(R.id.btn_signup).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Please enter your first name", error(auth, R.id.input_firstname));
        assertEquals("Please enter your last name", error(auth, R.id.input_lastname));
        assertEquals("Please enter a valid email address", error(auth, R.id.input_email));
        assertEquals("Please choose your gender", error(auth, R.id.gender_spinner));
        assertEquals("Please enter your date of birth", error(auth, R.id.input_birthday));
        assertEquals("Please enter your phone number", error(auth, R.id.input_phone));
        assertEquals("Please enter your postal code", error(auth, R.id.input_postalCode));
        // All seven errors came from local checks, and no request was logged.
        assertEquals(requests, server.requestLog().size());

        fill(auth, "marie.tremblay@example.com");
        auth.findViewById(R.id.btn_signup).performClick();
        // An email the test server already knows is refused with a toast, and the user stays on
        // the form.
        idleUntil(() -> "An account already exists with this email address.".equals(ShadowToast.getTextOfLatestToast()));
        assertNull(shadowOf(auth).getNextStartedActivity());
    }

    /**
     * Fills every field with fixed values except the email, typing into the gender drop-down as an
     * EditText. The birthday click opens the date picker, whose callback is called with a
     * zero-based month, so 4 gives May and the stored date 1992-05-03. The looper is drained after
     * the click so the picker exists before lookup, and again so the choice is applied before
     * returning.
     */
    private static void fill(AuthenticationActivity auth, String email) {
        ((EditText) auth.findViewById(R.id.input_firstname)).setText("Luc");
        ((EditText) auth.findViewById(R.id.input_lastname)).setText("Roy");
        ((EditText) auth.findViewById(R.id.input_email)).setText(email);
        ((EditText) auth.findViewById(R.id.input_password)).setText("Verres2019");
        ((EditText) auth.findViewById(R.id.gender_spinner)).setText("Male");
        ((EditText) auth.findViewById(R.id.input_phone)).setText("5145550100");
        ((EditText) auth.findViewById(R.id.input_postalCode)).setText("H2X 1Y4");
        auth.findViewById(R.id.input_birthday).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        ((DatePickerDialog) auth.getFragmentManager().findFragmentByTag("Datepickerdialog")).onDayOfMonthSelected(1992, 4, 3);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Returns null when the field has no error, so an absent error differs from an empty one.
     */
    private static String error(AuthenticationActivity auth, int id) {
        CharSequence error = ((EditText) auth.findViewById(id)).getError();
        return error == null ? null : error.toString();
    }
}
