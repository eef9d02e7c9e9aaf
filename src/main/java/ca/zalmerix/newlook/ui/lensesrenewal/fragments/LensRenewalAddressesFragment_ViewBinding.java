/*
 * Connects a LensRenewalAddressesFragment to an inflated view tree and later undoes it. The
 * constructor looks up each annotated view by id, checks its type and assigns it to the fragment's
 * field. For the next-step button and both same-address radio buttons, it also installs click
 * listeners that call the fragment's handlers. Those three views are kept so unbind can remove
 * their listeners after nulling every view field; a second unbind throws IllegalStateException.
 */
package ca.zalmerix.newlook.ui.lensesrenewal.fragments;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.AppCompatEditText;
import android.support.v7.widget.AppCompatRadioButton;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import ca.zalmerix.newlook.R;

/**
 * One instance per binding; target links back to the fragment and also records whether unbind has
 * run.
 */
public class LensRenewalAddressesFragment_ViewBinding implements Unbinder {
  private LensRenewalAddressesFragment target;

  /**
   * Kept only so unbind can clear the listener the constructor set on this view.
   */
  private View nextStepView;

  /**
   * Kept so unbind can detach the facturation radio button's listener.
   */
  private View sameFacturationAddressView;

  /**
   * Kept so unbind can detach the delivery radio button's listener.
   */
  private View sameDeliveryAddressView;

  /**
   * source is the root view to search. Each findRequired call throws when the id is missing, and
   * the quoted text names the field and, for clickable views, the method; a layout lacking one of
   * these ids therefore fails here rather than at first use.
   */
  public LensRenewalAddressesFragment_ViewBinding(final LensRenewalAddressesFragment target,
      View source) {
    this.target = target;

    // Reused for each clickable lookup, holding the raw View before it is cast.
    View view;
    // findRequiredViewAsType finds and casts in one step, and fails if the view is not of the
    // expected class.
    target.inputFirstname = Utils.findRequiredViewAsType(source, R.id.input_firstname, "field 'inputFirstname'", AppCompatEditText.class);
    target.inputLastname = Utils.findRequiredViewAsType(source, R.id.input_lastname, "field 'inputLastname'", AppCompatEditText.class);
    target.inputAddress = Utils.findRequiredViewAsType(source, R.id.input_address, "field 'inputAddress'", AppCompatEditText.class);
    target.inputCity = Utils.findRequiredViewAsType(source, R.id.input_city, "field 'inputCity'", AppCompatEditText.class);
    target.inputRegion = Utils.findRequiredViewAsType(source, R.id.input_region, "field 'inputRegion'", AutoCompleteTextView.class);
    target.inputPostalCode = Utils.findRequiredViewAsType(source, R.id.input_postalCode, "field 'inputPostalCode'", AppCompatEditText.class);
    target.inputPhone = Utils.findRequiredViewAsType(source, R.id.input_phone, "field 'inputPhone'", AppCompatEditText.class);
    target.billingInputFirstname = Utils.findRequiredViewAsType(source, R.id.billing_input_firstname, "field 'billingInputFirstname'", AppCompatEditText.class);
    target.billingInputLastname = Utils.findRequiredViewAsType(source, R.id.billing_input_lastname, "field 'billingInputLastname'", AppCompatEditText.class);
    target.billingInputAddress = Utils.findRequiredViewAsType(source, R.id.billing_input_address, "field 'billingInputAddress'", AppCompatEditText.class);
    target.billingInputCity = Utils.findRequiredViewAsType(source, R.id.billing_input_city, "field 'billingInputCity'", AppCompatEditText.class);
    target.billingInputRegion = Utils.findRequiredViewAsType(source, R.id.billing_input_region, "field 'billingInputRegion'", AutoCompleteTextView.class);
    target.billingInputPostalCode = Utils.findRequiredViewAsType(source, R.id.billing_input_postalCode, "field 'billingInputPostalCode'", AppCompatEditText.class);
    target.billingInputPhone = Utils.findRequiredViewAsType(source, R.id.billing_input_phone, "field 'billingInputPhone'", AppCompatEditText.class);
    target.deliveryInputFirstname = Utils.findRequiredViewAsType(source, R.id.delivery_input_firstname, "field 'deliveryInputFirstname'", AppCompatEditText.class);
    target.deliveryInputLastname = Utils.findRequiredViewAsType(source, R.id.delivery_input_lastname, "field 'deliveryInputLastname'", AppCompatEditText.class);
    target.deliveryInputAddress = Utils.findRequiredViewAsType(source, R.id.delivery_input_address, "field 'deliveryInputAddress'", AppCompatEditText.class);
    target.deliveryInputCity = Utils.findRequiredViewAsType(source, R.id.delivery_input_city, "field 'deliveryInputCity'", AppCompatEditText.class);
    target.deliveryInputRegion = Utils.findRequiredViewAsType(source, R.id.delivery_input_region, "field 'deliveryInputRegion'", AutoCompleteTextView.class);
    target.deliveryInputPostalCode = Utils.findRequiredViewAsType(source, R.id.delivery_input_postalCode, "field 'deliveryInputPostalCode'", AppCompatEditText.class);
    target.deliveryInputPhone = Utils.findRequiredViewAsType(source, R.id.delivery_input_phone, "field 'deliveryInputPhone'", AppCompatEditText.class);
    target.deliveryAddressContainer = Utils.findRequiredViewAsType(source, R.id.delivery_address_container, "field 'deliveryAddressContainer'", LinearLayout.class);
    // Clickable views are first found as a plain View, so the same object can be cast for the
    // field and also receive the listener.
    view = Utils.findRequiredView(source, R.id.btn_next_step, "field 'btnNextStep' and method 'onConfirmationClicked'");
    target.btnNextStep = Utils.castView(view, R.id.btn_next_step, "field 'btnNextStep'", Button.class);
    nextStepView = view;
    // DebouncingOnClickListener ignores further clicks until its posted reset runs after the first
    // one, so a quick double tap triggers onConfirmationClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onConfirmationClicked();
      }
    });
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipe_layout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
    // Wired the same way, calling onSameFacturationAddressClicked.
    view = Utils.findRequiredView(source, R.id.same_facturation_address, "field 'sameFacturationAddress' and method 'onSameFacturationAddressClicked'");
    target.sameFacturationAddress = Utils.castView(view, R.id.same_facturation_address, "field 'sameFacturationAddress'", AppCompatRadioButton.class);
    sameFacturationAddressView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onSameFacturationAddressClicked();
      }
    });
    // Wired the same way, calling onSameDeliveryAddressClicked.
    view = Utils.findRequiredView(source, R.id.same_delivery_address, "field 'sameDeliveryAddress' and method 'onSameDeliveryAddressClicked'");
    target.sameDeliveryAddress = Utils.castView(view, R.id.same_delivery_address, "field 'sameDeliveryAddress'", AppCompatRadioButton.class);
    sameDeliveryAddressView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onSameDeliveryAddressClicked();
      }
    });
    target.baseAddressContainer = Utils.findRequiredViewAsType(source, R.id.base_address_container, "field 'baseAddressContainer'", LinearLayout.class);
    target.billingAddressContainer = Utils.findRequiredViewAsType(source, R.id.billing_address_container, "field 'billingAddressContainer'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    LensRenewalAddressesFragment target = this.target;
    // Without this guard, a second call would dereference the listener views already set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.inputFirstname = null;
    target.inputLastname = null;
    target.inputAddress = null;
    target.inputCity = null;
    target.inputRegion = null;
    target.inputPostalCode = null;
    target.inputPhone = null;
    target.billingInputFirstname = null;
    target.billingInputLastname = null;
    target.billingInputAddress = null;
    target.billingInputCity = null;
    target.billingInputRegion = null;
    target.billingInputPostalCode = null;
    target.billingInputPhone = null;
    target.deliveryInputFirstname = null;
    target.deliveryInputLastname = null;
    target.deliveryInputAddress = null;
    target.deliveryInputCity = null;
    target.deliveryInputRegion = null;
    target.deliveryInputPostalCode = null;
    target.deliveryInputPhone = null;
    target.deliveryAddressContainer = null;
    target.btnNextStep = null;
    target.swipeRefreshLayout = null;
    target.sameFacturationAddress = null;
    target.sameDeliveryAddress = null;
    target.baseAddressContainer = null;
    target.billingAddressContainer = null;

    // The anonymous listeners capture target, so removing them stops the views from keeping the
    // fragment reachable.
    nextStepView.setOnClickListener(null);
    nextStepView = null;
    sameFacturationAddressView.setOnClickListener(null);
    sameFacturationAddressView = null;
    sameDeliveryAddressView.setOnClickListener(null);
    sameDeliveryAddressView = null;
  }
}
