/*
 * Binds the title TextView of an OrdersRecyclerAdapter header holder from its row view, and clears
 * it on unbind.
 */
package ca.zalmerix.newlook.ui.home.adapters;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ca.zalmerix.newlook.R;

public class OrdersRecyclerAdapter$HeaderViewHolder_ViewBinding implements Unbinder {
  private OrdersRecyclerAdapter.HeaderViewHolder target;

  public OrdersRecyclerAdapter$HeaderViewHolder_ViewBinding(OrdersRecyclerAdapter.HeaderViewHolder target,
      View source) {
    this.target = target;

    // Looks for R.id.title, not R.id.titleTxt; a missing or wrongly typed view throws here.
    target.titleTxt = Utils.findRequiredViewAsType(source, R.id.title, "field 'titleTxt'", TextView.class);
  }

  @Override
  public void unbind() {
    OrdersRecyclerAdapter.HeaderViewHolder target = this.target;
    // The first unbind nulls target, so any later unbind fails fast.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleTxt = null;
  }
}
