/*
 * Walks the filter advisor from the shop list. It opens the Shopping tab, goes to the filter
 * screen and answers the five advisor steps. It then checks that home's list narrows to one
 * product. The face shape comes from the comparator screen, whose result is handed back with
 * receiveResult because each activity is driven separately. The listing reference is kept from
 * before the advisor so the same list can be checked after home resumes.
 */
package ca.zalmerix.newlook.ui.advisor;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.Checkable;

import org.junit.Test;

import java.util.Collections;

import ca.zalmerix.newlook.R;
import ca.zalmerix.newlook.ShopTest;
import ca.zalmerix.newlook.ui.filter.FilterActivity;
import ca.zalmerix.newlook.ui.home.HomeActivity;
import ca.zalmerix.newlook.ui.others.ComparatorShapeActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class AdvisorActivityTest extends ShopTest {

    @Test
    public void fiveAnswersListTheFramesThatFit() throws Exception {
        HomeActivity home = signedInHome();
        open(home, R.id.nav_shopping);
        RecyclerView listing = shopTab(home, 0);
        shadowOf(home).clickMenuItem(R.id.action_filter);
        FilterActivity filter = next(home, FilterActivity.class);
        click(view(filter.findViewById(R.id.filter_recycler), "Frames that suit your face shape and size"));
        AdvisorActivity advisor = next(filter, AdvisorActivity.class);

        // The first step starts with an answer already chosen, so next can be pressed without a
        // choice.
        assertTrue(((Checkable) advisor.findViewById(R.id.radioBtnWoman)).isChecked());
        click(advisor.findViewById(R.id.btn_next_step));
        assertTrue(((Checkable) advisor.findViewById(R.id.radioBtnOvale)).isChecked());
        click(advisor.findViewById(R.id.compareFace));
        ComparatorShapeActivity comparator = next(advisor, ComparatorShapeActivity.class);
        click(comparator.findViewById(R.id.shape_round));
        click(comparator.findViewById(R.id.shape_done));
        // Passes the comparator's result to the advisor as the host would when the comparator
        // finishes, so the round shape reaches the advisor's radio buttons.
        shadowOf(advisor).receiveResult(comparator.getIntent(), shadowOf(comparator).getResultCode(),
                shadowOf(comparator).getResultIntent());
        assertTrue(((Checkable) advisor.findViewById(R.id.radioBtnCircle)).isChecked());
        click(advisor.findViewById(R.id.btn_next_step));
        assertTrue(((Checkable) advisor.findViewById(R.id.radioBtnNormal)).isChecked());
        click(advisor.findViewById(R.id.btn_next_step));
        click(advisor.findViewById(R.id.cardViewSun));
        click(advisor.findViewById(R.id.btn_next_step));
        click(advisor.findViewById(R.id.cardViewTrendy));
        click(advisor.findViewById(R.id.btn_next_step));

        Intent listingAgain = shadowOf(advisor).getNextStartedActivity();
        assertEquals(HomeActivity.class.getName(), listingAgain.getComponent().getClassName());
        // The last step sends home with CLEAR_TOP, which returns to the existing home, so the test
        // resumes the home it already holds.
        assertTrue((listingAgain.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0);
        back(home);
        // Waits for the kept list to reload to a single item after home resumes.
        idleUntil(() -> listing.getAdapter().getItemCount() == 1);
        assertEquals(Collections.singletonList("Michael Kors Chelsea MK5004"), names(listing));
    }
}
