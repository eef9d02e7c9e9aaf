/*
 * Fills HeaderViewHolder's title field from the item view, and onBindHeaderViewHolder later sets
 * that field to the section name. unbind nulls the field, and it throws if called twice.
 */
package ca.zalmerix.newlook.ui.filter.adapters;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ca.zalmerix.newlook.R;

public class FilterSectionRecyclerAdapter$HeaderViewHolder_ViewBinding implements Unbinder {
  private FilterSectionRecyclerAdapter.HeaderViewHolder target;

  public FilterSectionRecyclerAdapter$HeaderViewHolder_ViewBinding(
      FilterSectionRecyclerAdapter.HeaderViewHolder target, View source) {
    this.target = target;

    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
  }

  @Override
  public void unbind() {
    FilterSectionRecyclerAdapter.HeaderViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
  }
}
