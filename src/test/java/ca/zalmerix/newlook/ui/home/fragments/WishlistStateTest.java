/*
 * Checks that the wishlist state stays in step across screens. A star set in product details must
 * show in the feed after going back. Removing every selection must show the empty state, whose
 * button leads to shopping. Both tests start from ShopTest's signed-in home and its test server.
 */
package ca.zalmerix.newlook.ui.home.fragments;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import org.junit.Test;

import ca.zalmerix.newlook.R;
import ca.zalmerix.newlook.ShopTest;
import ca.zalmerix.newlook.ui.home.HomeActivity;
import ca.zalmerix.newlook.ui.product.ProductDetailsActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class WishlistStateTest extends ShopTest {

    @Test
    public void frameStarredInItsDetailsIsStarredInTheFeed() throws Exception {
        HomeActivity home = signedInHome();
        RecyclerView feed = home.findViewById(R.id.recycler_home);
        idleUntil(() -> feed.getAdapter().getItemCount() == 8);
        assertFalse(starred(row(feed, "Oakley Frogskins OO9013")));

        click(row(feed, "Oakley Frogskins OO9013"));
        ProductDetailsActivity details = next(home, ProductDetailsActivity.class);
        idleUntil(() -> details.findViewById(R.id.product_details_layout).isShown());
        shadowOf(details).clickMenuItem(R.id.action_wishlist);
        idleUntil(() -> server.requestLog().contains("POST /rest/V2/wishlist-item/1006 -> 200"));

        // The search count taken before going back lets the wait below detect the one reload that
        // returning triggers, so the star is read from fresh data.
        int searches = searches();
        back(home);
        idleUntil(() -> searches() == searches + 1);
        assertTrue(starred(row(feed, "Oakley Frogskins OO9013")));
    }

    @Test
    public void emptiedSelectionShowsItsEmptyStateAndLeadsToShopping() throws Exception {
        HomeActivity home = signedInHome();
        open(home, R.id.nav_selections);
        RecyclerView selections = home.findViewById(R.id.selection_recycler);
        // Rows are removed only after the first load ends, so the loop's count reflects the
        // server's selection.
        idleUntil(() -> !((SwipeRefreshLayout) home.findViewById(R.id.swipe_layout)).isRefreshing());
        // Each pass unstars the top row and confirms; the loop ends once the adapter is empty.
        while (selections.getAdapter().getItemCount() > 0) {
            click(rowAt(selections, 0).findViewById(R.id.product_wishlist));
            confirmDialog();
        }

        ((SwipeRefreshLayout.OnRefreshListener) home.getSupportFragmentManager().findFragmentById(R.id.home_frame)).onRefresh();
        // onRefresh is called on the fragment itself instead of through a swipe; the empty view is
        // expected once that reload comes back empty.
        idleUntil(() -> home.findViewById(R.id.empty_list).isShown());
        assertEquals("Your selection is empty",
                ((TextView) home.findViewById(R.id.empty_description_title)).getText().toString());
        click(home.findViewById(R.id.empty_done));
        // empty_done must replace the content frame with ShoppingFragment.
        assertTrue(home.getSupportFragmentManager().findFragmentById(R.id.home_frame) instanceof ShoppingFragment);
    }
}
