/*
 * Finds the divider, section-letter and checkbox views of a MakesRecyclerAdapter row and assigns
 * them to the holder, then clears all three on unbind.
 */
package ca.zalmerix.newlook.ui.home.adapters;

import android.support.v7.widget.AppCompatCheckedTextView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ca.zalmerix.newlook.R;

public class MakesRecyclerAdapter$ItemViewHolder_ViewBinding implements Unbinder {
  private MakesRecyclerAdapter.ItemViewHolder target;

  public MakesRecyclerAdapter$ItemViewHolder_ViewBinding(MakesRecyclerAdapter.ItemViewHolder target,
      View source) {
    this.target = target;

    // divider needs no type check since it is only shown or hidden.
    target.divider = Utils.findRequiredView(source, R.id.divider, "field 'divider'");
    // The field named text is bound to R.id.section, which is the view holding the section letter.
    target.text = Utils.findRequiredViewAsType(source, R.id.section, "field 'text'", TextView.class);
    target.labelCheck = Utils.findRequiredViewAsType(source, R.id.labelCheck, "field 'labelCheck'", AppCompatCheckedTextView.class);
  }

  @Override
  public void unbind() {
    MakesRecyclerAdapter.ItemViewHolder target = this.target;
    // A second unbind throws because target was nulled on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.divider = null;
    target.text = null;
    target.labelCheck = null;
  }
}
