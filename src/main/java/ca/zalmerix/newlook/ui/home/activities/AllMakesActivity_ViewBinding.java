/*
 * Binds and releases the four annotated view fields of AllMakesActivity by id. The constructor
 * looks up each view in the given root and stores it on the activity. unbind nulls those fields
 * and the stored target, so a second unbind throws.
 */
package ca.zalmerix.newlook.ui.home.activities;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ca.zalmerix.newlook.R;

import com.simplecityapps.recyclerview_fastscroll.views.FastScrollRecyclerView;

public class AllMakesActivity_ViewBinding implements Unbinder {
  private AllMakesActivity target;

  public AllMakesActivity_ViewBinding(AllMakesActivity target, View source) {
    this.target = target;

    // Each lookup is required: a missing id or a view of the wrong type fails here, and the field
    // name appears in the message.
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbarTitle, "field 'toolbarTitle'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.recycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recycler'", FastScrollRecyclerView.class);
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipe_layout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
  }

  @Override
  public void unbind() {
    AllMakesActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbarTitle = null;
    target.toolbar = null;
    target.recycler = null;
    target.swipeRefreshLayout = null;
  }
}
