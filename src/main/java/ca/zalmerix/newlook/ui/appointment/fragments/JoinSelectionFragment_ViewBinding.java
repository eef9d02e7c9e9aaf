/*
 * Connects a JoinSelectionFragment to its layout through ButterKnife. The constructor looks up
 * check_1, check_2 and the next button, assigns them to checkYes, checkNo and mNextBtn, and sends
 * clicks on both check views to checkBtn and clicks on the button to nextStep. unbind() clears the
 * fields and listeners, and calling it twice throws.
 */
package ca.zalmerix.newlook.ui.appointment.fragments;

import android.support.v7.widget.AppCompatCheckedTextView;
import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import ca.zalmerix.newlook.R;

public class JoinSelectionFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which marks this binding as already cleared.
   */
  private JoinSelectionFragment target;

  /**
   * Keeps each view with a listener, so unbind can detach the listener without relying on the
   * fragment's field.
   */
  private View checkYesView;

  private View checkNoView;

  private View nextBtnView;

  public JoinSelectionFragment_ViewBinding(final JoinSelectionFragment target, View source) {
    this.target = target;

    View view;
    // Throws at bind time if the layout has no view with this id.
    view = Utils.findRequiredView(source, R.id.check_1, "field 'checkYes' and method 'checkBtn'");
    target.checkYes = Utils.castView(view, R.id.check_1, "field 'checkYes'", AppCompatCheckedTextView.class);
    checkYesView = view;
    // Both check views pass themselves to checkBtn, cast to AppCompatCheckedTextView, and the
    // debouncing listener ignores repeated rapid clicks.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.checkBtn(Utils.castParam(v, "doClick", 0, "checkBtn", 0, AppCompatCheckedTextView.class));
      }
    });
    view = Utils.findRequiredView(source, R.id.check_2, "field 'checkNo' and method 'checkBtn'");
    target.checkNo = Utils.castView(view, R.id.check_2, "field 'checkNo'", AppCompatCheckedTextView.class);
    checkNoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.checkBtn(Utils.castParam(v, "doClick", 0, "checkBtn", 0, AppCompatCheckedTextView.class));
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_next_step, "field 'mNextBtn' and method 'nextStep'");
    target.mNextBtn = Utils.castView(view, R.id.btn_next_step, "field 'mNextBtn'", Button.class);
    nextBtnView = view;
    // The next button calls nextStep with no argument.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.nextStep();
      }
    });
  }

  @Override
  public void unbind() {
    JoinSelectionFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The fragment's view fields are cleared first, then each listener is removed, so nothing
    // holds the fragment after unbind.
    target.checkYes = null;
    target.checkNo = null;
    target.mNextBtn = null;

    checkYesView.setOnClickListener(null);
    checkYesView = null;
    checkNoView.setOnClickListener(null);
    checkNoView = null;
    nextBtnView.setOnClickListener(null);
    nextBtnView = null;
  }
}
