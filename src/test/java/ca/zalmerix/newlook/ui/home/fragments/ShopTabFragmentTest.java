/*
 * Checks the four shopping tabs. The first tab pages its products: 20 at first and 30 after a
 * scroll. The other three tabs show fixed lists in a set order.
 */
package ca.zalmerix.newlook.ui.home.fragments;

import android.support.v7.widget.RecyclerView;

import org.junit.Test;

import java.util.Arrays;
import java.util.HashSet;

import ca.zalmerix.newlook.R;
import ca.zalmerix.newlook.ShopTest;
import ca.zalmerix.newlook.ui.home.HomeActivity;

import static org.junit.Assert.assertEquals;

public class ShopTabFragmentTest extends ShopTest {

    @Test
    public void eachTabListsItsProductsPageByPage() throws Exception {
        HomeActivity home = signedInHome();
        open(home, R.id.nav_shopping);

        RecyclerView all = shopTab(home, 0);
        assertEquals(20, all.getAdapter().getItemCount());
        scrollDown(all);
        idleUntil(() -> all.getAdapter().getItemCount() == 30);
        // A set of 30 distinct names means the second page added 10 new products rather than
        // repeating rows of the first.
        assertEquals(30, new HashSet<>(names(all)).size());

        assertEquals(Arrays.asList("Ray-Ban Clubmaster RX5154", "Oakley Frogskins OO9013", "Persol PO3007V",
                "Prada PR 17WS", "Lacoste L2795", "Tom Ford FT5401", "Vogue Eyewear VO5276"), names(shopTab(home, 1)));
        assertEquals(Arrays.asList("Ray-Ban Original Wayfarer RB2140", "Ray-Ban Aviator Classic RB3025",
                "Oakley Holbrook OO9102", "Prada PR 17WS", "Prada PR 51SS", "Carrera Carrera 8035/S",
                "Tom Ford Jennifer FT0008", "Ray-Ban Round Metal RB3447"), names(shopTab(home, 2)));
        assertEquals(Arrays.asList("Ray-Ban RX7047", "Vogue Eyewear VO5230", "Vogue Eyewear VO5211S", "Guess GU1904",
                "Guess GU7453"), names(shopTab(home, 3)));
    }
}
