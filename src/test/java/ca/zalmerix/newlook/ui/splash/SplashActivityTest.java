package ca.zalmerix.newlook.ui.splash;

import ca.zalmerix.newlook.AppTest;
import ca.zalmerix.newlook.NewLookApplication;
import ca.zalmerix.newlook.ui.tutorial.TutorialActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertTrue;

public class SplashActivityTest extends AppTest {

    @Test
    public void freshInstallStartsTheTutorial() throws Exception {
        assertTrue(RuntimeEnvironment.getApplication() instanceof NewLookApplication);

        SplashActivity splash = launch(SplashActivity.class);

        next(splash, TutorialActivity.class);
        assertTrue(splash.isFinishing());
    }
}
