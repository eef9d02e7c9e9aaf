/*
 * Shows the lens-renewal order confirmation screen and sends the order when the user confirms. A
 * presenter of type PaymentContract.Presenter drives it through the PaymentContract.View
 * callbacks. Those callbacks fill up to two product rows, the delivery and billing address blocks
 * and a price breakdown, and they toggle the loading states. The confirm button calls the
 * presenter's submit. The host context must implement LensRenewalConfirmationInteractor; onAttach
 * captures it, and the dialog raised by showRetry hands control back through onContinue.
 */
package ca.zalmerix.newlook.ui.lensesrenewal.fragments;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.AppCompatRadioButton;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import ca.zalmerix.newlook.R;
import ca.zalmerix.newlook.base.BaseFragment;
import ca.zalmerix.newlook.data.model.PhoneAddress;
import ca.zalmerix.newlook.data.model.StoreLocation;
import ca.zalmerix.newlook.data.model.TaxLine;
import ca.zalmerix.newlook.data.model.Totals;
import ca.zalmerix.newlook.ui.lensesrenewal.contract.PaymentContract;
import ca.zalmerix.newlook.utils.dimens.DimensUtils;
import ca.zalmerix.newlook.utils.viewsutils.DialogUtils;

import java.text.NumberFormat;
import java.util.Locale;

public class LensRenewalConfirmationFragment extends BaseFragment<PaymentContract.Presenter> implements PaymentContract.View {

    /**
     * Callback the hosting context must implement, checked in onAttach; its onContinue runs when
     * the user presses the button of the dialog shown by showRetry.
     */
    public interface LensRenewalConfirmationInteractor extends BaseInteractor {
        void onContinue();
    }

    @BindView(R.id.left_product_name)
    TextView leftProductName;
    @BindView(R.id.left_product_sku)
    TextView leftProductSku;
    @BindView(R.id.left_product_quantity)
    TextView leftProductQuantity;
    @BindView(R.id.left_product_container)
    LinearLayout leftProductContainer;
    @BindView(R.id.right_product_name)
    TextView rightProductName;
    @BindView(R.id.right_product_sku)
    TextView rightProductSku;
    @BindView(R.id.right_product_quantity)
    TextView rightProductQuantity;
    @BindView(R.id.right_product_container)
    LinearLayout rightProductContainer;
    @BindView(R.id.shipping_on_store_note)
    TextView shippingOnStoreNote;
    @BindView(R.id.delivery_address_fullname)
    TextView deliveryAddressFullname;
    @BindView(R.id.delivery_address_full_address)
    TextView deliveryAddressFullAddress;
    @BindView(R.id.same_facturation_address)
    AppCompatRadioButton sameFacturationAddress;
    @BindView(R.id.delivery_address_container)
    LinearLayout deliveryAddressContainer;
    @BindView(R.id.billing_address_fullname)
    TextView billingAddressFullname;
    @BindView(R.id.billing_address_full_address)
    TextView billingAddressFullAddress;
    @BindView(R.id.billing_address_container)
    LinearLayout billingAddressContainer;
    @BindView(R.id.prices_container)
    LinearLayout pricesContainer;
    @BindView(R.id.cart_container)
    LinearLayout cartContainer;
    @BindView(R.id.btn_confirm)
    Button btnConfirm;

    /**
     * Assigned in onAttach by casting the host context, so it is null before the fragment is
     * attached.
     */
    private LensRenewalConfirmationInteractor interactor;

    @BindView(R.id.image_loader)
    ImageView imageLoader;
    /**
     * Created on the first showProgress call and reused on later calls; hideProgress does nothing
     * while it is still null.
     */
    private Dialog loadingDialog;

    public static LensRenewalConfirmationFragment newInstance() {

        Bundle args = new Bundle();

        LensRenewalConfirmationFragment fragment = new LensRenewalConfirmationFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_lens_confirmation;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The GIF is loaded once per view creation; showLoading and hideLoading only toggle the
        // visibility of imageLoader afterwards.
        loadLoadingAnimation();
    }

    private void loadLoadingAnimation() {
        com.bumptech.glide.Glide.with(getContext())
                .asGif()
                .load(R.raw.transparent_loading)
                .into(imageLoader);
    }

    @Override
    public void showProgress() {
        // Lazy creation means repeated showProgress calls show the same dialog instead of stacking
        // new ones.
        if (loadingDialog == null) {
            loadingDialog = DialogUtils.createProgressDialog(getContext(), null, false);
        }
        loadingDialog.show();
    }

    @Override
    public void hideProgress() {
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
    }

    @Override
    public void showRetry() {
        DialogUtils.showDialog(
                getContext(),
                getString(R.string.order_received),
                getString(R.string.order_received_description),
                getString(R.string.continuee),
                false,
                View -> interactor.onContinue());
    }

    @Override
    public void showTotals(Totals totals) {
        // The cart block is revealed and confirm is enabled only once totals arrive, so the order
        // cannot be submitted before prices are shown.
        cartContainer.setVisibility(View.VISIBLE);
        btnConfirm.setEnabled(true);
        // The formatter uses the default locale with exactly two decimals, so under an English
        // locale 1234.5 becomes "1,234.50" and 7 becomes "7.00".
        NumberFormat formatter = NumberFormat.getInstance();
        formatter.setMinimumFractionDigits(2);
        formatter.setMaximumFractionDigits(2);
        // Despite its name, taxAmount holds the shipping amount and feeds the delivery row. Every
        // amount string must parse as a number, otherwise Double.parseDouble throws.
        Double taxAmount = Double.parseDouble(totals.getShippingAmount());
        Double discountAmount = Double.parseDouble(totals.getDiscount());
        double subtotalAmount = Double.parseDouble(totals.getSubtotal());
        double totalAmount = Double.parseDouble(totals.getGrandTotal());

        // LayoutParams for each item views
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.WRAP_CONTENT,
                RelativeLayout.LayoutParams.WRAP_CONTENT
        );
        // One params object with a 12dp top margin is shared by every row that this method
        // inflates.
        layoutParams.setMargins(0, DimensUtils.dpToPx(getContext(), 12), 0, 0);

        // Delivery
        View deliveryItem = LayoutInflater.from(getContext()).inflate(R.layout.item_order_price, null);
        TextView order_title_textView = deliveryItem.findViewById(R.id.item_title);
        TextView order_price_text_view = deliveryItem.findViewById(R.id.delivery_price);
        order_title_textView.setText(R.string.delivery);
        // A zero shipping amount shows the free label instead of a price: "0.00" parses to 0.0 and
        // prints the free text, while "5" prints "5.00 $".
        order_price_text_view.setText(
                taxAmount == 0 ? getString(R.string.free) : formatter.format(taxAmount) + " $"
        );

        // Discount
        View discountItem = LayoutInflater.from(getContext()).inflate(R.layout.item_order_price, null);
        // The two TextView variables are reused for each row; each row's own views are looked up
        // again by the same ids.
        order_title_textView = discountItem.findViewById(R.id.item_title);
        order_price_text_view = discountItem.findViewById(R.id.delivery_price);
        order_title_textView.setText(R.string.discount);
        order_price_text_view.setText(formatter.format(discountAmount) + " $");

        // Sub Total
        View subtotalItem = LayoutInflater.from(getContext()).inflate(R.layout.item_order_price, null);
        order_title_textView = subtotalItem.findViewById(R.id.item_title);
        order_price_text_view = subtotalItem.findViewById(R.id.delivery_price);
        order_title_textView.setText(R.string.sub_total);
        order_price_text_view.setText(formatter.format(subtotalAmount) + " $");

        // Total
        View totalItem = LayoutInflater.from(getContext()).inflate(R.layout.item_order_price, null);
        order_title_textView = totalItem.findViewById(R.id.item_title);
        order_price_text_view = totalItem.findViewById(R.id.delivery_price);
        order_title_textView.setText(R.string.total);
        order_price_text_view.setText(formatter.format(totalAmount) + " $");

        // Rows are inserted at the top, so they are added in reverse display order
        totalItem.setLayoutParams(layoutParams);
        // Because each row goes to index 0, the final order from top to bottom is delivery,
        // subtotal, discount (if any), taxes, then total, followed by any children already in the
        // container. Nothing clears pricesContainer first, so each call adds another full set of
        // rows above the existing ones.
        pricesContainer.addView(totalItem, 0, new ViewGroup.LayoutParams
                (RelativeLayout.LayoutParams.MATCH_PARENT,
                        RelativeLayout.LayoutParams.MATCH_PARENT));

        // getTaxes() must not be null. With a list [A, B], the loop inserts A and then puts B
        // above it, so the taxes display in reverse list order.
        for (int i = 0; i < totals.getTaxes().size(); i++) {
            TaxLine taxLine = totals.getTaxes().get(i);
            View taxItem = LayoutInflater.from(getContext()).inflate(R.layout.item_order_price, null);
            order_title_textView = taxItem.findViewById(R.id.item_title);
            order_price_text_view = taxItem.findViewById(R.id.delivery_price);
            order_title_textView.setText(taxLine.getTitle());
            order_price_text_view.setText(formatter.format(Double.parseDouble(taxLine.getAmount())) + " $");
            taxItem.setLayoutParams(layoutParams);
            pricesContainer.addView(taxItem, 0, new ViewGroup.LayoutParams
                    (RelativeLayout.LayoutParams.MATCH_PARENT,
                            RelativeLayout.LayoutParams.MATCH_PARENT));
        }

        // The discount row is added only for a non-zero amount, so "0.00" leaves it out entirely.
        if (discountAmount != 0) {
            discountItem.setLayoutParams(layoutParams);
            pricesContainer.addView(discountItem, 0, new ViewGroup.LayoutParams
                    (RelativeLayout.LayoutParams.MATCH_PARENT,
                            RelativeLayout.LayoutParams.MATCH_PARENT));
        }

        subtotalItem.setLayoutParams(layoutParams);
        pricesContainer.addView(subtotalItem, 0, new ViewGroup.LayoutParams
                (RelativeLayout.LayoutParams.MATCH_PARENT,
                        RelativeLayout.LayoutParams.MATCH_PARENT));


        deliveryItem.setLayoutParams(layoutParams);
        pricesContainer.addView(deliveryItem, 0, new ViewGroup.LayoutParams
                (RelativeLayout.LayoutParams.MATCH_PARENT,
                        RelativeLayout.LayoutParams.MATCH_PARENT));
    }

    @Override
    public void showSummary(boolean sameFacturationAddress, PhoneAddress deliveryAddress, PhoneAddress facturationAddress, boolean shippingOnStore, StoreLocation storeLocation) {
        // Defaults stay empty when a branch below does not fill them, for example the store street
        // line when the store location is null.
        String deliveryFullName = "";
        String deliveryAddressStreets = "";
        String deliveryAddressCountryState = "";
        String billingFullName = "";
        String billingAddressStreets = "";
        String billingAddressCountryState = "";

        // For in-store pickup, the store address is chosen by device language: "fr" uses the
        // French address and every other language uses the English one.
        if (shippingOnStore && storeLocation != null) {
            deliveryAddressStreets = Locale.getDefault().getLanguage().equals("fr") ?
                    storeLocation.getAddressFr() + "\n" :
                    storeLocation.getAddressEn() + "\n";
        }

        // The name comes from the store when picking up at a known store, and from the delivery
        // address otherwise.
        if (shippingOnStore && storeLocation != null) {
            shippingOnStoreNote.setVisibility(View.VISIBLE);
            deliveryFullName = storeLocation.getName();
        } else {
            shippingOnStoreNote.setVisibility(View.GONE);
            deliveryFullName = deliveryAddress.getFirstname() + " " + deliveryAddress.getLastname();
        }

        deliveryAddressFullname.setText(deliveryFullName);

        // Pickup shows only the telephone under the store address, and the telephone comes from
        // deliveryAddress even then. deliveryAddress must therefore be non-null in every case.
        // Home delivery gives "street\ncity region postcode\nphone".
        if (!shippingOnStore) {
            deliveryAddressStreets = deliveryAddress.getStreet() + "\n";
            deliveryAddressCountryState = deliveryAddress.getCity() + " " +
                    deliveryAddress.getRegion() + " " +
                    deliveryAddress.getPostcode() + "\n" + deliveryAddress.getTelephone();
        } else {
            deliveryAddressCountryState = deliveryAddress.getTelephone();
        }
        deliveryAddressFullAddress.setText(deliveryAddressStreets + deliveryAddressCountryState);

        // Billing details are hidden only for home delivery with the same billing address; pickup
        // always shows them. facturationAddress must be non-null whenever this else branch runs.
        if (sameFacturationAddress && !shippingOnStore) {
            this.sameFacturationAddress.setVisibility(View.VISIBLE);
            billingAddressContainer.setVisibility(View.GONE);
        } else {
            billingAddressContainer.setVisibility(View.VISIBLE);
            this.sameFacturationAddress.setVisibility(View.GONE);
            billingFullName = facturationAddress.getFirstname() + " " + facturationAddress.getLastname();
            billingAddressFullname.setText(billingFullName);
            billingAddressStreets = facturationAddress.getStreet() + "\n";
            billingAddressCountryState = facturationAddress.getCity() + " " +
                    facturationAddress.getRegion() + " " +
                    facturationAddress.getPostcode() + "\n" + facturationAddress.getTelephone();

            billingAddressFullAddress.setText(billingAddressStreets + billingAddressCountryState);
        }
    }

    @Override
    public void showStatus(boolean visible, String productColorProgress, String productTypeProgress, int i) {
        // Fills the left product row. The count i selects the plural form of the lens quantity
        // string and is also passed as its format argument.
        if (visible) {
            leftProductContainer.setVisibility(View.VISIBLE);
            leftProductName.setText(productColorProgress);
            leftProductSku.setText(productTypeProgress);
            String quantity = getString(R.string.quantity) + " : " +
                    getResources().getQuantityString(R.plurals.lenses_quantity, i, i);
            leftProductQuantity.setText(quantity);
        } else
            leftProductContainer.setVisibility(View.GONE);
    }

    @Override
    public void showLoading() {
        // Swaps the confirm button for the animated loader; hideLoading reverses the swap, so the
        // button cannot be pressed again while submitting.
        imageLoader.setVisibility(View.VISIBLE);
        btnConfirm.setVisibility(View.GONE);
    }

    @Override
    public void hideLoading() {
        imageLoader.setVisibility(View.GONE);
        btnConfirm.setVisibility(View.VISIBLE);
    }

    @Override
    public void showResult(boolean visible, String productColorResult, String productTypeResult, int i) {
        // Mirrors showStatus, but targets the right product row.
        if (visible) {
            rightProductContainer.setVisibility(View.VISIBLE);
            rightProductName.setText(productColorResult);
            rightProductSku.setText(productTypeResult);
            String quantity = getString(R.string.quantity) + " : " +
                    getResources().getQuantityString(R.plurals.lenses_quantity, i, i);
            rightProductQuantity.setText(quantity);
        } else
            rightProductContainer.setVisibility(View.GONE);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The cast happens at attach time, so a host that lacks the interface fails immediately,
        // with a message naming the context, rather than later when onContinue is needed.
        try {
            interactor = (LensRenewalConfirmationInteractor) context;
        } catch (ClassCastException e) {
            throw new ClassCastException(context.toString() + " must implement LensRenewalConfirmationInteractor");
        }
    }

    @OnClick(R.id.btn_confirm)
    public void onPayClicked() {
        // Bound to btn_confirm through the generated binding's debounced click listener.
        getPresenter().submit();
    }
}
