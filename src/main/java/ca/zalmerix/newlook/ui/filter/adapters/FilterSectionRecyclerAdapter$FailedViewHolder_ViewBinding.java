/*
 * Fills the image and root-layout fields of a FailedViewHolder from its item view and clears them
 * again on unbind. Both lookups are required, so a layout missing either id fails when the binding
 * is built rather than later. unbind may run once; a second call throws because the first one
 * clears the target.
 */
package ca.zalmerix.newlook.ui.filter.adapters;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ca.zalmerix.newlook.R;

public class FilterSectionRecyclerAdapter$FailedViewHolder_ViewBinding implements Unbinder {
  private FilterSectionRecyclerAdapter.FailedViewHolder target;

  public FilterSectionRecyclerAdapter$FailedViewHolder_ViewBinding(
      FilterSectionRecyclerAdapter.FailedViewHolder target, View source) {
    this.target = target;

    target.imageView = Utils.findRequiredViewAsType(source, R.id.imageView, "field 'imageView'", ImageView.class);
    target.rootView = Utils.findRequiredViewAsType(source, R.id.rootView, "field 'rootView'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    FilterSectionRecyclerAdapter.FailedViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imageView = null;
    target.rootView = null;
  }
}
