/*
 * Binds the views of a LensRenewalQuantityPickerFragment layout into the fragment's fields, wires
 * its next-step button, and later releases them. The constructor looks up each required view in
 * the given source view. Each lookup fails if the id is missing or the view has the wrong type,
 * and the quoted string names the field in that error. The button gets a debouncing click listener
 * that calls onNextButtonClicked. unbind is meant to be called once after binding: it nulls every
 * field the constructor set and detaches the listener, and a second call throws.
 */
package ca.zalmerix.newlook.ui.lensesrenewal.fragments;

import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import ca.zalmerix.newlook.R;
import ca.zalmerix.newlook.utils.viewsutils.CustomMaterialBetterSpinner;

public class LensRenewalQuantityPickerFragment_ViewBinding implements Unbinder {
  /**
   * The fragment being bound. unbind sets it to null so that a repeated unbind can be detected.
   */
  private LensRenewalQuantityPickerFragment target;

  /**
   * Kept separately so unbind can still remove the click listener after the fragment's btnNextStep
   * field has been nulled.
   */
  private View btnNextStepView;

  public LensRenewalQuantityPickerFragment_ViewBinding(final LensRenewalQuantityPickerFragment target,
      View source) {
    this.target = target;

    View view;
    target.leftProductName = Utils.findRequiredViewAsType(source, R.id.left_product_name, "field 'leftProductName'", TextView.class);
    target.leftProductSku = Utils.findRequiredViewAsType(source, R.id.left_product_sku, "field 'leftProductSku'", TextView.class);
    target.leftQuantityPicker = Utils.findRequiredViewAsType(source, R.id.left_quantity_picker, "field 'leftQuantityPicker'", CustomMaterialBetterSpinner.class);
    target.leftProductContainer = Utils.findRequiredViewAsType(source, R.id.left_product_container, "field 'leftProductContainer'", LinearLayout.class);
    target.rightProductName = Utils.findRequiredViewAsType(source, R.id.right_product_name, "field 'rightProductName'", TextView.class);
    target.rightProductSku = Utils.findRequiredViewAsType(source, R.id.right_product_sku, "field 'rightProductSku'", TextView.class);
    target.rightQuantityPicker = Utils.findRequiredViewAsType(source, R.id.right_quantity_picker, "field 'rightQuantityPicker'", CustomMaterialBetterSpinner.class);
    target.rightProductContainer = Utils.findRequiredViewAsType(source, R.id.right_product_container, "field 'rightProductContainer'", LinearLayout.class);
    target.leftQuantityPrice = Utils.findRequiredViewAsType(source, R.id.left_quantity_price, "field 'leftQuantityPrice'", TextView.class);
    target.leftEyePriceContainer = Utils.findRequiredViewAsType(source, R.id.left_eye_price_container, "field 'leftEyePriceContainer'", RelativeLayout.class);
    target.rightQuantityPrice = Utils.findRequiredViewAsType(source, R.id.right_quantity_price, "field 'rightQuantityPrice'", TextView.class);
    target.rightEyePriceContainer = Utils.findRequiredViewAsType(source, R.id.right_eye_price_container, "field 'rightEyePriceContainer'", RelativeLayout.class);
    target.allQuantityPrice = Utils.findRequiredViewAsType(source, R.id.all_quantity_price, "field 'allQuantityPrice'", TextView.class);
    target.discountPrice = Utils.findRequiredViewAsType(source, R.id.discount_price, "field 'discountPrice'", TextView.class);
    target.summaryContainer = Utils.findRequiredViewAsType(source, R.id.summary_container, "field 'summaryContainer'", LinearLayout.class);
    // The button is fetched as a plain View first so that one reference can be cast into
    // btnNextStep and also receive the click listener. The description string names both uses for
    // the error message.
    view = Utils.findRequiredView(source, R.id.btn_next_step, "field 'btnNextStep' and method 'onNextButtonClicked'");
    target.btnNextStep = Utils.castView(view, R.id.btn_next_step, "field 'btnNextStep'", Button.class);
    btnNextStepView = view;
    // DebouncingOnClickListener ignores further clicks until the main thread has handled the
    // current one, so a rapid double tap calls onNextButtonClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onNextButtonClicked();
      }
    });
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.pull_to_refresh, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
  }

  @Override
  public void unbind() {
    // The target is copied locally and the field cleared before anything else, so a second unbind
    // throws instead of touching an already released fragment.
    LensRenewalQuantityPickerFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.leftProductName = null;
    target.leftProductSku = null;
    target.leftQuantityPicker = null;
    target.leftProductContainer = null;
    target.rightProductName = null;
    target.rightProductSku = null;
    target.rightQuantityPicker = null;
    target.rightProductContainer = null;
    target.leftQuantityPrice = null;
    target.leftEyePriceContainer = null;
    target.rightQuantityPrice = null;
    target.rightEyePriceContainer = null;
    target.allQuantityPrice = null;
    target.discountPrice = null;
    target.summaryContainer = null;
    target.btnNextStep = null;
    target.swipeRefreshLayout = null;

    // Removing the listener drops the view's reference to the fragment, which the anonymous
    // listener holds through the captured target.
    btnNextStepView.setOnClickListener(null);
    btnNextStepView = null;
  }
}
