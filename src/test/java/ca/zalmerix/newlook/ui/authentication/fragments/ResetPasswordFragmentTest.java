/*
 * Checks the password reset form on the authentication screen opened in login mode. A valid email
 * sends one PUT to the reset endpoint and shows a confirmation dialog whose button returns to
 * sign-in. A malformed email is caught on the field, with no request and no dialog. Both tests
 * first wait for the reset button, since the reset form is swapped in after the link's click.
 */
package ca.zalmerix.newlook.ui.authentication.fragments;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Looper;
import android.support.v7.app.AlertDialog;
import android.widget.EditText;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import ca.zalmerix.newlook.AppTest;
import ca.zalmerix.newlook.R;
import ca.zalmerix.newlook.ui.authentication.AuthenticationActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

public class ResetPasswordFragmentTest extends AppTest {

    @Test
    public void resetByEmailConfirmsThenCloseReturnsToSignIn() throws Exception {
        AuthenticationActivity auth = launch(AuthenticationActivity.class,
                AuthenticationActivity.createLoginIntent(RuntimeEnvironment.getApplication()));
        auth.findViewById(R.id.reset_password).performClick();
        idleUntil(() -> auth.findViewById(R.id.btn_reinitialise) != null);

        ((EditText) auth.findViewById(R.id.input_email)).setText("marie.tremblay@example.com");
        auth.findViewById(R.id.btn_reinitialise).performClick();

        // Polls until the confirmation is showing, because it appears only after the server's
        // answer.
        idleUntil(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog && ShadowDialog.getLatestDialog().isShowing());
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("An email with instructions to reset your password has been sent to you.",
                ((TextView) dialog.findViewById(android.R.id.message)).getText().toString());
        // The last logged request is the reset call, with its status.
        assertEquals("PUT /rest/V2/resetpassword -> 200", server.requestLog().get(server.requestLog().size() - 1));
        ((AlertDialog) dialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Closing the dialog removes the reset form and brings back the sign-in button.
        idleUntil(() -> auth.findViewById(R.id.btn_reinitialise) == null);
        assertNotNull(auth.findViewById(R.id.btn_signin));
    }

    @Test
    public void invalidEmailIsCheckedBeforeSending() throws Exception {
        AuthenticationActivity auth = launch(AuthenticationActivity.class,
                AuthenticationActivity.createLoginIntent(RuntimeEnvironment.getApplication()));
        auth.findViewById(R.id.reset_password).performClick();
        idleUntil(() -> auth.findViewById(R.id.btn_reinitialise) != null);
        // Request count before submitting, compared afterwards to show nothing was sent.
        int requests = server.requestLog().size();

        EditText email = auth.findViewById(R.id.input_email);
        email.setText("marie.tremblay");
        auth.findViewById(R.id.btn_reinitialise).performClick();
        // A single drain of the main looper is enough here, because the field check needs no
        // network answer.
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals("Please enter a valid email address", email.getError().toString());
        assertEquals(requests, server.requestLog().size());
        // No dialog was shown during this test.
        assertNull(ShadowDialog.getLatestDialog());
    }
}
