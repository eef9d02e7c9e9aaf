/*
 * Connects FilterActivity's view fields to the views under a given root and routes done-button
 * taps to onDoneFilterClicked. The constructor looks up each required view by id and assigns it.
 * unbind clears those fields and the click listener, and it may run only once.
 */
package ca.zalmerix.newlook.ui.filter;

import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import ca.zalmerix.newlook.R;

public class FilterActivity_ViewBinding implements Unbinder {
  private FilterActivity target;

  private View doneBtnView;

  public FilterActivity_ViewBinding(final FilterActivity target, View source) {
    this.target = target;

    View view;
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbarTitle, "field 'toolbarTitle'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.filterRecycler = Utils.findRequiredViewAsType(source, R.id.filter_recycler, "field 'filterRecycler'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.doneBtn, "field 'doneBtn' and method 'onDoneFilterClicked'");
    target.doneBtn = Utils.castView(view, R.id.doneBtn, "field 'doneBtn'", Button.class);
    doneBtnView = view;
    // The debouncing listener filters out rapid repeat taps, so one press confirms once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onDoneFilterClicked();
      }
    });
  }

  @Override
  public void unbind() {
    FilterActivity target = this.target;
    // Clearing target marks the binding as spent, so a second unbind throws instead of running
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbarTitle = null;
    target.toolbar = null;
    target.filterRecycler = null;
    target.doneBtn = null;

    // Removing the listener drops its reference to the activity.
    doneBtnView.setOnClickListener(null);
    doneBtnView = null;
  }
}
