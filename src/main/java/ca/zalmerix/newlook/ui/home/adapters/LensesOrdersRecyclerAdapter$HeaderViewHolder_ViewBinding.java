/*
 * Binds the title TextView of a LensesOrdersRecyclerAdapter header holder from its row view, and
 * releases it through ButterKnife's Unbinder contract.
 */
package ca.zalmerix.newlook.ui.home.adapters;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ca.zalmerix.newlook.R;

public class LensesOrdersRecyclerAdapter$HeaderViewHolder_ViewBinding implements Unbinder {
  private LensesOrdersRecyclerAdapter.HeaderViewHolder target;

  public LensesOrdersRecyclerAdapter$HeaderViewHolder_ViewBinding(
      LensesOrdersRecyclerAdapter.HeaderViewHolder target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if R.id.title is absent or is not a TextView, so a layout
    // mismatch shows up when the row is bound.
    target.titleTxt = Utils.findRequiredViewAsType(source, R.id.title, "field 'titleTxt'", TextView.class);
  }

  @Override
  public void unbind() {
    LensesOrdersRecyclerAdapter.HeaderViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target first makes any second unbind call hit the IllegalStateException above.
    this.target = null;

    target.titleTxt = null;
  }
}
