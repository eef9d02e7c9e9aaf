/*
 * Covers signing in from the authentication screen against the test server. The first test goes
 * through the welcome screen after a successful login. It checks that the login is followed by a
 * push subscription call, that the profile completion activity opens, and that the device record
 * stored through Hawk carries the app version. The second test checks the form's local validation,
 * which sends nothing, then how a wrong password and an unknown account are each reported.
 */
package ca.zalmerix.newlook.ui.authentication.fragments;

import android.os.Looper;
import android.widget.EditText;

import com.google.gson.Gson;
import com.orhanobut.hawk.Hawk;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.List;

import ca.zalmerix.newlook.AppTest;
import ca.zalmerix.newlook.R;
import ca.zalmerix.newlook.ui.afterauth.AfterAuthenticationActivity;
import ca.zalmerix.newlook.ui.authentication.AuthenticationActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class SignInFragmentTest extends AppTest {

    @Test
    public void signInFromTheWelcomeScreenSubscribesToPushThenCompletesTheProfile() throws Exception {
        AuthenticationActivity auth = launch(AuthenticationActivity.class,
                AuthenticationActivity.createIntent(RuntimeEnvironment.getApplication()));
        auth.findViewById(R.id.btn_welcome_signin).performClick();
        // The welcome button swaps in the sign-in form, so its fields only exist after this wait.
        idleUntil(() -> auth.findViewById(R.id.input_email) != null);

        ((EditText) auth.findViewById(R.id.input_email)).setText("jean.gagnon@example.com");
        ((EditText) auth.findViewById(R.id.input_password)).setText("Montures2018");
        auth.findViewById(R.id.btn_signin).performClick();

        next(auth, AfterAuthenticationActivity.class);
        List<String> log = server.requestLog();
        // Only the last two log entries are compared, so earlier requests from launch don't
        // matter, but the order of these two does.
        assertEquals(Arrays.asList("POST /rest/V2/login -> 200", "POST /rest/V2/push-subscriptions -> 200"),
                log.subList(log.size() - 2, log.size()));
        // The stored device object is turned back into JSON with Gson to read its app_version
        // field.
        assertEquals("2.0.1", new Gson().toJsonTree(Hawk.get("Device")).getAsJsonObject().get("app_version").getAsString());
    }

    @Test
    public void fieldChecksSendNothingAndServerErrorsShowOnTheForm() throws Exception {
        AuthenticationActivity auth = launch(AuthenticationActivity.class,
                AuthenticationActivity.createLoginIntent(RuntimeEnvironment.getApplication()));
        EditText email = auth.findViewById(R.id.input_email);
        EditText password = auth.findViewById(R.id.input_password);
        int requests = server.requestLog().size();

        // An email with nothing after the @ and an empty password both get field errors from the
        // same click.
        email.setText("marie.tremblay@");
        auth.findViewById(R.id.btn_signin).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Please enter a valid email address", email.getError().toString());
        assertTrue(password.getError().toString().startsWith("Please enter your password"));
        email.setText("marie.tremblay@example.com");
        password.setText("Lunette");
        auth.findViewById(R.id.btn_signin).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Seven characters is one short of the required minimum.
        assertEquals("The password must be at least 8 characters long", password.getError().toString());
        // None of the checks above reached the server.
        assertEquals(requests, server.requestLog().size());

        password.setText("Lunettes2019");
        auth.findViewById(R.id.btn_signin).performClick();
        // A well-formed but wrong password reaches the server and is reported with a toast, not a
        // field error.
        idleUntil(() -> "The password is incorrect.".equals(ShadowToast.getTextOfLatestToast()));

        // Clearing the earlier email error makes the wait below end on the error set by this
        // attempt, not on the one left from the first check.
        email.setError(null);
        email.setText("marie.gagnon@example.com");
        auth.findViewById(R.id.btn_signin).performClick();
        idleUntil(() -> email.getError() != null);
        assertEquals("Please enter a valid email address", email.getError().toString());
        // The unknown account is answered with 401, and that answer is shown as the email field's
        // error.
        assertEquals("POST /rest/V2/login -> 401", server.requestLog().get(server.requestLog().size() - 1));
    }
}
