/*
 * Checks the tutorial pager. It reaches five pages with synthesized left swipes and expects the
 * indicator to stay visible on the first four. Swiping again on the last page keeps the pager at
 * position 4, hides the indicator and skip button, shows swipe_layout, and then moves on to
 * authentication, finishing the tutorial. swipeLeft sends a full drag to the pager and lets the
 * main looper run so the page change settles before the next check.
 */
package ca.zalmerix.newlook.ui.tutorial;

import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import org.junit.Test;

import java.time.Duration;

import ca.zalmerix.newlook.AppTest;
import ca.zalmerix.newlook.R;
import ca.zalmerix.newlook.ui.authentication.AuthenticationActivity;
import ca.zalmerix.newlook.ui.splash.SplashActivity;
import ca.zalmerix.newlook.utils.viewsutils.CustomViewPager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class TutorialActivityTest extends AppTest {

    @Test
    public void fivePagesThenSwipingOutPastTheLastGoesOn() throws Exception {
        TutorialActivity tutorial = next(launch(SplashActivity.class), TutorialActivity.class);
        CustomViewPager pager = tutorial.findViewById(R.id.view_pager);

        // Each swipe from page 0 moves one page on, so after the swipe the current item equals
        // page, from 1 up to 4.
        for (int page = 1; page < 5; page++) {
            assertEquals(View.VISIBLE, tutorial.findViewById(R.id.indicator).getVisibility());
            swipeLeft(pager);
            assertEquals(page, pager.getCurrentItem());
        }
        // One more swipe on the last page leaves the position at 4, changes the controls, and then
        // starts authentication.
        swipeLeft(pager);
        assertEquals(4, pager.getCurrentItem());
        assertEquals(View.GONE, tutorial.findViewById(R.id.indicator).getVisibility());
        assertEquals(View.GONE, tutorial.findViewById(R.id.skip).getVisibility());
        assertEquals(View.VISIBLE, tutorial.findViewById(R.id.swipe_layout).getVisibility());
        // FragmentPagerAdapter tags its page fragments "android:switcher:<pager id>:<position>",
        // so position 4 finds the last page's view.
        View lastPage = tutorial.getSupportFragmentManager()
                .findFragmentByTag("android:switcher:" + R.id.view_pager + ":4").getView();
        assertEquals("Your orders", ((TextView) lastPage.findViewById(R.id.tutorial_title)).getText().toString());

        next(tutorial, AuthenticationActivity.class);
        assertTrue(tutorial.isFinishing());
    }

    private static void swipeLeft(View view) {
        // The drag goes from x=800 down to x=100 at y=500. The move at x uses time start + 800 -
        // x, so x=700 is at +100 ms and x=100 at +700 ms, and the up event comes at +800 ms.
        long start = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(start, start, MotionEvent.ACTION_DOWN, 800, 500, 0));
        for (int x = 700; x >= 100; x -= 100) {
            view.dispatchTouchEvent(MotionEvent.obtain(start, start + 800 - x, MotionEvent.ACTION_MOVE, x, 500, 0));
        }
        view.dispatchTouchEvent(MotionEvent.obtain(start, start + 800, MotionEvent.ACTION_UP, 100, 500, 0));
        // Moves the main looper's clock on by one second so the pager's scroll runs to the end
        // before the page is checked.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }
}
