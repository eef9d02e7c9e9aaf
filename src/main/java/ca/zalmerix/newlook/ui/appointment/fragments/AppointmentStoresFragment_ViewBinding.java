/*
 * Wires AppointmentStoresFragment's three view fields to the views in its layout and routes clicks
 * on the Next button to onNextStepClicked. unbind undoes both and may be called only once.
 */
package ca.zalmerix.newlook.ui.appointment.fragments;

import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import ca.zalmerix.newlook.R;
import ca.zalmerix.newlook.utils.viewsutils.CustomMaterialBetterSpinner;

public class AppointmentStoresFragment_ViewBinding implements Unbinder {
  private AppointmentStoresFragment target;

  private View viewBtnNextStep;

  public AppointmentStoresFragment_ViewBinding(final AppointmentStoresFragment target, View source) {
    this.target = target;

    View view;
    // Each lookup fails with the quoted description when the id is absent or the view has a
    // different type.
    target.locationSpinner = Utils.findRequiredViewAsType(source, R.id.location_spinner, "field 'locationSpinner'", CustomMaterialBetterSpinner.class);
    target.storeSpinner = Utils.findRequiredViewAsType(source, R.id.store_spinner, "field 'storeSpinner'", CustomMaterialBetterSpinner.class);
    view = Utils.findRequiredView(source, R.id.btn_next_step, "field 'btnNextStep' and method 'onNextStepClicked'");
    target.btnNextStep = Utils.castView(view, R.id.btn_next_step, "field 'btnNextStep'", Button.class);
    // Kept so unbind can detach the click listener after the fragment's field is cleared.
    viewBtnNextStep = view;
    // The debouncing listener drops a click that arrives right after another, so a double tap does
    // not advance twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onNextStepClicked();
      }
    });
  }

  @Override
  public void unbind() {
    AppointmentStoresFragment target = this.target;
    // target is cleared on the first call, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.locationSpinner = null;
    target.storeSpinner = null;
    target.btnNextStep = null;

    viewBtnNextStep.setOnClickListener(null);
    viewBtnNextStep = null;
  }
}
