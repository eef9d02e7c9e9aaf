/*
 * Connects the product row holder's name, SKU and contact lens link text views to its layout, and
 * clears all three on unbind. Each lookup throws with the field's name if the view is absent or
 * not a TextView. A second unbind throws because target is already null.
 */
package ca.zalmerix.newlook.ui.order.adapters;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ca.zalmerix.newlook.R;

public class OrderDetailRecyclerAdapter$ProductContentViewHolder_ViewBinding implements Unbinder {
    private OrderDetailRecyclerAdapter.ProductContentViewHolder target;

    public OrderDetailRecyclerAdapter$ProductContentViewHolder_ViewBinding(OrderDetailRecyclerAdapter.ProductContentViewHolder target, View source) {
        this.target = target;

        target.productName = Utils.findRequiredViewAsType(source, R.id.product_name, "field 'productName'", TextView.class);
        target.productSku = Utils.findRequiredViewAsType(source, R.id.product_sku, "field 'productSku'", TextView.class);
        // The link is looked up for every product, so the product layout must always contain it.
        target.seeContactLenses = Utils.findRequiredViewAsType(source, R.id.see_contact_lenses, "field 'seeContactLenses'", TextView.class);
    }

    @Override
    public void unbind() {
        OrderDetailRecyclerAdapter.ProductContentViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.productName = null;
        target.productSku = null;
        target.seeContactLenses = null;
    }
}
