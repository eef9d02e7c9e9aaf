/*
 * Looks up each view the orders fragment needs in the inflated layout, stores it in the matching
 * field of the OrdersFragment, and sends clicks on the information icon to the fragment's
 * onEmptyInformationClicked. The constructor does all the binding at once, and a missing or
 * wrongly typed view fails there, so the layout must contain every id listed. unbind reverses this
 * work: it nulls every field it set and detaches the one click listener, and it may be called only
 * once per binding object.
 */
package ca.zalmerix.newlook.ui.home.fragments;

import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import ca.zalmerix.newlook.R;

public class OrdersFragment_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; unbind treats a null value as proof of an earlier
   * call.
   */
  private OrdersFragment target;

  /**
   * Kept only so unbind can remove the click listener; it is the same view as
   * target.emptyInformation.
   */
  private View emptyInformationView;

  public OrdersFragment_ViewBinding(final OrdersFragment target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is absent or the view is not of the given class; the
    // quoted text names the field in that error message.
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", LinearLayout.class);
    target.logo = Utils.findRequiredViewAsType(source, R.id.logo, "field 'logo'", ImageView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.collapsingToolbar = Utils
        .findRequiredViewAsType(source, R.id.collapsing_toolbar, "field 'collapsingToolbar'", CollapsingToolbarLayout.class);
    target.appBar = Utils.findRequiredViewAsType(source, R.id.app_bar, "field 'appBar'", AppBarLayout.class);
    target.emptyTitle = Utils.findRequiredViewAsType(source, R.id.empty_title, "field 'emptyTitle'", TextView.class);
    target.emptySubTitle = Utils.findRequiredViewAsType(source, R.id.empty_sub_title, "field 'emptySubTitle'", TextView.class);
    target.titleLayout = Utils.findRequiredViewAsType(source, R.id.title_layout, "field 'titleLayout'", LinearLayout.class);
    target.emptyImage = Utils.findRequiredViewAsType(source, R.id.empty_image, "field 'emptyImage'", ImageView.class);
    // Found as a plain View first because it serves two uses: the field cast and the click
    // listener.
    view = Utils.findRequiredView(source, R.id.empty_information, "field 'emptyInformation' and method 'onEmptyInformationClicked'");
    target.emptyInformation = Utils.castView(view, R.id.empty_information, "field 'emptyInformation'", ImageView.class);
    emptyInformationView = view;
    // The debouncing listener drops a repeat click that arrives before the previous one has been
    // handled, so a double tap calls the fragment once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onEmptyInformationClicked();
      }
    });
    target.emptyDescriptionTitle = Utils
        .findRequiredViewAsType(source, R.id.empty_description_title, "field 'emptyDescriptionTitle'", TextView.class);
    target.emptyDescriptionContent = Utils
        .findRequiredViewAsType(source, R.id.empty_description_content, "field 'emptyDescriptionContent'", TextView.class);
    target.emptyDone = Utils.findRequiredViewAsType(source, R.id.empty_done, "field 'emptyDone'", Button.class);
    target.emptyList = Utils.findRequiredViewAsType(source, R.id.empty_list, "field 'emptyList'", FrameLayout.class);
    target.recycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recycler'", RecyclerView.class);
    target.pullToRefresh = Utils.findRequiredViewAsType(source, R.id.pull_to_refresh, "field 'pullToRefresh'", SwipeRefreshLayout.class);
  }

  @Override
  public void unbind() {
    OrdersFragment target = this.target;
    // A second unbind finds target already null and fails here, before touching any field.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbarTitle = null;
    target.logo = null;
    target.toolbar = null;
    target.collapsingToolbar = null;
    target.appBar = null;
    target.emptyTitle = null;
    target.emptySubTitle = null;
    target.titleLayout = null;
    target.emptyImage = null;
    target.emptyInformation = null;
    target.emptyDescriptionTitle = null;
    target.emptyDescriptionContent = null;
    target.emptyDone = null;
    target.emptyList = null;
    target.recycler = null;
    target.pullToRefresh = null;

    // The anonymous listener holds the fragment, so leaving it on the view would keep the fragment
    // reachable through the view.
    emptyInformationView.setOnClickListener(null);
    emptyInformationView = null;
  }
}
