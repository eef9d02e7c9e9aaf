/*
 * Drives the wishlist star on product rows in the home feed, the first shopping tab, the selection
 * list and the details screen, then checks what the selection shows and which wishlist requests
 * reach the test server. The private star helper clicks a row's product_wishlist view. In these
 * tests a tap that stars needs no answer, while a tap that unstars is followed by confirmDialog
 * before the row changes. Requests are read from server.requestLog as entries of the form "METHOD
 * path -> status", so each assertion first waits for the entry it needs.
 */
package ca.zalmerix.newlook.ui.home.fragments;

import android.content.DialogInterface;
import android.support.v7.widget.RecyclerView;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;

import ca.zalmerix.newlook.R;
import ca.zalmerix.newlook.ShopTest;
import ca.zalmerix.newlook.ui.authentication.AuthenticationActivity;
import ca.zalmerix.newlook.ui.home.HomeActivity;
import ca.zalmerix.newlook.ui.product.ProductDetailsActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class SelectionsFragmentTest extends ShopTest {

    private static void star(RecyclerView list, String name) {
        click(row(list, name).findViewById(R.id.product_wishlist));
    }

    @Test
    public void framesStarredOrUnstarredInTheListsMakeTheSelection() throws Exception {
        HomeActivity home = signedInHome();
        RecyclerView feed = home.findViewById(R.id.recycler_home);
        // The feed is read only after its adapter holds all 8 rows, so lookups by name don't miss
        // an item that is still loading.
        idleUntil(() -> feed.getAdapter().getItemCount() == 8);
        star(feed, "Oakley Frogskins OO9013");
        assertTrue(starred(row(feed, "Oakley Frogskins OO9013")));
        star(feed, "Prada PR 17WS");
        // This frame starts out starred, so the tap unstars it and needs the confirmation before
        // the star clears.
        confirmDialog();
        assertFalse(starred(row(feed, "Prada PR 17WS")));

        open(home, R.id.nav_shopping);
        RecyclerView all = shopTab(home, 0);
        star(all, "Ray-Ban Original Wayfarer RB2140");
        assertTrue(starred(row(all, "Ray-Ban Original Wayfarer RB2140")));

        open(home, R.id.nav_selections);
        RecyclerView selections = home.findViewById(R.id.selection_recycler);
        // Four rows are expected: two already on the account plus the two frames starred above;
        // the frame unstarred in the feed is absent.
        idleUntil(() -> selections.getAdapter().getItemCount() == 4);
        assertEquals(Arrays.asList("Ray-Ban RX7047", "Tom Ford Jennifer FT0008", "Oakley Frogskins OO9013",
                "Ray-Ban Original Wayfarer RB2140"), names(selections));
        star(selections, "Tom Ford Jennifer FT0008");
        confirmDialog();
        assertEquals(Arrays.asList("Ray-Ban RX7047", "Oakley Frogskins OO9013", "Ray-Ban Original Wayfarer RB2140"),
                names(selections));

        // Waits on the request from the last action; the three earlier requests are then checked
        // as a set, in any order.
        idleUntil(() -> server.requestLog().contains("DELETE /rest/V2/wishlist-item/1024 -> 200"));
        assertTrue(server.requestLog().containsAll(Arrays.asList("POST /rest/V2/wishlist-item/1006 -> 200",
                "DELETE /rest/V2/wishlist-item/1010 -> 200", "POST /rest/V2/wishlist-item/1001 -> 200")));
    }

    @Test
    public void aFrameUnstarredOnItsPageAndThenInTheSelectionIsNotAddedBack() throws Exception {
        HomeActivity home = signedInHome();
        open(home, R.id.nav_shopping);
        star(shopTab(home, 0), "Ray-Ban Aviator Classic RB3025");
        open(home, R.id.nav_selections);
        RecyclerView selections = home.findViewById(R.id.selection_recycler);
        idleUntil(() -> names(selections).contains("Ray-Ban Aviator Classic RB3025"));
        click(row(selections, "Ray-Ban Aviator Classic RB3025"));
        ProductDetailsActivity details = next(home, ProductDetailsActivity.class);
        idleUntil(() -> details.findViewById(R.id.product_details_layout).isShown());
        shadowOf(details).clickMenuItem(R.id.action_wishlist);
        confirmDialog();
        idleUntil(() -> server.requestLog().contains("DELETE /rest/V2/wishlist-item/1002 -> 200"));
        back(home);

        star(selections, "Ray-Ban Aviator Classic RB3025");
        // Three logged requests for this item with exactly one POST show that the later tap in the
        // selection did not send a new POST.
        idleUntil(() -> server.requestLog().stream().filter(line -> line.contains("wishlist-item/1002")).count() == 3);
        assertEquals(1, server.requestLog().stream().filter(line -> line.startsWith("POST")
                && line.contains("wishlist-item/1002")).count());
    }

    @Test
    public void aNetworkErrorIsShownAndOpensNoOtherScreen() throws Exception {
        HomeActivity home = signedInHome();
        open(home, R.id.nav_selections);
        RecyclerView selections = home.findViewById(R.id.selection_recycler);
        idleUntil(() -> names(selections).contains("Ray-Ban RX7047"));
        // Stopping the server makes the unstar request fail; the finally block restarts it even if
        // the wait fails, so later tests still find a server.
        server.stop();
        try {
            star(selections, "Ray-Ban RX7047");
            confirmDialog();
            // Waiting for either outcome lets the assertions below tell a toast from an unwanted
            // screen change, instead of timing out on one of them.
            idleUntil(() -> ShadowToast.getLatestToast() != null || shadowOf(home).peekNextStartedActivity() != null);
        } finally {
            startServer();
        }
        assertEquals(home.getString(R.string.error_msg_internet), ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(home).getNextStartedActivity());
    }

    @Test
    public void guestIsAskedToSignInOrSignUp() throws Exception {
        HomeActivity home = guestHome();
        RecyclerView feed = home.findViewById(R.id.recycler_home);
        idleUntil(() -> feed.getAdapter().getItemCount() > 0);
        star(feed, "Prada PR 17WS");
        confirmDialog();
        AuthenticationActivity signIn = next(home, AuthenticationActivity.class);
        // The confirming answer opens sign-in flagged by the "login" extra; the negative answer
        // below opens sign-up flagged by "signup".
        assertTrue(signIn.getIntent().getBooleanExtra("login", false));

        open(home, R.id.nav_shopping);
        star(shopTab(home, 0), "Prada PR 17WS");
        answerDialog(DialogInterface.BUTTON_NEGATIVE);
        AuthenticationActivity signUp = next(home, AuthenticationActivity.class);
        assertTrue(signUp.getIntent().getBooleanExtra("signup", false));
        // A guest's taps must reach no wishlist endpoint at all.
        assertFalse(server.requestLog().toString().contains("wishlist-item/"));
    }
}
