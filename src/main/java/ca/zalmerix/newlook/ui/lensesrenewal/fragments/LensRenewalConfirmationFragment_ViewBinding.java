/*
 * Binds the confirmation fragment's annotated fields to views in an inflated layout in the
 * ButterKnife style. The constructor finds each view by id in source, casts it to the field's type
 * and assigns it into the fragment. It also wires btn_confirm to onPayClicked. unbind reverses
 * this by nulling every field and detaching the click listener, and it may run only once per
 * binding.
 */
package ca.zalmerix.newlook.ui.lensesrenewal.fragments;

import android.support.v7.widget.AppCompatRadioButton;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import ca.zalmerix.newlook.R;

public class LensRenewalConfirmationFragment_ViewBinding implements Unbinder {
    /**
     * Non-null while bound; unbind sets it to null and uses that to detect a second call.
     */
    private LensRenewalConfirmationFragment target;

    /**
     * Held separately so unbind can still remove the click listener after target.btnConfirm has
     * been nulled.
     */
    private View btnConfirmView;

    public LensRenewalConfirmationFragment_ViewBinding(final LensRenewalConfirmationFragment target, View source) {
        this.target = target;

        // Each lookup throws if the id is missing or the view has the wrong type; the quoted field
        // description is used in that error message.
        target.leftProductName = Utils.findRequiredViewAsType(source, R.id.left_product_name, "field 'leftProductName'", TextView.class);
        target.leftProductSku = Utils.findRequiredViewAsType(source, R.id.left_product_sku, "field 'leftProductSku'", TextView.class);
        target.leftProductQuantity = Utils.findRequiredViewAsType(source, R.id.left_product_quantity, "field 'leftProductQuantity'", TextView.class);
        target.leftProductContainer = Utils.findRequiredViewAsType(source, R.id.left_product_container, "field 'leftProductContainer'", LinearLayout.class);
        target.rightProductName = Utils.findRequiredViewAsType(source, R.id.right_product_name, "field 'rightProductName'", TextView.class);
        target.rightProductSku = Utils.findRequiredViewAsType(source, R.id.right_product_sku, "field 'rightProductSku'", TextView.class);
        target.rightProductQuantity = Utils.findRequiredViewAsType(source, R.id.right_product_quantity, "field 'rightProductQuantity'", TextView.class);
        target.rightProductContainer = Utils.findRequiredViewAsType(source, R.id.right_product_container, "field 'rightProductContainer'", LinearLayout.class);
        target.shippingOnStoreNote = Utils.findRequiredViewAsType(source, R.id.shipping_on_store_note, "field 'shippingOnStoreNote'", TextView.class);
        target.deliveryAddressFullname = Utils.findRequiredViewAsType(source, R.id.delivery_address_fullname, "field 'deliveryAddressFullname'", TextView.class);
        target.deliveryAddressFullAddress = Utils.findRequiredViewAsType(source, R.id.delivery_address_full_address, "field 'deliveryAddressFullAddress'", TextView.class);
        target.sameFacturationAddress = Utils.findRequiredViewAsType(source, R.id.same_facturation_address, "field 'sameFacturationAddress'", AppCompatRadioButton.class);
        target.deliveryAddressContainer = Utils.findRequiredViewAsType(source, R.id.delivery_address_container, "field 'deliveryAddressContainer'", LinearLayout.class);
        target.billingAddressFullname = Utils.findRequiredViewAsType(source, R.id.billing_address_fullname, "field 'billingAddressFullname'", TextView.class);
        target.billingAddressFullAddress = Utils.findRequiredViewAsType(source, R.id.billing_address_full_address, "field 'billingAddressFullAddress'", TextView.class);
        target.billingAddressContainer = Utils.findRequiredViewAsType(source, R.id.billing_address_container, "field 'billingAddressContainer'", LinearLayout.class);
        target.pricesContainer = Utils.findRequiredViewAsType(source, R.id.prices_container, "field 'pricesContainer'", LinearLayout.class);
        target.cartContainer = Utils.findRequiredViewAsType(source, R.id.cart_container, "field 'cartContainer'", LinearLayout.class);
        View view;
        // The button is found as a plain View first because it backs both the btnConfirm field and
        // the onPayClicked handler, and the description names both.
        view = Utils.findRequiredView(source, R.id.btn_confirm, "field 'btnConfirm' and method 'onPayClicked'");
        target.btnConfirm = Utils.castView(view, R.id.btn_confirm, "field 'btnConfirm'", Button.class);
        btnConfirmView = view;
        // The debouncing listener drops rapid repeated taps, so one burst of taps reaches
        // onPayClicked, and with it the presenter's submit, only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onPayClicked();
            }
        });
        target.imageLoader = Utils.findRequiredViewAsType(source, R.id.image_loader, "field 'imageLoader'", ImageView.class);
    }

    @Override
    public void unbind() {
        LensRenewalConfirmationFragment target = this.target;
        // Unbinding twice is an error rather than a silent no-op.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The binding's reference to the fragment is dropped before the fields are cleared.
        this.target = null;

        target.leftProductName = null;
        target.leftProductSku = null;
        target.leftProductQuantity = null;
        target.leftProductContainer = null;
        target.rightProductName = null;
        target.rightProductSku = null;
        target.rightProductQuantity = null;
        target.rightProductContainer = null;
        target.shippingOnStoreNote = null;
        target.deliveryAddressFullname = null;
        target.deliveryAddressFullAddress = null;
        target.sameFacturationAddress = null;
        target.deliveryAddressContainer = null;
        target.billingAddressFullname = null;
        target.billingAddressFullAddress = null;
        target.billingAddressContainer = null;
        target.pricesContainer = null;
        target.cartContainer = null;
        target.btnConfirm = null;
        target.imageLoader = null;

        // Removing the listener stops the button from keeping the fragment reachable through the
        // anonymous listener's captured target.
        btnConfirmView.setOnClickListener(null);
        btnConfirmView = null;
    }
}
