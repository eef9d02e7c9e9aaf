/*
 * Binds twelve views of the order-details layout to the fragment's fields and wires up the renew
 * and return-policy clicks. Every lookup is required, so a layout that lacks any of these ids
 * fails in the constructor, and the error names the field. Clicks go through debounced listeners
 * to onRenewClicked and privacyPolicyClicked. unbind nulls the fields, detaches both listeners,
 * and throws if it is called a second time.
 */
package ca.zalmerix.newlook.ui.lensesrenewal.fragments;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import ca.zalmerix.newlook.R;

public class LensOrderDetailsFragment_ViewBinding implements Unbinder {
  /**
   * Held until unbind, which checks it for null to detect a repeat call.
   */
  private LensOrderDetailsFragment target;

  /**
   * Kept only so that unbind can detach the renew click listener.
   */
  private View btnRenewView;

  /**
   * The return-policy view has no field on the fragment, so this is the only reference kept to it.
   */
  private View returnPolicyView;

  public LensOrderDetailsFragment_ViewBinding(final LensOrderDetailsFragment target, View source) {
    this.target = target;

    View view;
    target.orderedDate = Utils.findRequiredViewAsType(source, R.id.ordered_date, "field 'orderedDate'", TextView.class);
    target.leftProductName = Utils.findRequiredViewAsType(source, R.id.left_product_name, "field 'leftProductName'", TextView.class);
    target.leftProductSku = Utils.findRequiredViewAsType(source, R.id.left_product_sku, "field 'leftProductSku'", TextView.class);
    target.leftProductQuantity = Utils.findRequiredViewAsType(source, R.id.left_product_quantity, "field 'leftProductQuantity'", TextView.class);
    target.leftProductContainer = Utils.findRequiredViewAsType(source, R.id.left_product_container, "field 'leftProductContainer'", LinearLayout.class);
    // Bound as a plain View, so no type check is made for this one.
    target.eyesSeparator = Utils.findRequiredView(source, R.id.eyes_separator, "field 'eyesSeparator'");
    target.rightProductName = Utils.findRequiredViewAsType(source, R.id.right_product_name, "field 'rightProductName'", TextView.class);
    target.rightProductSku = Utils.findRequiredViewAsType(source, R.id.right_product_sku, "field 'rightProductSku'", TextView.class);
    target.rightProductQuantity = Utils.findRequiredViewAsType(source, R.id.right_product_quantity, "field 'rightProductQuantity'", TextView.class);
    target.rightProductContainer = Utils.findRequiredViewAsType(source, R.id.right_product_container, "field 'rightProductContainer'", LinearLayout.class);
    target.invalidePrescriptionMsg = Utils.findRequiredViewAsType(source, R.id.invalide_prescription_msg, "field 'invalidePrescriptionMsg'", TextView.class);
    // One lookup serves both the field and the click listener, so the error message names both.
    view = Utils.findRequiredView(source, R.id.btn_renew, "field 'btnRenew' and method 'onRenewClicked'");
    target.btnRenew = Utils.castView(view, R.id.btn_renew, "field 'btnRenew'", Button.class);
    btnRenewView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onRenewClicked();
      }
    });
    // Click-only binding: the view must exist, but it is not stored on the fragment.
    view = Utils.findRequiredView(source, R.id.return_policy, "method 'privacyPolicyClicked'");
    returnPolicyView = view;
    // Debounced, so rapid repeat taps are ignored until the previous click has been processed.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.privacyPolicyClicked();
      }
    });
  }

  @Override
  public void unbind() {
    LensOrderDetailsFragment target = this.target;
    // Stops a second unbind, because the first one already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After these are nulled, fragment code that touches these views would hit null references.
    target.orderedDate = null;
    target.leftProductName = null;
    target.leftProductSku = null;
    target.leftProductQuantity = null;
    target.leftProductContainer = null;
    target.eyesSeparator = null;
    target.rightProductName = null;
    target.rightProductSku = null;
    target.rightProductQuantity = null;
    target.rightProductContainer = null;
    target.invalidePrescriptionMsg = null;
    target.btnRenew = null;

    // The listeners capture the fragment, so they are removed to drop the views' references to it.
    btnRenewView.setOnClickListener(null);
    btnRenewView = null;
    returnPolicyView.setOnClickListener(null);
    returnPolicyView = null;
  }
}
