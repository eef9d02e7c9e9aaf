/*
 * Checks the screens after sign-in that complete a customer's profile. Missing fields are flagged
 * before any request; then a welcome, a face-shape step and a face-size step lead home. The first
 * test fills the fields, picks a birth date through the date picker's callback and takes the shape
 * from the comparator screen. It then checks the profile stored in Hawk. The second test starts
 * with a complete profile and checks that next stays disabled until a choice is made.
 */
package ca.zalmerix.newlook.ui.afterauth;

import android.Manifest;
import android.app.Activity;
import android.os.Looper;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.TextView;

import com.orhanobut.hawk.Hawk;
import com.wdullaer.materialdatetimepicker.date.DatePickerDialog;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.util.Collections;
import java.util.List;

import ca.zalmerix.newlook.AppTest;
import ca.zalmerix.newlook.R;
import ca.zalmerix.newlook.data.model.CustomerProfile;
import ca.zalmerix.newlook.ui.home.HomeActivity;
import ca.zalmerix.newlook.ui.others.ComparatorShapeActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class AfterAuthenticationActivityTest extends AppTest {

    @Test
    public void missingFieldsThenFaceShapeFromTheComparatorAndFaceSizeAreSavedThenHome() throws Exception {
        AfterAuthenticationActivity after = signIn("jean.gagnon@example.com", "Montures2018",
                AfterAuthenticationActivity.class);
        // Waits until the form is in the layout before reading it.
        idleUntil(() -> after.findViewById(R.id.proceed_btn) != null);
        assertEquals("Male", ((TextView) after.findViewById(R.id.gender_spinner)).getText().toString());
        // Log size before the tap, so the check below proves that invalid input sent no request.
        int requests = server.requestLog().size();
        click(after, R.id.proceed_btn);
        assertEquals("Please enter your postal code", ((EditText) after.findViewById(R.id.input_postalCode)).getError());
        assertEquals("Please enter your date of birth", ((EditText) after.findViewById(R.id.input_birthday)).getError());
        assertEquals("Please enter your phone number", ((EditText) after.findViewById(R.id.input_phone)).getError());
        assertEquals(requests, server.requestLog().size());

        ((EditText) after.findViewById(R.id.input_postalCode)).setText("H3B 1A7");
        ((EditText) after.findViewById(R.id.input_phone)).setText("5145550199");
        click(after, R.id.input_birthday);
        ((DatePickerDialog) after.getFragmentManager().findFragmentByTag("Datepickerdialog")).onDayOfMonthSelected(1979, 8, 30);
        click(after, R.id.proceed_btn);
        idleUntil(() -> after.findViewById(R.id.user_name_txt) != null);
        assertEquals("Welcome Jean!", ((TextView) after.findViewById(R.id.user_name_txt)).getText().toString());

        click(after, R.id.btn_next_step);
        click(after, R.id.compareFace);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        ComparatorShapeActivity comparator = next(after, ComparatorShapeActivity.class);
        click(comparator, R.id.shape_round);
        click(comparator, R.id.shape_done);
        // Hands the comparator's result back by hand, since each activity is driven separately
        // here.
        shadowOf(after).receiveResult(comparator.getIntent(), shadowOf(comparator).getResultCode(),
                shadowOf(comparator).getResultIntent());
        assertTrue(((RadioButton) after.findViewById(R.id.radioBtnCircle)).isChecked());
        click(after, R.id.btn_next_step);
        idleUntil(() -> after.findViewById(R.id.cardViewBig) != null);
        click(after, R.id.cardViewBig);
        click(after, R.id.btn_next_step);

        next(after, HomeActivity.class);
        List<String> log = server.requestLog();
        // Exactly two successful profile updates must appear after the saved log size.
        assertEquals(2, Collections.frequency(log.subList(requests, log.size()), "PUT /rest/V2/profile -> 200"));
        CustomerProfile customer = Hawk.get("Customer");
        assertEquals("H3B 1A7", customer.getPostalcode());
        // The phone typed as plain digits is stored grouped with dashes.
        assertEquals("514-555-0199", customer.getCellNumber());
        assertEquals("1979-09-30", customer.getDob());
        assertEquals("Round", customer.getFaceShape());
        assertEquals("Large", customer.getFaceSize());
    }

    @Test
    public void completeFieldsGoStraightToTheWelcomeAndNextWaitsForAShape() throws Exception {
        AfterAuthenticationActivity after = signIn("david.cohen@example.com", "Soleil2018",
                AfterAuthenticationActivity.class);
        idleUntil(() -> after.findViewById(R.id.user_name_txt) != null);
        assertEquals("Welcome David!", ((TextView) after.findViewById(R.id.user_name_txt)).getText().toString());

        click(after, R.id.btn_next_step);
        idleUntil(() -> after.findViewById(R.id.cardViewOvale) != null);
        // Next stays disabled on each choice step until a card is tapped.
        assertFalse(after.findViewById(R.id.btn_next_step).isEnabled());
        click(after, R.id.cardViewOvale);
        assertTrue(after.findViewById(R.id.btn_next_step).isEnabled());
        click(after, R.id.btn_next_step);
        idleUntil(() -> after.findViewById(R.id.cardViewBig) != null);
        assertFalse(after.findViewById(R.id.btn_next_step).isEnabled());
    }

    /**
     * Taps by id and idles afterward, so the next lookup sees what the tap changed.
     */
    private static void click(Activity activity, int id) {
        activity.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }
}
