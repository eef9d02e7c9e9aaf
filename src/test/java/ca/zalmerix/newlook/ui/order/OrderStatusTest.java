/*
 * Checks each order status code from 1 to 6 against two tables: the label both order-list adapters
 * give it, and the tracking step that the order-detail adapter marks as active. A code past the
 * table gets an empty label. The active step is found by binding the detail adapter's rows off
 * screen and looking for the one whose number badge has a background and is visible.
 */
package ca.zalmerix.newlook.ui.order;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;

import com.google.gson.Gson;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import ca.zalmerix.newlook.UserSteps;
import ca.zalmerix.newlook.R;
import ca.zalmerix.newlook.data.model.OrderSummary;
import ca.zalmerix.newlook.ui.home.adapters.LensesOrdersRecyclerAdapter;
import ca.zalmerix.newlook.ui.home.adapters.OrdersRecyclerAdapter;
import ca.zalmerix.newlook.ui.order.adapters.OrderDetailRecyclerAdapter;

import static org.junit.Assert.assertEquals;

/** The order status as the lists name it and as the tracking steps of the order screen show it. */
@RunWith(RobolectricTestRunner.class)
public class OrderStatusTest {

    /**
     * Indexed by status code, so index 0 is unused. Codes 1 and 5 share the "Order received"
     * label.
     */
    private static final String[] LABELS = {"", "Order received", "In preparation", "Ready for pick-up", "Picked up",
            "Order received", "Sent to the laboratory"};
    /**
     * The step number each status marks as active; codes 1 and 5 both mark step 1, and code 6
     * marks step 2.
     */
    private static final String[] ACTIVE_STEPS = {"", "1", "3", "4", "5", "1", "2"};

    @Test
    public void eachStatusHasItsLabelAndItsActiveStep() {
        OrdersRecyclerAdapter orders = new OrdersRecyclerAdapter(RuntimeEnvironment.getApplication(), "");
        LensesOrdersRecyclerAdapter lensOrders = new LensesOrdersRecyclerAdapter(RuntimeEnvironment.getApplication(), "");
        for (int status = 1; status <= 6; status++) {
            assertEquals(LABELS[status], orders.statusText(status));
            assertEquals(LABELS[status], lensOrders.statusText(status));
            assertEquals("status " + status, ACTIVE_STEPS[status] + "\n" + LABELS[status] + "\n", activeStep(status));
        }
        // A code past the known ones gets no label rather than an error.
        assertEquals("", orders.statusText(7));
    }

    /** The number and title of the tracking step drawn as active. */
    private static String activeStep(int status) {
        // The status is put into the JSON as a string, as the other fields are.
        OrderSummary order = new Gson().fromJson("{order_status: '" + status + "', order_type: '2',"
                + " ordered_date: '2026-01-05 10:00:00', order_crm_id: 'NL-1'}", OrderSummary.class);
        OrderDetailRecyclerAdapter adapter =
                new OrderDetailRecyclerAdapter(RuntimeEnvironment.getApplication(), order, null);
        FrameLayout parent = new FrameLayout(RuntimeEnvironment.getApplication());
        // The scan starts at position 3, so the rows before it are never checked for an active
        // step.
        for (int position = 3; position < adapter.getItemCount(); position++) {
            RecyclerView.ViewHolder row = adapter.onCreateViewHolder(parent, adapter.getItemViewType(position));
            adapter.onBindViewHolder(row, position);
            // A step counts as active only when its number has a background and is visible; both
            // must hold.
            if (row.itemView.findViewById(R.id.status_number).getBackground() != null
                    && row.itemView.findViewById(R.id.status_number).getVisibility() == View.VISIBLE) {
                // Returns the number and title of the row, the form the ACTIVE_STEPS and LABELS
                // entries are compared in.
                return UserSteps.texts(row.itemView);
            }
        }
        // No active row gives an empty string, which fails the comparison in the test loop.
        return "";
    }
}
