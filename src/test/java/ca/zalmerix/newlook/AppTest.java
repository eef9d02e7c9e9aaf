package ca.zalmerix.newlook;

import android.app.Activity;
import android.app.Service;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import ca.zalmerix.newlook.ui.authentication.AuthenticationActivity;

import standin.StandInServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

/**
 * Base of the job tests: the real NewLookApplication in Robolectric, its settings pointed at the stand-in server,
 * and the host's part of running screens (the main looper, and the activities the app starts).
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {

    /**
     * Shared by every test in a class: started before them and stopped after them.
     */
    protected static StandInServer server;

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

    /** Runs what the last clicks posted: ButterKnife's clicks stay disabled (a static flag) until it runs. */
    @After
    public void idleMainLooper() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    protected static <T extends Activity> T launch(Class<T> type) {
        return Robolectric.buildActivity(type).setup().get();
    }

    protected static <T extends Activity> T launch(Class<T> type, Intent intent) {
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** Runs the main looper until the condition holds (the app's calls answer on other threads). */
    protected static void idleUntil(Callable<Boolean> condition) throws Exception {
        // Polls for up to 10 s, idling the looper before each check and sleeping 10 ms between
        // checks.
        for (long end = System.currentTimeMillis() + 10000; System.currentTimeMillis() < end; Thread.sleep(10)) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.call()) {
                return;
            }
        }
        throw new AssertionError("timed out");
    }

    /** Signs in through the sign-in screen, as a user does, and returns the screen the app opens next. */
    protected static <T extends Activity> T signIn(String email, String password, Class<T> expected) throws Exception {
        AuthenticationActivity auth = launch(AuthenticationActivity.class,
                AuthenticationActivity.createLoginIntent(RuntimeEnvironment.getApplication()));
        ((EditText) auth.findViewById(R.id.input_email)).setText(email);
        ((EditText) auth.findViewById(R.id.input_password)).setText(password);
        // No idle here: next's idleUntil runs the looper until the next screen starts.
        auth.findViewById(R.id.btn_signin).performClick();
        return next(auth, expected);
    }

    /** Waits for the activity to start another, checks which, and launches it as the host would. */
    protected static <T extends Activity> T next(Activity from, Class<T> expected) throws Exception {
        // A one-slot array lets the lambda hand back the intent it found.
        Intent[] next = new Intent[1];
        idleUntil(() -> (next[0] = shadowOf(from).getNextStartedActivity()) != null);
        assertNotNull(next[0]);
        assertEquals(expected.getName(), next[0].getComponent().getClassName());
        return launch(expected, next[0]);
    }

    /** Creates and starts each service the app asked for, as the system does, and returns their classes in order. */
    protected static List<Class<? extends Service>> runStartedServices() throws Exception {
        List<Class<? extends Service>> started = new ArrayList<>();
        // Each getNextStartedService call consumes one intent, so services started while this runs
        // are also picked up here.
        for (Intent intent; (intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService()) != null; ) {
            Class<? extends Service> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Service.class);
            // startCommand with flags 0 and startId 1.
            Robolectric.buildService(type, intent).create().startCommand(0, 1);
            started.add(type);
        }
        return started;
    }

    /** Clicks as a user does, one tap at a time: ButterKnife's listeners take one click per main-looper turn. */
    protected static void click(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The texts a user sees under the view, in layout order. */
    protected static List<String> texts(View view) {
        // Views that are not VISIBLE, and everything under them, are skipped, as are empty texts.
        List<String> texts = new ArrayList<>();
        if (view.getVisibility() == View.VISIBLE) {
            if (view instanceof TextView && ((TextView) view).length() > 0) {
                texts.add(((TextView) view).getText().toString());
            }
            for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
                texts.addAll(texts(((ViewGroup) view).getChildAt(i)));
            }
        }
        return texts;
    }
}
