/*
 * Connects the date header holder's single text field to its view in the row layout, and clears it
 * again on unbind, which throws if called a second time.
 */
package ca.zalmerix.newlook.ui.order.adapters;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ca.zalmerix.newlook.R;

public class OrderDetailRecyclerAdapter$OrderContentViewHolder_ViewBinding implements Unbinder {
    private OrderDetailRecyclerAdapter.OrderContentViewHolder target;

    public OrderDetailRecyclerAdapter$OrderContentViewHolder_ViewBinding(OrderDetailRecyclerAdapter.OrderContentViewHolder target, View source) {
        this.target = target;

        // Throws, naming the field, if the layout has no ordered_date text view.
        target.orderedDate = Utils.findRequiredViewAsType(source, R.id.ordered_date, "field 'orderedDate'", TextView.class);
    }

    @Override
    public void unbind() {
        OrderDetailRecyclerAdapter.OrderContentViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.orderedDate = null;
    }
}
