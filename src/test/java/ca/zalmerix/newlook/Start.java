/*
 * Runs the app from its launcher screen the way a device does and records each screen it reaches.
 * A static block starts a server before any activity is built and hands its addresses to the app
 * as system properties. The single test builds the first activity and waits up to five seconds for
 * it to start another. It then saves that screen and builds the next activity from the captured
 * intent. The walk ends at the first screen that starts nothing.
 */
package ca.zalmerix.newlook;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;

import ca.zalmerix.newlook.ui.splash.SplashActivity;
import standin.StandInServer;

import static org.robolectric.Shadows.shadowOf;

/**
 * The host's part of starting the app: the stand-in server first, then the manifest's launcher SplashActivity
 * through the real NewLookApplication; it follows each activity the app starts and, for each screen, prints its
 * visible texts and saves a PNG under target/screens/. Run it with the README's start command.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Start {

    static {
        // Runs in the class initializer, so the properties are set before the test method builds
        // any activity.
        StandInServer server = StandInServer.start();
        System.setProperty("newlook.base_url", server.baseUrl());
        System.setProperty("newlook.search_host", server.searchHost());
    }

    @Test
    public void start() throws Exception {
        Activity activity = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // screen numbers the saved files; activity becomes null once a screen starts no other,
        // which ends the loop.
        for (int screen = 1; activity != null; screen++) {
            Intent next = null;
            // Polls every 50 ms until the screen starts an activity or five seconds pass, idling
            // first so that timers and posted work can run.
            for (long end = System.currentTimeMillis() + 5000; next == null && System.currentTimeMillis() < end; ) {
                shadowOf(Looper.getMainLooper()).idle();
                next = shadowOf(activity).getNextStartedActivity();
                Thread.sleep(50);
            }
            // The screen is recorded after the wait, so texts set by work that ran during it show
            // up.
            show(activity, screen);
            // The next activity is built from the captured intent, so its extras reach it as they
            // would on a device.
            activity = next == null ? null
                    : Robolectric.buildActivity(Class.forName(next.getComponent().getClassName())
                    .asSubclass(Activity.class), next).setup().get();
        }
    }

    private static void show(Activity activity, int screen) throws Exception {
        View root = activity.getWindow().getDecorView();
        System.out.println("== Screen " + screen + ": " + activity.getClass().getSimpleName());
        printTexts(root);
        // Lays the window out at a fixed 1080 by 1920 pixels to match the bitmap; without measure
        // and layout the views would have zero size and draw nothing.
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 1920);
        Bitmap bitmap = Bitmap.createBitmap(1080, 1920, Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        // The screen number is the file's prefix, so files sort in the order they were visited,
        // for example 1-SplashActivity.png.
        File file = new File("target/screens", screen + "-" + activity.getClass().getSimpleName() + ".png");
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("   saved " + file);
    }

    private static void printTexts(View view) {
        // A view that is hidden or gone is skipped together with all its children.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println("   " + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                printTexts(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
