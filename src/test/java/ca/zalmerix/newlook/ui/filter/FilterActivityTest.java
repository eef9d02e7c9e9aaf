/*
 * Exercises the shop filter screen on a signed-in home through ShopTest's helpers. The user opens
 * the filter screen from the listing's menu and picks options, some inside a Show more dialog of
 * brands, then taps Done. The listing on home is then expected to narrow to the matching products.
 * The second test checks that a brand ticked and later unticked in that dialog no longer narrows
 * the listing.
 */
package ca.zalmerix.newlook.ui.filter;

import android.support.v7.app.AlertDialog;
import android.support.v7.widget.AppCompatCheckBox;
import android.support.v7.widget.AppCompatRadioButton;
import android.support.v7.widget.RecyclerView;
import android.widget.ListView;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.util.Arrays;
import java.util.List;

import ca.zalmerix.newlook.R;
import ca.zalmerix.newlook.ShopTest;
import ca.zalmerix.newlook.ui.home.HomeActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class FilterActivityTest extends ShopTest {

    private static void check(ListView choices, int position) {
        // Builds a fresh row view for the position and clicks it through the list, which toggles
        // that row of the dialog. The position also serves as the row id.
        choices.performItemClick(choices.getAdapter().getView(position, null, choices), position, position);
    }

    @Test
    public void chosenFiltersListTheProductsThatMatchThem() throws Exception {
        HomeActivity home = signedInHome();
        open(home, R.id.nav_shopping);
        RecyclerView listing = shopTab(home, 0);
        shadowOf(home).clickMenuItem(R.id.action_filter);
        FilterActivity filter = next(home, FilterActivity.class);
        RecyclerView groups = filter.findViewById(R.id.filter_recycler);

        // Done stays disabled until a filter is chosen.
        assertFalse(filter.findViewById(R.id.doneBtn).isEnabled());
        // Brand options come as check boxes and price options as radio buttons.
        assertTrue(view(groups, "Michael Kors") instanceof AppCompatCheckBox);
        assertTrue(view(groups, "$300 and more") instanceof AppCompatRadioButton);
        click(view(groups, "Woman"));
        click(view(groups, "Show more"));
        ListView brands = ((AlertDialog) ShadowDialog.getLatestDialog()).getListView();
        check(brands, 6);
        check(brands, 9);
        confirmDialog();
        // The price group is clicked twice in a row, the later choice being $100 to $200.
        click(view(groups, "$300 and more"));
        click(view(groups, "$100 to $200"));
        click(filter.findViewById(R.id.doneBtn));
        assertTrue(filter.isFinishing());

        back(home);
        // The listing refreshes after returning home, so the wait ends once it holds the three
        // expected products.
        idleUntil(() -> listing.getAdapter().getItemCount() == 3);
        assertEquals(Arrays.asList("Vogue Eyewear VO5230", "Vogue Eyewear VO5211S", "Vogue Eyewear VO5276"),
                names(listing));
    }

    @Test
    public void aBrandClearedInTheShowMoreDialogNoLongerFilters() throws Exception {
        HomeActivity home = signedInHome();
        open(home, R.id.nav_shopping);
        RecyclerView listing = shopTab(home, 0);
        // The unfiltered names, kept to compare against once the brand is cleared again.
        List<String> all = names(listing);

        toggleVogueInShowMore(home);
        idleUntil(() -> listing.getAdapter().getItemCount() == 3);
        // The second pass unticks the same row, so the listing returns to every product it had at
        // first.
        toggleVogueInShowMore(home);
        idleUntil(() -> all.equals(names(listing)));
    }

    /**
     * Opens the filter screen, toggles row 9 of the Show more dialog, confirms, taps Done and
     * returns home. Calling it twice turns that brand on and then off again.
     */
    private static void toggleVogueInShowMore(HomeActivity home) throws Exception {
        shadowOf(home).clickMenuItem(R.id.action_filter);
        FilterActivity filter = next(home, FilterActivity.class);
        click(view(filter.findViewById(R.id.filter_recycler), "Show more"));
        check(((AlertDialog) ShadowDialog.getLatestDialog()).getListView(), 9);
        confirmDialog();
        click(filter.findViewById(R.id.doneBtn));
        back(home);
    }
}
