/*
 * Connects a status row holder's two dividers, done icon, step number and title to the views of
 * its row layout, and releases them on unbind. The dividers are taken as plain views, while the
 * other three must match their declared widget types. A missing view stops the lookup with an
 * exception naming the field.
 */
package ca.zalmerix.newlook.ui.order.adapters;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ca.zalmerix.newlook.R;

public class OrderDetailRecyclerAdapter$ItemViewHolder_ViewBinding implements Unbinder {
    private OrderDetailRecyclerAdapter.ItemViewHolder target;

    public OrderDetailRecyclerAdapter$ItemViewHolder_ViewBinding(OrderDetailRecyclerAdapter.ItemViewHolder target, View source) {
        this.target = target;

        target.firstDivider = Utils.findRequiredView(source, R.id.divider1, "field 'firstDivider'");
        target.secondDivider = Utils.findRequiredView(source, R.id.divider2, "field 'secondDivider'");
        target.doneImage = Utils.findRequiredViewAsType(source, R.id.done_img, "field 'doneImage'", ImageView.class);
        target.statusNumber = Utils.findRequiredViewAsType(source, R.id.status_number, "field 'statusNumber'", TextView.class);
        target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    }

    @Override
    public void unbind() {
        OrderDetailRecyclerAdapter.ItemViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target first makes any later unbind throw instead of touching the holder again.
        this.target = null;

        target.firstDivider = null;
        target.secondDivider = null;
        target.doneImage = null;
        target.statusNumber = null;
        target.title = null;
    }
}
