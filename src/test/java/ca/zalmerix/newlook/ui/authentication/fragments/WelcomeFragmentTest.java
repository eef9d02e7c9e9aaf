/*
 * Follows a fresh start from the splash screen through the tutorial, which is skipped, to the
 * welcome screen, and continues as a guest. The test checks which services that choice starts and
 * in what order. It also checks that launching the splash screen again leads straight to home.
 */
package ca.zalmerix.newlook.ui.authentication.fragments;

import android.content.Intent;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import ca.zalmerix.newlook.AppTest;
import ca.zalmerix.newlook.R;
import ca.zalmerix.newlook.services.AppDataFetcherService;
import ca.zalmerix.newlook.services.RegionsFetcherService;
import ca.zalmerix.newlook.services.StoresLocationsFetcherService;
import ca.zalmerix.newlook.ui.authentication.AuthenticationActivity;
import ca.zalmerix.newlook.ui.home.HomeActivity;
import ca.zalmerix.newlook.ui.splash.SplashActivity;
import ca.zalmerix.newlook.ui.tutorial.TutorialActivity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

public class WelcomeFragmentTest extends AppTest {

    @Test
    public void continueAsGuestCreatesTheSessionStartsTheSyncAndGoesHome() throws Exception {
        TutorialActivity tutorial = next(launch(SplashActivity.class), TutorialActivity.class);
        tutorial.findViewById(R.id.skip).performClick();
        AuthenticationActivity auth = next(tutorial, AuthenticationActivity.class);
        // Forgets the services started so far, so the loop below sees only those the guest button
        // starts.
        shadowOf(RuntimeEnvironment.getApplication()).clearStartedServices();

        auth.findViewById(R.id.btn_welcome_guest).performClick();

        next(auth, HomeActivity.class);
        List<String> services = new ArrayList<>();
        // getNextStartedService hands back each started service once, oldest first, and null when
        // none is left.
        for (Intent service; (service = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService()) != null; ) {
            services.add(service.getComponent().getClassName());
        }
        assertEquals(Arrays.asList(RegionsFetcherService.class.getName(), StoresLocationsFetcherService.class.getName(),
                AppDataFetcherService.class.getName()), services);
        // A second launch reaches home without passing through the tutorial or the welcome screen.
        next(launch(SplashActivity.class), HomeActivity.class);
    }
}
