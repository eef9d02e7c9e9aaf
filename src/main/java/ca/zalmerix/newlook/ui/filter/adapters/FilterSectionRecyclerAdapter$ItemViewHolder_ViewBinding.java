/*
 * Fills ItemViewHolder's radio button and checkbox from one item view. Both must exist in the
 * layout, because each row holds the two controls and onBindItemViewHolder hides the one the
 * section's choice mode does not use. unbind nulls both fields and throws if called twice.
 */
package ca.zalmerix.newlook.ui.filter.adapters;

import android.support.v7.widget.AppCompatCheckBox;
import android.support.v7.widget.AppCompatRadioButton;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ca.zalmerix.newlook.R;

public class FilterSectionRecyclerAdapter$ItemViewHolder_ViewBinding implements Unbinder {
  private FilterSectionRecyclerAdapter.ItemViewHolder target;

  public FilterSectionRecyclerAdapter$ItemViewHolder_ViewBinding(
      FilterSectionRecyclerAdapter.ItemViewHolder target, View source) {
    this.target = target;

    target.radioBtn = Utils.findRequiredViewAsType(source, R.id.radioBtn, "field 'radioBtn'", AppCompatRadioButton.class);
    target.checkBtn = Utils.findRequiredViewAsType(source, R.id.checkBtn, "field 'checkBtn'", AppCompatCheckBox.class);
  }

  @Override
  public void unbind() {
    FilterSectionRecyclerAdapter.ItemViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.radioBtn = null;
    target.checkBtn = null;
  }
}
