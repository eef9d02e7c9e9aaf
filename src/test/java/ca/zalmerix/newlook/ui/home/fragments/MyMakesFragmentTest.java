/*
 * Tests the favourite-brands screen and its editor for a signed-in user. rows() renders each
 * editor row as an optional section letter, the brand name and a [x] when checked, so a whole list
 * compares as one list of strings; makes() reads the titles of the favourites rows currently
 * attached. One test stops the server and checks that a failed refresh and a failed editor load
 * each show a toast and leave no spinner running. The other edits the favourites, saves them,
 * refreshes, and follows one of them into the shop listing.
 */
package ca.zalmerix.newlook.ui.home.fragments;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.widget.CheckedTextView;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import ca.zalmerix.newlook.R;
import ca.zalmerix.newlook.ShopTest;
import ca.zalmerix.newlook.ui.home.HomeActivity;
import ca.zalmerix.newlook.ui.home.activities.AllMakesActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class MyMakesFragmentTest extends ShopTest {

    /**
     * Loops over the adapter's item count rather than the attached children, reaching each
     * position through rowAt. The section label is added only when shown; for example, "P Persol"
     * starts the P group, and "Prada [x]" follows it checked but without a letter.
     */
    private static List<String> rows(RecyclerView list) {
        List<String> rows = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            TextView section = rowAt(list, i).findViewById(R.id.section);
            CheckedTextView make = rowAt(list, i).findViewById(R.id.labelCheck);
            rows.add((section.isShown() ? section.getText() + " " : "") + make.getText() + (make.isChecked() ? " [x]" : ""));
        }
        return rows;
    }

    /**
     * Uses getChildCount, so only rows laid out on screen are read; the favourites lists in these
     * tests hold two rows.
     */
    private static List<String> makes(RecyclerView list) {
        List<String> makes = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            makes.add(((TextView) list.getChildAt(i).findViewById(R.id.titleTxt)).getText().toString());
        }
        return makes;
    }

    @Test
    public void failedLoadsOfTheFavouriteAndOfAllBrandsStopTheirSpinners() throws Exception {
        HomeActivity home = signedInHome();
        open(home, R.id.nav_makes);
        RecyclerView favourites = home.findViewById(R.id.recycler);
        idleUntil(() -> favourites.getChildCount() == 2);
        // Stopped after the first load succeeded, so both loads below fail. startServer in finally
        // runs even if an assertion throws.
        server.stop();
        try {
            ((SwipeRefreshLayout.OnRefreshListener) home.getSupportFragmentManager().findFragmentById(R.id.home_frame)).onRefresh();
            // Toast counts add up within the test: one for the failed refresh, then a second for
            // the failed editor load.
            idleUntil(() -> ShadowToast.shownToastCount() == 1);
            assertFalse(((SwipeRefreshLayout) home.findViewById(R.id.swipe_layout)).isRefreshing());

            shadowOf(home).clickMenuItem(R.id.action_edit);
            AllMakesActivity editor = next(home, AllMakesActivity.class);
            idleUntil(() -> ShadowToast.shownToastCount() == 2);
            assertFalse(((SwipeRefreshLayout) editor.findViewById(R.id.swipe_layout)).isRefreshing());
        } finally {
            startServer();
        }
    }

    @Test
    public void editedFavouriteBrandsAreSavedAndBrowsed() throws Exception {
        HomeActivity home = signedInHome();
        open(home, R.id.nav_makes);
        RecyclerView favourites = home.findViewById(R.id.recycler);
        idleUntil(() -> favourites.getChildCount() == 2);
        assertEquals(Arrays.asList("Ray-ban", "Prada"), makes(favourites));

        shadowOf(home).clickMenuItem(R.id.action_edit);
        AllMakesActivity editor = next(home, AllMakesActivity.class);
        RecyclerView all = editor.findViewById(R.id.recycler);
        idleUntil(() -> all.getAdapter().getItemCount() == 10);
        assertEquals(Arrays.asList("C Carrera", "G Guess", "L Lacoste", "M Michael kors", "O Oakley", "P Persol",
                "Prada [x]", "R Ray-ban [x]", "T Tom ford", "V Vogue eyewear"), rows(all));
        // Taps toggle the check marks: Carrera becomes checked and Ray-ban unchecked, leaving
        // Carrera and Prada.
        click(view(all, "Carrera"));
        click(view(all, "Ray-ban"));
        shadowOf(editor).clickMenuItem(R.id.action_save);
        // Save finishes the editor at once. The home list is checked before the wait for the PUT,
        // so it must already hold the edited favourites before the server reply is seen.
        assertTrue(editor.isFinishing());
        back(home);
        assertEquals(Arrays.asList("Carrera", "Prada"), makes(favourites));
        idleUntil(() -> server.requestLog().contains("PUT /rest/V2/makes/me -> 200"));

        ((SwipeRefreshLayout.OnRefreshListener) home.getSupportFragmentManager().findFragmentById(R.id.home_frame)).onRefresh();
        // A matching GET must appear at index 2 or later in the log. The list must still read as
        // saved, which shows the server kept the PUT.
        idleUntil(() -> server.requestLog().lastIndexOf("GET /rest/V2/makes/me -> 200") > 1);
        assertEquals(Arrays.asList("Carrera", "Prada"), makes(favourites));

        // Tapping a favourite opens the first shop tab, listing only that brand's two frames.
        click(view(favourites, "Carrera"));
        RecyclerView listing = shopTab(home, 0);
        idleUntil(() -> listing.getAdapter().getItemCount() == 2);
        assertEquals(Arrays.asList("Carrera Carrera 8035/S", "Carrera CA6623"), names(listing));
    }
}
