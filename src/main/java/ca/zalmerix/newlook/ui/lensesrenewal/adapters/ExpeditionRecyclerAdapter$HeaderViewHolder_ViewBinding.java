/*
 * Butter Knife binding for the section header holder. The constructor finds the title TextView in
 * the inflated row and stores it on the holder, and unbind clears that reference; a second unbind
 * throws.
 */
package ca.zalmerix.newlook.ui.lensesrenewal.adapters;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ca.zalmerix.newlook.R;

public class ExpeditionRecyclerAdapter$HeaderViewHolder_ViewBinding implements Unbinder {
  private ExpeditionRecyclerAdapter.HeaderViewHolder target;

  public ExpeditionRecyclerAdapter$HeaderViewHolder_ViewBinding(ExpeditionRecyclerAdapter.HeaderViewHolder target,
      View source) {
    this.target = target;

    target.titleTxt = Utils.findRequiredViewAsType(source, R.id.title, "field 'titleTxt'", TextView.class);
  }

  @Override
  public void unbind() {
    ExpeditionRecyclerAdapter.HeaderViewHolder target = this.target;
    // Clearing target first makes any later unbind fail at once instead of touching a released
    // holder.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleTxt = null;
  }
}
