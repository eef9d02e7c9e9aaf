/*
 * Checks where the splash screen sends the user. A fresh install goes to the tutorial and the
 * splash finishes, a relaunch after leaving the tutorial without signing in goes to
 * authentication, and a relaunch after signing in goes home and shows the profile's first name.
 */
package ca.zalmerix.newlook.ui.splash;

import android.widget.TextView;

import ca.zalmerix.newlook.AppTest;
import ca.zalmerix.newlook.NewLookApplication;
import ca.zalmerix.newlook.R;
import ca.zalmerix.newlook.ui.authentication.AuthenticationActivity;
import ca.zalmerix.newlook.ui.home.HomeActivity;
import ca.zalmerix.newlook.ui.tutorial.TutorialActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

public class SplashActivityTest extends AppTest {

    @Test
    public void freshInstallStartsTheTutorial() throws Exception {
        // Makes sure the run uses the app's own Application class, so its startup code runs before
        // the splash screen.
        assertTrue(RuntimeEnvironment.getApplication() instanceof NewLookApplication);

        SplashActivity splash = launch(SplashActivity.class);

        next(splash, TutorialActivity.class);
        assertTrue(splash.isFinishing());
    }

    @Test
    public void relaunchWithoutSessionGoesToTheAuthenticationScreen() throws Exception {
        TutorialActivity tutorial = next(launch(SplashActivity.class), TutorialActivity.class);
        // Leaving the tutorial once is the state the second launch relies on to land on
        // authentication instead of the tutorial again.
        tutorial.findViewById(R.id.skip).performClick();
        next(tutorial, AuthenticationActivity.class);

        AuthenticationActivity auth = next(launch(SplashActivity.class), AuthenticationActivity.class);

        assertNotNull(auth.findViewById(R.id.btn_welcome_signin));
        assertNotNull(auth.findViewById(R.id.btn_welcome_signup));
    }

    @Test
    public void relaunchWithStoredSessionGoesHomeWithTheProfile() throws Exception {
        signIn("marie.tremblay@example.com", "Lunettes2018", HomeActivity.class);

        HomeActivity home = next(launch(SplashActivity.class), HomeActivity.class);

        TextView userName = home.findViewById(R.id.user_name);
        // The name is filled in after the profile loads, so the test waits for any text before
        // comparing it with "Marie!".
        idleUntil(() -> userName.getText().length() > 0);
        assertEquals("Marie!", userName.getText().toString());
    }
}
