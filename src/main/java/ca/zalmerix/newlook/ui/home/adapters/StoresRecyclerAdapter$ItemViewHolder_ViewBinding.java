/*
 * Connects a store row's four text views to the holder's fields, and later detaches them again.
 * The constructor looks up each view by id inside the row. unbind clears the same fields, and each
 * instance can unbind only once.
 */
package ca.zalmerix.newlook.ui.home.adapters;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ca.zalmerix.newlook.R;

public class StoresRecyclerAdapter$ItemViewHolder_ViewBinding implements Unbinder {
  private StoresRecyclerAdapter.ItemViewHolder target;

  public StoresRecyclerAdapter$ItemViewHolder_ViewBinding(StoresRecyclerAdapter.ItemViewHolder target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws when the id is absent from the row or the view is not a
    // TextView, so a layout change fails here, at bind time.
    target.favoriteTxt = Utils.findRequiredViewAsType(source, R.id.store_favorite, "field 'favoriteTxt'", TextView.class);
    target.nameTxt = Utils.findRequiredViewAsType(source, R.id.store_name, "field 'nameTxt'", TextView.class);
    target.addressTxt = Utils.findRequiredViewAsType(source, R.id.store_address, "field 'addressTxt'", TextView.class);
    target.distanceTxt = Utils.findRequiredViewAsType(source, R.id.store_distance, "field 'distanceTxt'", TextView.class);
  }

  @Override
  public void unbind() {
    StoresRecyclerAdapter.ItemViewHolder target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.favoriteTxt = null;
    target.nameTxt = null;
    target.addressTxt = null;
    target.distanceTxt = null;
  }
}
