/*
 * Finds the ShopTabFragment's RecyclerView and SwipeRefreshLayout in the source view by id and
 * throws if either is missing or has the wrong type. unbind nulls both fields.
 */
package ca.zalmerix.newlook.ui.home.fragments;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ca.zalmerix.newlook.R;

public class ShopTabFragment_ViewBinding implements Unbinder {
  private ShopTabFragment target;

  public ShopTabFragment_ViewBinding(ShopTabFragment target, View source) {
    this.target = target;

    target.recyclerHome = Utils.findRequiredViewAsType(source, R.id.recycler_home, "field 'recyclerHome'", RecyclerView.class);
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.pull_to_refresh, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
  }

  @Override
  public void unbind() {
    ShopTabFragment target = this.target;
    // Because target is cleared first, a second unbind throws instead of running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerHome = null;
    target.swipeRefreshLayout = null;
  }
}
