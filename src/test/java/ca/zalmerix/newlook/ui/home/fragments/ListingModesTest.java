/*
 * Checks that the shop listing keeps paging after its query changes, first through the filter
 * screen and then through the advisor reached from it. Both runs share pagesThroughAllFrames,
 * which expects one new search bringing 20 items, then 30 distinct names after a scroll.
 */
package ca.zalmerix.newlook.ui.home.fragments;

import android.support.v7.widget.RecyclerView;

import org.junit.Test;

import java.util.HashSet;

import ca.zalmerix.newlook.R;
import ca.zalmerix.newlook.ShopTest;
import ca.zalmerix.newlook.ui.advisor.AdvisorActivity;
import ca.zalmerix.newlook.ui.filter.FilterActivity;
import ca.zalmerix.newlook.ui.home.HomeActivity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

public class ListingModesTest extends ShopTest {

    /**
     * The first page of 20 must come from exactly one search after searchesBefore, and one scroll
     * must bring the total to 30. The HashSet check fails if the second page repeats any name from
     * the first.
     */
    private static void pagesThroughAllFrames(RecyclerView listing, int searchesBefore) throws Exception {
        idleUntil(() -> searches() == searchesBefore + 1 && listing.getAdapter().getItemCount() == 20);
        scrollDown(listing);
        idleUntil(() -> listing.getAdapter().getItemCount() == 30);
        assertEquals(30, new HashSet<>(names(listing)).size());
    }

    @Test
    public void filteredAndAdvisedListingsPageOn() throws Exception {
        HomeActivity home = guestHome();
        open(home, R.id.nav_shopping);
        RecyclerView listing = shopTab(home, 0);

        shadowOf(home).clickMenuItem(R.id.action_filter);
        FilterActivity filter = next(home, FilterActivity.class);
        RecyclerView groups = filter.findViewById(R.id.filter_recycler);
        click(view(groups, "Man"));
        click(view(groups, "Woman"));
        click(filter.findViewById(R.id.doneBtn));
        // Counted after Done and before returning home, so the paging check sees only the search
        // caused by the new filter.
        int searches = searches();
        back(home);
        pagesThroughAllFrames(listing, searches);

        shadowOf(home).clickMenuItem(R.id.action_filter);
        filter = next(home, FilterActivity.class);
        click(view(filter.findViewById(R.id.filter_recycler), "Frames that suit your face shape and size"));
        AdvisorActivity advisor = next(filter, AdvisorActivity.class);
        click(advisor.findViewById(R.id.step_number));
        // A fresh baseline, since the first run already added searches.
        searches = searches();
        back(home);
        pagesThroughAllFrames(listing, searches);
    }
}
