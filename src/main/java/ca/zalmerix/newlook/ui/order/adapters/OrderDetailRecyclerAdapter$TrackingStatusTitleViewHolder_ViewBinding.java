/*
 * Connects the tracking title holder's order number text view to its layout, and clears it on
 * unbind, which throws once the binding has already been cleared.
 */
package ca.zalmerix.newlook.ui.order.adapters;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ca.zalmerix.newlook.R;

public class OrderDetailRecyclerAdapter$TrackingStatusTitleViewHolder_ViewBinding implements Unbinder {
    private OrderDetailRecyclerAdapter.TrackingStatusTitleViewHolder target;

    public OrderDetailRecyclerAdapter$TrackingStatusTitleViewHolder_ViewBinding(OrderDetailRecyclerAdapter.TrackingStatusTitleViewHolder target, View source) {
        this.target = target;

        // A layout without the no_cmd text view makes holder creation throw here.
        target.noCmd = Utils.findRequiredViewAsType(source, R.id.no_cmd, "field 'noCmd'", TextView.class);
    }

    @Override
    public void unbind() {
        OrderDetailRecyclerAdapter.TrackingStatusTitleViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.noCmd = null;
    }
}
