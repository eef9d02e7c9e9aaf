/*
 * Tests the orders screen reached from the home navigation menu, for an account with orders and
 * for one without. openOrders waits until the fragment in home_frame is an OrdersFragment that has
 * either an adapter or a visible empty view. Each test then compares the screen text from
 * UserSteps.texts against a regex or an exact string. jeanAtHome is also used by
 * OrdersLensesFragmentTest.
 */
package ca.zalmerix.newlook.ui.home.fragments;

import android.support.design.widget.NavigationView;
import android.view.View;

import org.junit.Test;

import ca.zalmerix.newlook.AppTest;
import ca.zalmerix.newlook.UserSteps;
import ca.zalmerix.newlook.R;
import ca.zalmerix.newlook.ui.afterauth.AfterAuthenticationActivity;
import ca.zalmerix.newlook.ui.home.HomeActivity;
import ca.zalmerix.newlook.utils.helpers.Navigator;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

public class OrdersFragmentTest extends AppTest {

    /** Jean's profile is incomplete: he signs in, and the after-sign-in screens end on Home. */
    public static HomeActivity jeanAtHome() throws Exception {
        // This account's sign-in ends on AfterAuthenticationActivity rather than Home, so
        // Navigator.openHome is called directly to move on.
        AfterAuthenticationActivity after =
                signIn("jean.gagnon@example.com", "Montures2018", AfterAuthenticationActivity.class);
        new Navigator().openHome(after);
        return next(after, HomeActivity.class);
    }

    public static OrdersFragment openOrders(HomeActivity home) throws Exception {
        ((NavigationView) home.findViewById(R.id.navigation_view)).getMenu().performIdentifierAction(R.id.nav_orders, 0);
        // The menu action only starts the fragment switch; the cast below needs the new fragment
        // to be in home_frame first.
        idleUntil(() -> home.getSupportFragmentManager().findFragmentById(R.id.home_frame) instanceof OrdersFragment);
        OrdersFragment orders = (OrdersFragment) home.getSupportFragmentManager().findFragmentById(R.id.home_frame);
        // Either outcome means loading has ended: an adapter when there are orders, or the empty
        // view when there are none.
        idleUntil(() -> orders.recycler.getAdapter() != null || orders.emptyList.getVisibility() == View.VISIBLE);
        return orders;
    }

    @Test
    public void ordersAreSplitInProgressAndPast() throws Exception {
        OrdersFragment orders = openOrders(signIn("marie.tremblay@example.com", "Lunettes2018", HomeActivity.class));

        String screen = UserSteps.texts(orders.recycler);
        // (?s) matches the whole multi-line dump as one string. The first line of each order is
        // left free by [^\n]+, while section headers, statuses and order numbers must appear in
        // exactly this order.
        assertTrue(screen, screen.matches("(?s)Orders in progress\n"
                + "[^\n]+\nStatus: Sent to the laboratory\nOrder NL-483120\n"
                + "[^\n]+\nStatus: Ready for pick-up\nOrder NL-481002\n"
                + "[^\n]+\nStatus: In preparation\nOrder NL-479884\n"
                + "Past orders\n"
                + "[^\n]+\nStatus: Picked up\nOrder NL-476540\n"
                + "[^\n]+\nStatus: Picked up\nOrder NL-471233\n"
                + "[^\n]+\nStatus: Picked up\nOrder NL-455901\n"
                + "[^\n]+\nStatus: Picked up\nOrder NL-440120\n"));
    }

    @Test
    public void noOrdersShowsTheEmptyState() throws Exception {
        OrdersFragment orders = openOrders(jeanAtHome());

        assertEquals(View.GONE, orders.recycler.getVisibility());
        assertEquals("My\norders\nNo orders yet\nYour orders placed in a New Look store will appear here.\nDone\n",
                UserSteps.texts(orders.emptyList));
        orders.emptyDone.performClick();
        // Done on the empty state removes the fragment; once it is detached, getFragmentManager
        // returns null.
        idleUntil(() -> orders.getFragmentManager() == null);
    }
}
