/*
 * Wires ResetPasswordFragment's annotated fields to views found under a source view and routes
 * clicks on the reset button to onResetClicked. unbind reverses this once: it nulls the fields and
 * removes the click listener, and a second call throws.
 */
package ca.zalmerix.newlook.ui.authentication.fragments;

import android.support.v7.widget.AppCompatEditText;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import ca.zalmerix.newlook.R;

public class ResetPasswordFragment_ViewBinding implements Unbinder {
  private ResetPasswordFragment target;

  /**
   * Kept so unbind can clear the click listener after the target's field is nulled.
   */
  private View reinitializeButtonView;

  public ResetPasswordFragment_ViewBinding(final ResetPasswordFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails when the id is absent or the view has another type, and names
    // the field in its message.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.inputEmail = Utils.findRequiredViewAsType(source, R.id.input_email, "field 'inputEmail'", AppCompatEditText.class);
    view = Utils.findRequiredView(source, R.id.btn_reinitialise, "field 'reinitializeButton' and method 'onResetClicked'");
    target.reinitializeButton = Utils.castView(view, R.id.btn_reinitialise, "field 'reinitializeButton'", Button.class);
    reinitializeButtonView = view;
    // The debouncing listener drops rapid repeated clicks, so a double tap does not start
    // validation twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onResetClicked();
      }
    });
  }

  @Override
  public void unbind() {
    ResetPasswordFragment target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.inputEmail = null;
    target.reinitializeButton = null;

    // The listener is cleared through the kept view because the target's field was already nulled
    // above.
    reinitializeButtonView.setOnClickListener(null);
    reinitializeButtonView = null;
  }
}
