package ca.zalmerix.newlook.ui.order;

import org.junit.Test;

import ca.zalmerix.newlook.AppTest;
import ca.zalmerix.newlook.UserSteps;
import ca.zalmerix.newlook.ui.home.HomeActivity;
import ca.zalmerix.newlook.ui.home.fragments.OrdersFragment;
import ca.zalmerix.newlook.ui.home.fragments.OrdersFragmentTest;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * Signs in, opens order NL-483120 from the orders list and waits until the swipe refresh stops
 * before reading the order screen's rows. The product, order number and tracking step texts must
 * match. One GET for the order must have been made, and onRefresh must fetch it once more and
 * leave the texts unchanged.
 */
public class OrderActivityTest extends AppTest {

    @Test
    public void anOrderShowsItsProductAndTrackingAndRefreshes() throws Exception {
        HomeActivity home = signIn("marie.tremblay@example.com", "Lunettes2018", HomeActivity.class);
        OrdersFragment orders = OrdersFragmentTest.openOrders(home);
        UserSteps.click(orders.getView(), "Order NL-483120");
        OrderActivity order = next(home, OrderActivity.class);
        idleUntil(() -> !order.swipeRefreshLayout.isRefreshing());

        String screen = UserSteps.texts(order.orderRecycler);
        // The first row's text is matched only as one non-empty line; the product, order number
        // and the five tracking steps follow in order.
        assertTrue(screen, screen.matches("[^\n]+\nGlasses Ray-Ban\nRX5154\nOrder no. NL-483120\n"
                + "Order received\n2\nSent to the laboratory\n3\nIn preparation\n4\nReady for pick-up\n5\nPicked up\n"));
        // Counts only successful fetches of this order in the server log, so the refresh below
        // must add exactly one.
        assertEquals(1, server.requestLog().stream().filter("GET /rest/V2/get-order/100512 -> 200"::equals).count());
        order.onRefresh();
        idleUntil(() -> !order.swipeRefreshLayout.isRefreshing());
        assertEquals(2, server.requestLog().stream().filter("GET /rest/V2/get-order/100512 -> 200"::equals).count());
        // Refreshing rebuilds the rows from the new answer, and they must read the same as before.
        assertEquals(screen, UserSteps.texts(order.orderRecycler));
    }
}
