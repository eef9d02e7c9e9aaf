/*
 * Robolectric tests of the home feed for a signed-in user and for a guest, driven through the
 * HomeActivity views. Each test builds a home screen with a ShopTest helper, waits on the feed's
 * RecyclerView, then reads row names with names(). The signed-in test also counts searches so it
 * can check that a scroll and a pull-to-refresh each add exactly one search while the frames stay
 * the same. The last test makes the feed search fail and checks that loading still ends.
 */
package ca.zalmerix.newlook.ui.home.fragments;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import org.junit.Test;

import java.util.Arrays;
import java.util.List;

import ca.zalmerix.newlook.R;
import ca.zalmerix.newlook.ShopTest;
import ca.zalmerix.newlook.ui.home.HomeActivity;
import ca.zalmerix.newlook.ui.product.ProductDetailsActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

public class HomeFragmentTest extends ShopTest {

    /**
     * Seven names against an item count of eight: the extra item is the latest-order card at
     * position 0, whose titleTxt the first test reads.
     */
    private static final List<String> MARIE_FRAMES = Arrays.asList("Oakley Frogskins OO9013", "Persol PO3007V",
            "Prada PR 17WS", "Vogue Eyewear VO5230", "Michael Kors Chelsea MK5004", "Michael Kors Caracas MK4030",
            "Lacoste L882S");

    @Test
    public void signedInFeedShowsFramesForHerFaceWithHerLatestOrder() throws Exception {
        HomeActivity home = signedInHome();
        RecyclerView feed = home.findViewById(R.id.recycler_home);
        idleUntil(() -> feed.getAdapter().getItemCount() == 8);

        assertEquals("Marie!", ((TextView) home.findViewById(R.id.user_name)).getText().toString());
        assertEquals("Order NL-483120", ((TextView) feed.getChildAt(0).findViewById(R.id.titleTxt)).getText().toString());
        assertEquals(MARIE_FRAMES, names(feed));

        // Baseline for the later conditions: the scroll must bring the count to one more than
        // this, and the refresh to two more, with the same names after each.
        int searches = searches();
        scrollDown(feed);
        idleUntil(() -> searches() == searches + 1);
        assertEquals(MARIE_FRAMES, names(feed));

        SwipeRefreshLayout refresh = home.findViewById(R.id.pull_to_refresh);
        ((SwipeRefreshLayout.OnRefreshListener) home.getSupportFragmentManager().findFragmentById(R.id.home_frame)).onRefresh();
        idleUntil(() -> searches() == searches + 2 && !refresh.isRefreshing());
        assertEquals(MARIE_FRAMES, names(feed));

        click(row(feed, "Prada PR 17WS"));
        ProductDetailsActivity details = next(home, ProductDetailsActivity.class);
        assertEquals("Prada PR 17WS", ((TextView) details.findViewById(R.id.toolbar_title)).getText().toString());
    }

    @Test
    public void guestFeedShowsTheCurrentLookbook() throws Exception {
        HomeActivity home = guestHome();
        RecyclerView feed = home.findViewById(R.id.recycler_home);
        idleUntil(() -> feed.getAdapter().getItemCount() > 0);

        assertEquals(Arrays.asList("Ray-Ban Original Wayfarer RB2140", "Ray-Ban Clubmaster RX5154", "Persol PO3019S",
                "Persol PO3007V", "Prada PR 17WS", "Vogue Eyewear VO5230", "Tom Ford Jennifer FT0008",
                "Ray-Ban Round Metal RB3447"), names(feed));
        // A guest feed has no order card, so its first row has no titleTxt view at all.
        assertNull(feed.getChildAt(0).findViewById(R.id.titleTxt));
        assertFalse(((TextView) home.findViewById(R.id.user_name)).isShown());
    }

    @Test
    public void aFeedSearchTheServerFailsEndsTheLoading() throws Exception {
        // The finally block calls fail() with no arguments, so the server is put back even when an
        // assertion throws.
        server.fail("POST /1/indexes/newlook_en_products/query");
        try {
            HomeActivity home = guestHome();
            SwipeRefreshLayout refresh = home.findViewById(R.id.pull_to_refresh);
            idleUntil(() -> !refresh.isRefreshing());
            // A failed search leaves the feed with no items at all once the spinner stops.
            assertEquals(0, ((RecyclerView) home.findViewById(R.id.recycler_home)).getAdapter().getItemCount());
        } finally {
            server.fail();
        }
    }
}
