/*
 * Finds the StoresFragment's toolbar, search bar, store list, title layout and empty-state frame
 * in the source view by id, casting each to its field type. Each lookup throws if the view is
 * missing or has the wrong type. unbind nulls all five fields and may be called only once.
 */
package ca.zalmerix.newlook.ui.home.fragments;

import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ca.zalmerix.newlook.R;
import ca.zalmerix.newlook.utils.viewsutils.SearchBar;

public class StoresFragment_ViewBinding implements Unbinder {
  private StoresFragment target;

  public StoresFragment_ViewBinding(StoresFragment target, View source) {
    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.search = Utils.findRequiredViewAsType(source, R.id.search, "field 'search'", SearchBar.class);
    target.recyclerStores = Utils.findRequiredViewAsType(source, R.id.recycler_stores, "field 'recyclerStores'", RecyclerView.class);
    target.titleLayout = Utils.findRequiredViewAsType(source, R.id.title_layout, "field 'titleLayout'", LinearLayout.class);
    target.emptyStores = Utils.findRequiredViewAsType(source, R.id.empty_stores, "field 'emptyStores'", FrameLayout.class);
  }

  @Override
  public void unbind() {
    StoresFragment target = this.target;
    // target is cleared before the fields, so any later unbind call fails here instead of
    // repeating the work.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.search = null;
    target.recyclerStores = null;
    target.titleLayout = null;
    target.emptyStores = null;
  }
}
