/*
 * Assigns the five row views of an OrdersRecyclerAdapter item holder by id from the row layout,
 * and unbind releases exactly those five fields. Each binding object can be unbound once.
 */
package ca.zalmerix.newlook.ui.home.adapters;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ca.zalmerix.newlook.R;

public class OrdersRecyclerAdapter$ItemViewHolder_ViewBinding implements Unbinder {
  private OrdersRecyclerAdapter.ItemViewHolder target;

  public OrdersRecyclerAdapter$ItemViewHolder_ViewBinding(OrdersRecyclerAdapter.ItemViewHolder target,
      View source) {
    this.target = target;

    target.titleTxt = Utils.findRequiredViewAsType(source, R.id.titleTxt, "field 'titleTxt'", TextView.class);
    target.subtitleTxt = Utils.findRequiredViewAsType(source, R.id.subtitleTxt, "field 'subtitleTxt'", TextView.class);
    // Only line skips the type check; it is kept as a plain View.
    target.line = Utils.findRequiredView(source, R.id.line, "field 'line'");
    target.subsubtitleTxt = Utils.findRequiredViewAsType(source, R.id.subsubtitleTxt, "field 'subsubtitleTxt'", TextView.class);
    target.arrow = Utils.findRequiredViewAsType(source, R.id.arrow, "field 'arrow'", ImageView.class);
  }

  @Override
  public void unbind() {
    OrdersRecyclerAdapter.ItemViewHolder target = this.target;
    // After the first unbind target is null, so calling unbind again throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Unbind releases the same five fields that the constructor assigned.
    target.titleTxt = null;
    target.subtitleTxt = null;
    target.line = null;
    target.subsubtitleTxt = null;
    target.arrow = null;
  }
}
