/*
 * Connects the appointment fragment to its inflated layout. The constructor assigns the four view
 * fields by id and routes clicks on the next-step button through a debouncing listener to
 * onNextStepRequested. unbind reverses this by nulling the fields and removing the listener, and
 * it may run only once.
 */
package ca.zalmerix.newlook.ui.home.fragments;

import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import ca.zalmerix.newlook.R;

public class HomeAppointmentFragment_ViewBinding implements Unbinder {
  private HomeAppointmentFragment target;

  private View nextStepView;

  /**
   * Each required lookup fails, reporting the quoted field description, if the id is absent from
   * the layout or the view has the wrong type.
   */
  public HomeAppointmentFragment_ViewBinding(final HomeAppointmentFragment target, View source) {
    this.target = target;

    View view;
    target.stepText = Utils.findRequiredViewAsType(source, R.id.step_text, "field 'stepText'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.recycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recycler'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.btn_next_step, "field 'btnNextStep' and method 'onNextStepRequested'");
    target.btnNextStep = Utils.castView(view, R.id.btn_next_step, "field 'btnNextStep'", Button.class);
    // The button is kept here so that unbind can still detach its listener after the target's
    // field has been nulled.
    nextStepView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onNextStepRequested();
      }
    });
  }

  @Override
  public void unbind() {
    HomeAppointmentFragment target = this.target;
    // Nulling target first makes a second unbind call throw instead of silently clearing the
    // fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.stepText = null;
    target.toolbar = null;
    target.recycler = null;
    target.btnNextStep = null;

    nextStepView.setOnClickListener(null);
    nextStepView = null;
  }
}
