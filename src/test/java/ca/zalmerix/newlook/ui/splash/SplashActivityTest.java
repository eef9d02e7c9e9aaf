package ca.zalmerix.newlook.ui.splash;

import android.content.Intent;
import android.os.Looper;

import ca.zalmerix.newlook.NewLookApplication;
import ca.zalmerix.newlook.ui.tutorial.TutorialActivity;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import standin.StandInServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {

    private static StandInServer server;

    @BeforeClass
    public static void startServer() {
        server = StandInServer.start();
        System.setProperty("newlook.base_url", server.baseUrl());
        System.setProperty("newlook.search_host", server.searchHost());
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    @Test
    public void freshInstallStartsTheTutorial() throws InterruptedException {
        assertTrue(RuntimeEnvironment.getApplication() instanceof NewLookApplication);

        SplashActivity activity = Robolectric.buildActivity(SplashActivity.class).setup().get();
        Intent next = null;
        for (int i = 0; i < 200 && next == null; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
            next = shadowOf(activity).getNextStartedActivity();
        }

        assertNotNull(next);
        assertEquals(TutorialActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }
}
