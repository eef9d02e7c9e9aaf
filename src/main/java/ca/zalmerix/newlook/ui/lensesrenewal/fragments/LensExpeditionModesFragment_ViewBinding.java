/*
 * Connects the fragment's annotated fields and click handlers to views found under a given root
 * view, and undoes that on unbind. The constructor looks up three required views, assigns them to
 * the fragment and attaches debounced listeners that call the fragment's handlers. unbind clears
 * those fields and listeners and can succeed only once.
 */
package ca.zalmerix.newlook.ui.lensesrenewal.fragments;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import ca.zalmerix.newlook.R;

public class LensExpeditionModesFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a null value means the binding has already been released.
   */
  private LensExpeditionModesFragment target;

  private View btnNextStepView;

  private View swipeRefreshView;

  public LensExpeditionModesFragment_ViewBinding(final LensExpeditionModesFragment target,
      View source) {
    this.target = target;

    View view;
    // Required lookup: if the id is missing or has the wrong type, this throws, and the message
    // names the field.
    target.recycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recycler'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.btn_next_step, "field 'btnNextStep' and method 'onNextBtnRequested'");
    target.btnNextStep = Utils.castView(view, R.id.btn_next_step, "field 'btnNextStep'", Button.class);
    btnNextStepView = view;
    // The debounced listener ignores taps that arrive before the previous click has been
    // processed, so a quick double tap calls onNextBtnRequested once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onNextBtnRequested();
      }
    });
    view = Utils.findRequiredView(source, R.id.swipe_refresh, "field 'swipeRefreshLayout' and method 'onSwipeRefreshListener'");
    target.swipeRefreshLayout = Utils.castView(view, R.id.swipe_refresh, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
    swipeRefreshView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onSwipeRefreshListener();
      }
    });
  }

  @Override
  public void unbind() {
    LensExpeditionModesFragment target = this.target;
    // A second unbind throws, because the first one already nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recycler = null;
    target.btnNextStep = null;
    target.swipeRefreshLayout = null;

    // The anonymous listeners capture the fragment, so removing them stops the views from keeping
    // it reachable.
    btnNextStepView.setOnClickListener(null);
    btnNextStepView = null;
    swipeRefreshView.setOnClickListener(null);
    swipeRefreshView = null;
  }
}
