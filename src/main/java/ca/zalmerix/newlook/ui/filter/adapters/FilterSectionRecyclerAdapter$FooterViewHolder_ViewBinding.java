/*
 * Fills FooterViewHolder's showMore text field from the item view and nulls it on unbind. The
 * lookup is required, so the footer layout must contain that id, and a second unbind throws
 * because the first clears the target.
 */
package ca.zalmerix.newlook.ui.filter.adapters;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ca.zalmerix.newlook.R;

public class FilterSectionRecyclerAdapter$FooterViewHolder_ViewBinding implements Unbinder {
  private FilterSectionRecyclerAdapter.FooterViewHolder target;

  public FilterSectionRecyclerAdapter$FooterViewHolder_ViewBinding(
      FilterSectionRecyclerAdapter.FooterViewHolder target, View source) {
    this.target = target;

    target.showMore = Utils.findRequiredViewAsType(source, R.id.showMore, "field 'showMore'", TextView.class);
  }

  @Override
  public void unbind() {
    FilterSectionRecyclerAdapter.FooterViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.showMore = null;
  }
}
