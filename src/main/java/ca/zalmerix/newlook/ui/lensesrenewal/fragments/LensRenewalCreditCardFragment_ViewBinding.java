/*
 * Connects LensRenewalCreditCardFragment's annotated fields to views found by id in a source view.
 * It also routes clicks on the Next button to onNextBtnClicked through a debouncing click
 * listener. unbind reverses both steps by clearing every bound field and the button's listener,
 * and it may be called only once.
 */
package ca.zalmerix.newlook.ui.lensesrenewal.fragments;

import android.support.design.widget.TextInputLayout;
import android.support.v7.widget.AppCompatEditText;
import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import ca.zalmerix.newlook.R;

public class LensRenewalCreditCardFragment_ViewBinding implements Unbinder {
  /**
   * Fragment whose fields are set here. unbind sets it to null, which is how a second unbind is
   * detected.
   */
  private LensRenewalCreditCardFragment target;

  /**
   * Kept so that unbind can still detach the click listener after the target's button field is
   * cleared.
   */
  private View nextStepView;

  public LensRenewalCreditCardFragment_ViewBinding(final LensRenewalCreditCardFragment target,
      View source) {
    this.target = target;

    View view;
    // Each lookup requires the view to exist with the given type; the quoted text describes the
    // field in the error raised otherwise.
    target.inputCardNumber = Utils.findRequiredViewAsType(source, R.id.input_card_number, "field 'inputCardNumber'", AppCompatEditText.class);
    target.inputNameOnCard = Utils.findRequiredViewAsType(source, R.id.input_name_on_card, "field 'inputNameOnCard'", AppCompatEditText.class);
    target.inputExpirationDate = Utils.findRequiredViewAsType(source, R.id.input_expiration_date, "field 'inputExpirationDate'", AppCompatEditText.class);
    target.inputSecurityCode = Utils.findRequiredViewAsType(source, R.id.input_security_code, "field 'inputSecurityCode'", AppCompatEditText.class);
    // The button is looked up once and used both for the field and for the click listener.
    view = Utils.findRequiredView(source, R.id.btn_next_step, "field 'btnNextStep' and method 'onNextBtnClicked'");
    target.btnNextStep = Utils.castView(view, R.id.btn_next_step, "field 'btnNextStep'", Button.class);
    nextStepView = view;
    // Debounced, so closely repeated taps do not each start validation.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickView) {
        target.onNextBtnClicked();
      }
    });
    target.inputLayoutCardNumber = Utils.findRequiredViewAsType(source, R.id.input_layout_card_number, "field 'inputLayoutCardNumber'", TextInputLayout.class);
    target.inputLayoutNameOnCard = Utils.findRequiredViewAsType(source, R.id.input_layout_name_on_card, "field 'inputLayoutNameOnCard'", TextInputLayout.class);
    target.inputLayoutExpirationDate = Utils.findRequiredViewAsType(source, R.id.input_layout_expiration_date, "field 'inputLayoutExpirationDate'", TextInputLayout.class);
    target.inputLayoutSecurityCode = Utils.findRequiredViewAsType(source, R.id.input_layout_security_code, "field 'inputLayoutSecurityCode'", TextInputLayout.class);
  }

  @Override
  public void unbind() {
    LensRenewalCreditCardFragment target = this.target;
    // A second call fails here instead of touching fields that were already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.inputCardNumber = null;
    target.inputNameOnCard = null;
    target.inputExpirationDate = null;
    target.inputSecurityCode = null;
    target.btnNextStep = null;
    target.inputLayoutCardNumber = null;
    target.inputLayoutNameOnCard = null;
    target.inputLayoutExpirationDate = null;
    target.inputLayoutSecurityCode = null;

    // Removing the listener drops the button's reference to the fragment.
    nextStepView.setOnClickListener(null);
    nextStepView = null;
  }
}
