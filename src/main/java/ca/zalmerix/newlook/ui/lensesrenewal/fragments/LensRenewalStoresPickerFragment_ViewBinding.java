/*
 * Binds the store picker fragment's two spinners and its next-step button from the given view, and
 * routes debounced button clicks to onNextStepClicked. unbind clears those three fields and the
 * button listener, and a second unbind throws.
 */
package ca.zalmerix.newlook.ui.lensesrenewal.fragments;

import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import ca.zalmerix.newlook.R;
import ca.zalmerix.newlook.utils.viewsutils.CustomMaterialBetterSpinner;

public class LensRenewalStoresPickerFragment_ViewBinding implements Unbinder {
  private LensRenewalStoresPickerFragment target;

  /**
   * Held so unbind can detach the listener after the button field has been nulled.
   */
  private View btnNextStepView;

  public LensRenewalStoresPickerFragment_ViewBinding(final LensRenewalStoresPickerFragment target,
      View source) {
    this.target = target;

    View view;
    target.locationSpinner = Utils.findRequiredViewAsType(source, R.id.location_spinner, "field 'locationSpinner'", CustomMaterialBetterSpinner.class);
    target.storeSpinner = Utils.findRequiredViewAsType(source, R.id.store_spinner, "field 'storeSpinner'", CustomMaterialBetterSpinner.class);
    // Fetched as a View so one reference is cast into btnNextStep and also receives the click
    // listener.
    view = Utils.findRequiredView(source, R.id.btn_next_step, "field 'btnNextStep' and method 'onNextStepClicked'");
    target.btnNextStep = Utils.castView(view, R.id.btn_next_step, "field 'btnNextStep'", Button.class);
    btnNextStepView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onNextStepClicked();
      }
    });
  }

  @Override
  public void unbind() {
    LensRenewalStoresPickerFragment target = this.target;
    // Because target is cleared first, any repeated unbind fails with IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.locationSpinner = null;
    target.storeSpinner = null;
    target.btnNextStep = null;

    btnNextStepView.setOnClickListener(null);
    btnNextStepView = null;
  }
}
