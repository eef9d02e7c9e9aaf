/*
 * Lets the user choose how many lenses to renew for each eye and shows the resulting prices.
 * showSelection receives the order and a ProductComparison. For each eye that has both an order
 * SKU and a product, it sets up a dropdown of 0 to 8, and each pick updates that eye's label, the
 * Next button state and the totals. When both eyes use the same SKU, the quantities are pooled so
 * tier discounts apply to the combined count. Next passes each eye's product id and quantity to
 * the presenter and asks the host activity to advance; pull-to-refresh asks the presenter to
 * reset.
 */
package ca.zalmerix.newlook.ui.lensesrenewal.fragments;

import android.content.Context;
import android.content.res.Resources;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import ca.zalmerix.newlook.R;
import ca.zalmerix.newlook.base.BaseFragment;
import ca.zalmerix.newlook.base.adapters.AutoCompleteAdapter;
import ca.zalmerix.newlook.data.model.OrderItem;
import ca.zalmerix.newlook.data.model.ProductComparison;
import ca.zalmerix.newlook.data.model.ProductItem;
import ca.zalmerix.newlook.data.model.TierPrice;
import ca.zalmerix.newlook.ui.lensesrenewal.contract.ReviewContract;
import ca.zalmerix.newlook.utils.viewsutils.CustomMaterialBetterSpinner;

import com.bumptech.glide.Glide;

import java.lang.reflect.Field;
import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.List;

public class LensRenewalQuantityPickerFragment extends BaseFragment<ReviewContract.Presenter>
        implements SwipeRefreshLayout.OnRefreshListener, ReviewContract.View {

    @BindView(R.id.left_eye_price_container)
    RelativeLayout leftEyePriceContainer;

    @BindView(R.id.right_eye_price_container)
    RelativeLayout rightEyePriceContainer;

    @BindView(R.id.left_product_container)
    LinearLayout leftProductContainer;

    @BindView(R.id.right_product_container)
    LinearLayout rightProductContainer;

    @BindView(R.id.left_product_name)
    TextView leftProductName;

    @BindView(R.id.right_product_name)
    TextView rightProductName;

    @BindView(R.id.right_product_sku)
    TextView rightProductSku;

    @BindView(R.id.left_product_sku)
    TextView leftProductSku;

    @BindView(R.id.left_quantity_price)
    TextView leftQuantityPrice;

    @BindView(R.id.right_quantity_price)
    TextView rightQuantityPrice;

    @BindView(R.id.all_quantity_price)
    TextView allQuantityPrice;

    @BindView(R.id.discount_price)
    TextView discountPrice;

    @BindView(R.id.pull_to_refresh)
    SwipeRefreshLayout swipeRefreshLayout;

    @BindView(R.id.left_quantity_picker)
    CustomMaterialBetterSpinner leftQuantityPicker;

    @BindView(R.id.right_quantity_picker)
    CustomMaterialBetterSpinner rightQuantityPicker;

    @BindView(R.id.btn_next_step)
    Button btnNextStep;

    @BindView(R.id.summary_container)
    LinearLayout summaryContainer;

    /**
     * Host activity, cast in onAttach and told to advance after Next.
     */
    private LensRenewalQuantityInteractor interactor;

    /**
     * Two-decimal price format in the default locale. It is created in setupRefreshIndicator,
     * which must therefore run before any label or total is formatted.
     */
    private NumberFormat priceFormat;

    /**
     * Set by showSelection. While it is still null, updateNextButtonState keeps Next disabled.
     */
    private ProductComparison pricingSelection;

    /**
     * Quantities equal the dropdown positions: 0 means no renewal, and 1 to 8 are lens counts.
     */
    private int leftQuantity = 0;

    private int rightQuantity = 0;

    /**
     * Recomputed by updateNextButtonState only when both products exist; updateTotals reads it to
     * choose pooled or per-eye pricing.
     */
    private boolean sameProduct = false;

    public static LensRenewalQuantityPickerFragment newInstance() {
        Bundle args = new Bundle();
        LensRenewalQuantityPickerFragment fragment = new LensRenewalQuantityPickerFragment();
        fragment.setArguments(args);

        return fragment;
    }

    /**
     * Walks the tier list in order, keeping the percent of the last tier whose threshold is at or
     * below the quantity and stopping at the first tier above it, so the list is expected in
     * ascending threshold order. With tiers 2→5 and 4→10, a quantity of 3 gives 5, 1 gives 0 and 6
     * gives 10. With no tiers it returns 0.
     */
    private double getDiscountPercent(ProductItem product, int quantity){
        double toReturn = 0;
        List<TierPrice> priceLevels = product.getTierPrices();
        for(int x=0;x<priceLevels.size();x++){
            if (quantity >= (int) priceLevels.get(x).getPriceQty()) {
                toReturn = priceLevels.get(x).getDiscountPercent();
            }
            if (quantity < (int) priceLevels.get(x).getPriceQty()) {
                break;
            }
        }
        return toReturn;
    }

    /**
     * The price is stored as text and parsed on every call; 3 units at "25.00" give 75.0. A
     * non-numeric price throws NumberFormatException.
     */
    private double calculateSubtotal(ProductItem product, int quantity){
        return quantity * Double.parseDouble(product.getPrice());
    }

    /**
     * The discount is the subtotal times the tier percent over 100; 75.0 at 5 percent gives 3.75.
     */
    private double calculateDiscountAmount(ProductItem product, int quantity){
        double discountPercent = getDiscountPercent(product, quantity);
        return (quantity * Double.parseDouble(product.getPrice()) * discountPercent / 100);
    }

    /**
     * Builds the per-eye label: zero shows a formatted 0, otherwise the count times the unit
     * price. From 2 units up the tier percent is put in front, even when it is 0. For 3 units at
     * 25 with a 5 percent tier the result is " (-5%) 3 x 25.00 $".
     */
    private String formatQuantityLabel(ProductItem product, int quantity){
        String label = "";

        if (quantity == 0) {
            label = priceFormat.format(Double.parseDouble("0"));
        } else {
            label = quantity + " x "+priceFormat.format(Double.parseDouble(product.getPrice()));
        }
        Double discountPcnt = getDiscountPercent(product, quantity);
        String discountPrefix = "";
        if (quantity >= 2){
            discountPrefix = " (-"+discountPcnt.intValue()+"%) ";
        }
        label = discountPrefix + label + " $";

        return label;
    }


    /**
     * Shows the subtotal and the discount line. sameProduct must already reflect the current
     * selection.
     */
    private void updateTotals(){
        allQuantityPrice.setVisibility(View.VISIBLE);
        double subtotal = 0;
        double discount = 0;
        String discountPrefix = "";
        if (sameProduct){
            // if the user picked the same product for both eyes
            //we calculate a single total
            subtotal = calculateSubtotal(pricingSelection.getProductLeft(), (leftQuantity + rightQuantity));
            discount = calculateDiscountAmount(pricingSelection.getProductLeft(), (leftQuantity + rightQuantity));
            Double discountPcnt = getDiscountPercent(pricingSelection.getProductLeft(),(leftQuantity + rightQuantity));
            if (discountPcnt.intValue() >0){
                discountPrefix = "(-"+discountPcnt.intValue()+"%) ";
            }
        } else{
            //otherwise we calculate the totals for each eye product
            //then we add them
            if (leftQuantity != 0) {
                subtotal += calculateSubtotal(pricingSelection.getProductLeft(), leftQuantity);
                discount += calculateDiscountAmount(pricingSelection.getProductLeft(), leftQuantity);
            }
            if (rightQuantity != 0) {
                subtotal += calculateSubtotal(pricingSelection.getProductRight(), rightQuantity);
                discount += calculateDiscountAmount(pricingSelection.getProductRight(), rightQuantity);
            }
        }
        // Both lines end in " $", and the discount is shown negated, for example "(-5%) -3.75 $"
        // under pooled pricing.
        String totalAndTax = priceFormat.format(subtotal) + " $";
        String discountVal = discountPrefix + "-" + priceFormat.format(discount) + " $";

        allQuantityPrice.setText(totalAndTax);
        discountPrice.setText(discountVal);
    }

    /**
     * With both products present, SKU equality sets sameProduct and either eye's quantity can
     * enable Next. With one product, only that eye's quantity counts, and a null selection leaves
     * Next disabled. When disabled, the total line is hidden until updateTotals shows it again.
     */
    private void updateNextButtonState(){
        boolean enabled = false;
            if (pricingSelection != null) {
                if (pricingSelection.getProductRight() != null && pricingSelection.getProductLeft() != null) {
                    sameProduct = pricingSelection.getProductLeft().getSku().equals(pricingSelection.getProductRight().getSku());
                    if (leftQuantity != 0 || rightQuantity != 0) {
                        enabled = true;
                    }
                } else {
                    if ((pricingSelection.getProductLeft() != null && leftQuantity != 0) ||
                            (pricingSelection.getProductRight() != null && rightQuantity != 0)) {
                        enabled = true;
                    }
                }
            }
        btnNextStep.setEnabled(enabled);
        if (enabled==false){
            allQuantityPrice.setVisibility(View.GONE);
        }
    }

    /**
     * Fills the dropdown with a no-renewal entry followed by 1 to 8 lenses, so an item's position
     * is the quantity itself. isLeft selects which quantity field a pick writes. The label starts
     * from the stored quantity, so a later showSelection keeps earlier picks.
     */
    private void setupQuantityPicker(ProductItem product, boolean isLeft, CustomMaterialBetterSpinner quantityPicker, TextView quantityLabel) {
        Resources res = getResources();
        List<String> quantityLevels = new ArrayList<>();
        // options: no renewal, then quantities 1 to 8
        quantityLevels.add(getString(R.string.no_renewal));
        for(int j=1;j<9;j++){
            // The count is passed both to pick the plural form and as the format argument.
            quantityLevels.add(res.getQuantityString(R.plurals.lenses_quantity, j, j));
        }
        final AutoCompleteAdapter quantityPickerAdapter =
                new AutoCompleteAdapter(getContext(),
                        android.R.layout.simple_spinner_dropdown_item, quantityLevels);
        quantityPicker.setAdapter(quantityPickerAdapter);
        // Typed text would filter the adapter's items, so on touch the filter is cleared before
        // the full list is shown. Returning false lets the view handle the touch as usual.
        quantityPicker.setOnTouchListener(
                (View v, MotionEvent event) -> {
                    if (!quantityLevels.isEmpty()) {
                        if (!quantityPicker.getText().toString().equals("")) {
                            quantityPickerAdapter.getFilter().filter(null);
                        }
                        quantityPicker.showDropDown();
                    }
                    return false;
                });

        quantityPicker.setOnItemClickListener((parent, v, position, id) -> {
            if (isLeft == true) {
                leftQuantity = position;
            } else {
                rightQuantity = position;
            }
            String newQuantityLabel = formatQuantityLabel(product,position);
            quantityLabel.setText(newQuantityLabel);
            // Button state is updated before the totals because it refreshes sameProduct.
            updateNextButtonState();
            updateTotals();
        });
        String labelText = formatQuantityLabel(product, isLeft ? leftQuantity : rightQuantity);
        updateTotals();
        quantityLabel.setText(labelText);
    }

    private void setupRefreshIndicator() {
        priceFormat = NumberFormat.getInstance();
        priceFormat.setMinimumFractionDigits(2);
        priceFormat.setMaximumFractionDigits(2);
        // customize default refresh progress indicator
        Field refreshIndicatorField;
        try {
            // The indicator view is read by reflection from the SwipeRefreshLayout declared field
            // "mCircleView" and given an animated GIF through Glide. If the field is missing or
            // inaccessible, the error is logged and the default indicator stays.
            refreshIndicatorField = swipeRefreshLayout.getClass().getDeclaredField("mCircleView");
            refreshIndicatorField.setAccessible(true);
            ImageView mProgress = (ImageView) refreshIndicatorField.get(swipeRefreshLayout);

            Glide.with(getActivity())
                    .asGif()
                    .load(Integer.valueOf(R.raw.transparent_loading))
                    .into(mProgress);
        } catch (NoSuchFieldException | IllegalAccessException e) {
            timber.log.Timber.e(e);
        }

        swipeRefreshLayout.setOnRefreshListener(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_lens_quantity_picker;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

        // The host activity must implement LensRenewalQuantityInteractor; otherwise attaching
        // fails with a ClassCastException naming the context.
        try {
            interactor = (LensRenewalQuantityInteractor) context;
        } catch (ClassCastException e) {
            throw new ClassCastException(context.toString()
                    + " must implement LensRenewalQuantityInteractor");
        }
    }

    @OnClick(R.id.btn_next_step)
    public void onNextButtonClicked() {
        //save our eye products and quantities
        if (pricingSelection.getProductLeft() != null && leftQuantity != 0){
            getPresenter().applyFilter(true, pricingSelection.getProductLeft().getEntityId(), leftQuantity);
        }else{
            getPresenter().applyFilter(false, null, -1);
        }

        if (pricingSelection.getProductRight() != null && rightQuantity != 0){
            getPresenter().saveFilter(true, pricingSelection.getProductRight().getEntityId(), rightQuantity);

        }else{
            getPresenter().saveFilter(false, null, -1);
        }
        interactor.onNextStepRequested();
    }

    @Override
    public void onRefresh() {
        // Pull-to-refresh only delegates to the presenter; the spinner is driven by showLoading
        // and hideLoading.
        getPresenter().reset();
    }

    @Override
    public void showSelection(OrderItem order, ProductComparison pricingSelection) {
        this.pricingSelection = pricingSelection;
        btnNextStep.setVisibility(View.VISIBLE);
        summaryContainer.setVisibility(View.VISIBLE);
        //setup left eye product and quantities
        if (order.getProductSkuLeft()!=null && pricingSelection.getProductLeft()!=null) {
            leftProductContainer.setVisibility(View.VISIBLE);
            leftEyePriceContainer.setVisibility(View.VISIBLE);
            leftProductName.setText(order.getProductLeft());
            leftProductSku.setText(order.getProductSkuLeft());
            setupQuantityPicker(pricingSelection.getProductLeft(), true, leftQuantityPicker, leftQuantityPrice);
        }else{
            leftProductContainer.setVisibility(View.GONE);
            leftEyePriceContainer.setVisibility(View.GONE);
        }
       //setup right eye product and quantities
        if (order.getProductSkuRight()!=null && pricingSelection.getProductRight()!=null) {
            rightProductContainer.setVisibility(View.VISIBLE);
            rightEyePriceContainer.setVisibility(View.VISIBLE);
            rightProductName.setText(order.getProductRight());
            rightProductSku.setText(order.getProductSkuRight());
            setupQuantityPicker(pricingSelection.getProductRight(), false, rightQuantityPicker, rightQuantityPrice);
        }else{
            rightProductContainer.setVisibility(View.GONE);
            rightEyePriceContainer.setVisibility(View.GONE);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Recomputes the button state on each resume. Before showSelection has run, this disables
        // Next and hides the total.
        updateNextButtonState();
    }

    @Override
    public void showLoading() {
        swipeRefreshLayout.setRefreshing(true);
    }

    @Override
    public void hideLoading() {
        swipeRefreshLayout.setRefreshing(false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        setupRefreshIndicator();
    }

    public interface LensRenewalQuantityInteractor extends BaseFragment.BaseInteractor {
        void onNextStepRequested();
    }
}
