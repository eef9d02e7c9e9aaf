/*
 * Runs the product details screen end to end. A signed-in home screen opens the selections list
 * and taps one product, and the test checks the brand, the colour and size options, the hidden
 * tints section, the gallery page count and the wishlist star. options turns an option group's
 * child views into strings and tags disabled ones, while starred reads which drawable the star's
 * icon was built from. The wishlist part toggles the star twice and waits for the matching DELETE
 * and then POST in the server's request log.
 */
package ca.zalmerix.newlook.ui.product;

import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import ca.zalmerix.newlook.R;
import ca.zalmerix.newlook.ShopTest;
import ca.zalmerix.newlook.ui.home.HomeActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class ProductDetailsActivityTest extends ShopTest {

    /**
     * Casts every child of the group to TextView, so the group must hold only text options. A
     * disabled child gets " [disabled]" appended, so "Black (sold out)" becomes "Black (sold out)
     * [disabled]" and the test can check enabled state and label in one list comparison.
     */
    private static List<String> options(ProductDetailsActivity details, int layout) {
        ViewGroup group = details.findViewById(layout);
        List<String> texts = new ArrayList<>();
        for (int i = 0; i < group.getChildCount(); i++) {
            TextView option = (TextView) group.getChildAt(i);
            texts.add(option.getText() + (option.isEnabled() ? "" : " [disabled]"));
        }
        return texts;
    }

    /**
     * Compares the resource id the icon drawable was created from, which only tells fill from
     * empty when the icon was loaded from a drawable resource.
     */
    private static boolean starred(MenuItem star) {
        return shadowOf(star.getIcon()).getCreatedFromResId() == R.drawable.ic_star_fill;
    }

    @Test
    public void detailsShowColoursSizesImagesAndWishlistState() throws Exception {
        HomeActivity home = signedInHome();
        open(home, R.id.nav_selections);
        RecyclerView selections = home.findViewById(R.id.selection_recycler);
        // Waiting for all three rows first keeps row() from missing a product that has not been
        // bound yet.
        idleUntil(() -> selections.getAdapter().getItemCount() == 3);
        click(row(selections, "Ray-Ban RX7047"));
        ProductDetailsActivity details = next(home, ProductDetailsActivity.class);
        // The details layout only becomes shown once the product has loaded, so the assertions
        // below would otherwise read empty views.
        idleUntil(() -> details.findViewById(R.id.product_details_layout).isShown());

        assertEquals("Ray-Ban", ((TextView) details.findViewById(R.id.product_brand)).getText().toString());
        assertEquals(Arrays.asList("Havana", "Black (sold out) [disabled]"), options(details, R.id.product_colors));
        assertEquals(Arrays.asList("52-17"), options(details, R.id.product_sizes));
        assertFalse(details.findViewById(R.id.product_tints_layout).isShown());
        assertEquals(2, ((ViewPager) details.findViewById(R.id.gallery_pager)).getAdapter().getCount());

        MenuItem star = ((Toolbar) details.findViewById(R.id.toolbar)).getMenu().findItem(R.id.action_wishlist);
        assertTrue(starred(star));
        shadowOf(details).clickMenuItem(R.id.action_wishlist);
        // Removal asks for confirmation, and the star turns empty right after it, before the
        // DELETE is seen in the log.
        confirmDialog();
        assertFalse(starred(star));
        idleUntil(() -> server.requestLog().contains("DELETE /rest/V2/wishlist-item/1004 -> 200"));
        // Adding back opens no dialog: the star fills at once and the POST follows.
        shadowOf(details).clickMenuItem(R.id.action_wishlist);
        assertTrue(starred(star));
        idleUntil(() -> server.requestLog().contains("POST /rest/V2/wishlist-item/1004 -> 200"));
    }
}
