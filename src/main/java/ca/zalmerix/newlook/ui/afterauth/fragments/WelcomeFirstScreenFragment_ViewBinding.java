/*
 * Binds a WelcomeFirstScreenFragment's user-name text view and its next-step button. The button
 * gets a debounced listener that calls onViewClicked, and unbind nulls both fields and removes
 * that listener, succeeding only once.
 */
package ca.zalmerix.newlook.ui.afterauth.fragments;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import ca.zalmerix.newlook.R;

public class WelcomeFirstScreenFragment_ViewBinding implements Unbinder {
  /**
   * Null after unbind, which is how a repeated unbind is detected.
   */
  private WelcomeFirstScreenFragment target;

  /**
   * The one listener-bearing view, kept so unbind can detach its listener.
   */
  private View viewBtnNextStep;

  public WelcomeFirstScreenFragment_ViewBinding(final WelcomeFirstScreenFragment target,
      View source) {
    this.target = target;

    View view;
    // Display-only, so it is found and cast in one call with no listener.
    target.userNameTxt = Utils.findRequiredViewAsType(source, R.id.user_name_txt, "field 'userNameTxt'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_next_step, "field 'btnNextStep' and method 'onViewClicked'");
    target.btnNextStep = Utils.castView(view, R.id.btn_next_step, "field 'btnNextStep'", Button.class);
    viewBtnNextStep = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // The btn_next_step id here routes to onViewClicked rather than onNextStep.
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    WelcomeFirstScreenFragment target = this.target;
    // Throws if unbind already ran.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.userNameTxt = null;
    target.btnNextStep = null;

    // Removing the listener drops its captured reference to the fragment.
    viewBtnNextStep.setOnClickListener(null);
    viewBtnNextStep = null;
  }
}
