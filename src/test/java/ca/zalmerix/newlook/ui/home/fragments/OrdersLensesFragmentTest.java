/*
 * Tests the contact-lens orders screen: its note banner, its order list, its empty state, and a
 * refresh that fills an empty list. openLensOrders waits until home_frame holds an
 * OrdersLensesFragment with either an adapter or a visible empty view. The refresh test empties
 * the fake server's lens orders through reflection for the first load only, then restores them so
 * the refresh finds them.
 */
package ca.zalmerix.newlook.ui.home.fragments;

import android.support.design.widget.NavigationView;
import android.view.View;

import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.util.ReflectionHelpers;

import java.util.ArrayList;
import java.util.List;

import ca.zalmerix.newlook.AppTest;
import ca.zalmerix.newlook.UserSteps;
import ca.zalmerix.newlook.R;
import ca.zalmerix.newlook.ui.home.HomeActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

public class OrdersLensesFragmentTest extends AppTest {

    public static OrdersLensesFragment openLensOrders(HomeActivity home) throws Exception {
        ((NavigationView) home.findViewById(R.id.navigation_view)).getMenu().performIdentifierAction(R.id.nav_lenses, 0);
        idleUntil(() -> home.getSupportFragmentManager().findFragmentById(R.id.home_frame) instanceof OrdersLensesFragment);
        OrdersLensesFragment lenses =
                (OrdersLensesFragment) home.getSupportFragmentManager().findFragmentById(R.id.home_frame);
        idleUntil(() -> lenses.recycler.getAdapter() != null || lenses.emptyList.getVisibility() == View.VISIBLE);
        return lenses;
    }

    @Test
    public void lensOrdersShowTheRenewableNote() throws Exception {
        HomeActivity home = signIn("marie.tremblay@example.com", "Lunettes2018", HomeActivity.class);
        OrdersLensesFragment lenses = openLensOrders(home);

        // For an account with lens orders, the note banner is shown and holds a single line of
        // text.
        assertEquals(View.VISIBLE, lenses.noteContainer.getVisibility());
        assertEquals("See our contact lens discounts\n", UserSteps.texts(lenses.noteContainer));
        String screen = UserSteps.texts(lenses.recycler);
        assertTrue(screen, screen.matches("(?s)Last orders\n"
                + "[^\n]+\nStatus: Picked up\nOrder LO-72255\n"
                + "[^\n]+\nStatus: Picked up\nOrder LO-70412\n"
                + "[^\n]+\nStatus: Picked up\nOrder LO-68120\n"));
    }

    @Test
    public void ordersFoundOnARefreshReplaceTheEmptyState() throws Exception {
        HomeActivity home = signIn("marie.tremblay@example.com", "Lunettes2018", HomeActivity.class);
        // Reaches the fake server's private shop object and its lensOrders list through
        // reflection. The list is changed in place, so the server sees the change at once.
        List<JsonObject> lensOrders = ReflectionHelpers.getField(ReflectionHelpers.getField(server, "shop"), "lensOrders");
        // The copy lets the finally block restore the seeded orders even if opening the screen
        // throws, so the refresh below finds them again.
        List<JsonObject> seeded = new ArrayList<>(lensOrders);
        lensOrders.clear();
        OrdersLensesFragment lenses;
        try {
            lenses = openLensOrders(home);
        } finally {
            lensOrders.addAll(seeded);
        }
        assertEquals(View.VISIBLE, lenses.emptyList.getVisibility());

        // Called directly on the fragment as its refresh listener. Afterwards the empty view must
        // be hidden and the list must show a restored order.
        lenses.onRefresh();
        idleUntil(() -> lenses.recycler.getAdapter() != null);
        assertEquals(View.GONE, lenses.emptyList.getVisibility());
        assertTrue(UserSteps.texts(lenses.recycler).contains("Order LO-72255\n"));
    }

    @Test
    public void noContactLensFileShowsTheEmptyState() throws Exception {
        // An account that goes through the after-sign-in screens: it has no note banner, and its
        // empty view offers to book an appointment instead.
        OrdersLensesFragment lenses = openLensOrders(OrdersFragmentTest.jeanAtHome());

        assertEquals(View.GONE, lenses.noteContainer.getVisibility());
        assertEquals("My contact\nlenses\nNo contact lens orders\n"
                + "Book an eye exam in a New Look store to order contact lenses.\nBook an appointment\n",
                UserSteps.texts(lenses.emptyList));
    }
}
