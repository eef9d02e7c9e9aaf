/*
 * Binds the three header text views of CardsRecyclerAdapter.HeaderViewHolder to their resource
 * ids, and clears them again on unbind.
 */
package ca.zalmerix.newlook.ui.home.adapters;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ca.zalmerix.newlook.R;

public class CardsRecyclerAdapter$HeaderViewHolder_ViewBinding implements Unbinder {
  private CardsRecyclerAdapter.HeaderViewHolder target;

  public CardsRecyclerAdapter$HeaderViewHolder_ViewBinding(CardsRecyclerAdapter.HeaderViewHolder target,
      View source) {
    this.target = target;

    // Each lookup fails at bind time if the layout lacks the id or the view there is not a
    // TextView. The quoted text names the field in that error.
    target.titleLabel = Utils.findRequiredViewAsType(source, R.id.section_label1, "field 'titleLabel'", TextView.class);
    target.subtitleLabel = Utils.findRequiredViewAsType(source, R.id.section_label2, "field 'subtitleLabel'", TextView.class);
    target.noteLabel = Utils.findRequiredViewAsType(source, R.id.section_label3, "field 'noteLabel'", TextView.class);
  }

  @Override
  public void unbind() {
    CardsRecyclerAdapter.HeaderViewHolder target = this.target;
    // A second unbind throws, because the first call already dropped the target reference.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleLabel = null;
    target.subtitleLabel = null;
    target.noteLabel = null;
  }
}
