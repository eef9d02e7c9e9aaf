/*
 * Shows and collects three address forms for a lens renewal order: a base address, a delivery
 * address and a billing address. The presenter drives the view. showItems supplies the region list
 * behind all three region drop-downs, and showHeader, showSidebar and showFooter fill the base,
 * delivery and billing forms from saved addresses. showAddress pre-fills names, postal code and
 * phone in all three forms, and setButtons shows or hides the delivery and billing containers. The
 * next-step button runs the annotation-driven validator; on success the forms become PhoneAddress
 * objects for the presenter, and the hosting context, which must implement
 * LensRenewalAddressInteractor, is asked to advance.
 */
package ca.zalmerix.newlook.ui.lensesrenewal.fragments;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.AppCompatEditText;
import android.support.v7.widget.AppCompatRadioButton;
import android.telephony.PhoneNumberUtils;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.OnClick;

import ca.zalmerix.newlook.R;
import ca.zalmerix.newlook.base.BaseFragment;
import ca.zalmerix.newlook.data.model.PhoneAddress;
import ca.zalmerix.newlook.data.model.Region;
import ca.zalmerix.newlook.ui.lensesrenewal.contract.OrderSummaryContract;
import ca.zalmerix.newlook.utils.viewsutils.ViewUtils;

import com.mobsandgeeks.saripaar.ValidationError;
import com.mobsandgeeks.saripaar.Validator;
import com.mobsandgeeks.saripaar.annotation.NotEmpty;

import java.util.AbstractList;
import java.util.List;
import java.util.Locale;

/**
 * A {@link android.support.v4.app.Fragment} subclass.
 * Use the {@link LensRenewalAddressesFragment#newInstance} factory method to
 * create an instance of this fragment.
 */
public class LensRenewalAddressesFragment extends BaseFragment<OrderSummaryContract.Presenter> implements OrderSummaryContract.View, Validator.ValidationListener {


    @NotEmpty(messageResId = R.string.error_msg_lastname)
    @BindView(R.id.input_lastname)
    AppCompatEditText inputLastname;

    @NotEmpty(messageResId = R.string.error_msg_firstname)
    @BindView(R.id.input_firstname)
    AppCompatEditText inputFirstname;

    @NotEmpty(messageResId = R.string.error_msg_address)
    @BindView(R.id.input_address)
    AppCompatEditText inputAddress;

    @NotEmpty(messageResId = R.string.error_msg_city)
    @BindView(R.id.input_city)
    AppCompatEditText inputCity;

    @NotEmpty(messageResId = R.string.error_msg_region)
    @BindView(R.id.input_region)
    AutoCompleteTextView inputRegion;

    @NotEmpty(messageResId = R.string.error_msg_postal_code)
    @BindView(R.id.input_postalCode)
    AppCompatEditText inputPostalCode;

    @NotEmpty(messageResId = R.string.error_msg_phone)
    @BindView(R.id.input_phone)
    AppCompatEditText inputPhone;

    //Billing Address
    @NotEmpty(messageResId = R.string.error_msg_lastname)
    @BindView(R.id.billing_input_lastname)
    AppCompatEditText billingInputLastname;

    @NotEmpty(messageResId = R.string.error_msg_firstname)
    @BindView(R.id.billing_input_firstname)
    AppCompatEditText billingInputFirstname;

    @NotEmpty(messageResId = R.string.error_msg_address)
    @BindView(R.id.billing_input_address)
    AppCompatEditText billingInputAddress;

    @NotEmpty(messageResId = R.string.error_msg_city)
    @BindView(R.id.billing_input_city)
    AppCompatEditText billingInputCity;

    @NotEmpty(messageResId = R.string.error_msg_region)
    @BindView(R.id.billing_input_region)
    AutoCompleteTextView billingInputRegion;

    @NotEmpty(messageResId = R.string.error_msg_postal_code)
    @BindView(R.id.billing_input_postalCode)
    AppCompatEditText billingInputPostalCode;

    @NotEmpty(messageResId = R.string.error_msg_phone)
    @BindView(R.id.billing_input_phone)
    AppCompatEditText billingInputPhone;


    //Delivery Address
    @NotEmpty(messageResId = R.string.error_msg_lastname)
    @BindView(R.id.delivery_input_lastname)
    AppCompatEditText deliveryInputLastname;

    @NotEmpty(messageResId = R.string.error_msg_firstname)
    @BindView(R.id.delivery_input_firstname)
    AppCompatEditText deliveryInputFirstname;

    @NotEmpty(messageResId = R.string.error_msg_address)
    @BindView(R.id.delivery_input_address)
    AppCompatEditText deliveryInputAddress;

    @NotEmpty(messageResId = R.string.error_msg_city)
    @BindView(R.id.delivery_input_city)
    AppCompatEditText deliveryInputCity;

    @NotEmpty(messageResId = R.string.error_msg_region)
    @BindView(R.id.delivery_input_region)
    AutoCompleteTextView deliveryInputRegion;

    @NotEmpty(messageResId = R.string.error_msg_postal_code)
    @BindView(R.id.delivery_input_postalCode)
    AppCompatEditText deliveryInputPostalCode;

    @NotEmpty(messageResId = R.string.error_msg_phone)
    @BindView(R.id.delivery_input_phone)
    AppCompatEditText deliveryInputPhone;


    /**
     * Shown or hidden by setButtons according to the same-delivery option.
     */
    @BindView(R.id.delivery_address_container)
    LinearLayout deliveryAddressContainer;

    @BindView(R.id.btn_next_step)
    Button btnNextStep;

    @BindView(R.id.swipe_layout)
    SwipeRefreshLayout swipeRefreshLayout;

    @BindView(R.id.same_facturation_address)
    AppCompatRadioButton sameFacturationAddress;

    @BindView(R.id.same_delivery_address)
    AppCompatRadioButton sameDeliveryAddress;

    /**
     * Made visible, together with the next-step button, only through showAddressForms, which
     * showHeader and showAddress call.
     */
    @BindView(R.id.base_address_container)
    LinearLayout baseAddressContainer;

    @BindView(R.id.billing_address_container)
    LinearLayout billingAddressContainer;


    /**
     * Created in setupForm, so it exists only after onViewCreated; onConfirmationClicked depends
     * on it.
     */
    private Validator validator;
    /**
     * Set by showItems; each Region sits at the same position as its name in regionNames, which
     * the item-click handlers use to map a chosen name back to a region id.
     */
    private List<Region> regions;
    private List<String> regionNames;
    /**
     * Three adapters over the same names, one per region field, so each drop-down keeps its own
     * filter state.
     */
    private ArrayAdapter inputRegionAdapter;
    private ArrayAdapter deliveryRegionAdapter;
    private ArrayAdapter billingRegionAdapter;

    /**
     * The host context cast in onAttach; it receives onNextStepRequested after a successful
     * submission.
     */
    private LensRenewalAddressInteractor interactor;

    /**
     * Region ids as strings, set either from a saved address (showHeader, showSidebar, showFooter)
     * or from a drop-down pick; they stay null until one of these happens and are read in
     * onValidationSucceeded.
     */
    private String inputRegionCode;
    private String deliveryRegionCode;
    private String billingRegionCode;


    public LensRenewalAddressesFragment() {
        // Required empty public constructor
    }

    /**
     * Attaches an empty arguments Bundle; nothing in this class reads arguments back.
     */
    public static LensRenewalAddressesFragment newInstance() {
        Bundle fragmentArgs = new Bundle();
        LensRenewalAddressesFragment fragment = new LensRenewalAddressesFragment();
        fragment.setArguments(fragmentArgs);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_lens_addresses;

    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // Region drop-downs are not configured here; they wait for showItems, because their
        // adapters need the region list.
        super.onViewCreated(view, savedInstanceState);
        setupForm();
    }


    /**
     * A single phoneFormatter instance is attached to all three phone fields, so its isFormatting
     * and lastCount state is shared between them; edits on the main thread do not interleave, so
     * each before/after pair belongs to one field's edit.
     */
    private void setupForm() {

        inputPhone.addTextChangedListener(phoneFormatter);
        billingInputPhone.addTextChangedListener(phoneFormatter);
        deliveryInputPhone.addTextChangedListener(phoneFormatter);


        // The validator scans this fragment's @NotEmpty fields and reports back through
        // onValidationFailed or onValidationSucceeded.
        validator = new Validator(this);
        validator.setValidationListener(this);

        // The swipe layout serves as the loading indicator: showLoading and hideLoading toggle its
        // spinner.
        ViewUtils.styleRefreshLayout(getActivity(), swipeRefreshLayout);
    }

    private void showAddressForms() {
        baseAddressContainer.setVisibility(View.VISIBLE);
        btnNextStep.setVisibility(View.VISIBLE);
    }

    /**
     * Makes the base region field act like a drop-down list. On focus, the filter is cleared with
     * a null constraint, so the full list is offered rather than only names that match the current
     * text. Any touch then opens the list.
     */
    private void setupInputRegion() {
        inputRegion.setAdapter(inputRegionAdapter);
        inputRegion.setOnFocusChangeListener((v, hasFocus) -> {
            if (hasFocus) {
                inputRegionAdapter.getFilter().filter(null);
                // isPerformingCompletion is true while a picked item is being written into the
                // field; skipping showDropDown then keeps the list from reopening right after a
                // choice.
                if (!inputRegion.isPerformingCompletion()) {
                    inputRegion.showDropDown();
                }
            }
        });
        inputRegion.setOnTouchListener((v, event) -> {
            if (!inputRegion.isPerformingCompletion()) {
                inputRegion.showDropDown();
            }

            // Returning false leaves the touch unconsumed, so normal focus and cursor handling
            // still happen.
            return false;
        });

        inputRegion.setOnItemClickListener((parent, view, position, id) -> {
            // The index comes from the field's text rather than from position, because position
            // counts within the adapter's filtered list, while regions uses the full order. For
            // example, if filtering leaves only the names at full indices 4 and 9, clicking the
            // second item gives position 1, while indexOf gives 9. With duplicate names, indexOf
            // returns the first match.
            int index = regionNames.indexOf(inputRegion.getText().toString());
            inputRegionCode = String.valueOf(regions.get(index).getRegionId());

        });
    }

    /**
     * Same wiring as setupInputRegion, for the delivery field with its own adapter and code field;
     * here the list is shown on focus and on touch without the completion check.
     */
    private void setupDeliveryRegion() {
        deliveryInputRegion.setAdapter(deliveryRegionAdapter);
        deliveryInputRegion.setOnFocusChangeListener((v, hasFocus) -> {
            if (hasFocus) {
                deliveryRegionAdapter.getFilter().filter(null);

                deliveryInputRegion.showDropDown();
            }
        });
        deliveryInputRegion.setOnTouchListener((v, event) -> {

            deliveryInputRegion.showDropDown();

            return false;
        });

        deliveryInputRegion.setOnItemClickListener((parent, view, position, id) -> {
            int index = regionNames.indexOf(deliveryInputRegion.getText().toString());
            deliveryRegionCode = String.valueOf(regions.get(index).getRegionId());

        });
    }

    /**
     * Same wiring as setupDeliveryRegion, applied to the billing field, its adapter and
     * billingRegionCode.
     */
    private void setupBillingRegion() {
        billingInputRegion.setAdapter(billingRegionAdapter);
        billingInputRegion.setOnFocusChangeListener((v, hasFocus) -> {
            if (hasFocus) {
                billingRegionAdapter.getFilter().filter(null);

                billingInputRegion.showDropDown();
            }
        });
        billingInputRegion.setOnTouchListener((v, event) -> {

            billingInputRegion.showDropDown();

            return false;
        });

        billingInputRegion.setOnItemClickListener((parent, view, position, id) -> {
            int index = regionNames.indexOf(billingInputRegion.getText().toString());
            billingRegionCode = String.valueOf(regions.get(index).getRegionId());

        });
    }

    @Override
    public void showHeader(PhoneAddress address) {
        showAddressForms();

        inputFirstname.setText(address.getFirstname());
        inputLastname.setText(address.getLastname());
        inputPostalCode.setText(address.getPostcode());
        inputCity.setText(address.getCity());
        inputRegion.setText(address.getRegion());
        inputAddress.setText(address.getStreet());
        inputPhone.setText(address.getTelephone());
        inputRegionCode = address.getRegionId();


        // Once the forms are shown, swiping is disabled, so a pull gesture no longer starts a
        // refresh.
        swipeRefreshLayout.setEnabled(false);
    }

    @Override
    public void showAddress(String firstname, String lastname, String postalCode, String phone) {

        showAddressForms();
        swipeRefreshLayout.setEnabled(false);


        inputFirstname.setText(firstname);
        inputLastname.setText(lastname);
        inputPostalCode.setText(postalCode);
        inputPhone.setText(phone);

        billingInputFirstname.setText(firstname);
        billingInputLastname.setText(lastname);
        billingInputPostalCode.setText(postalCode);
        billingInputPhone.setText(phone);

        deliveryInputFirstname.setText(firstname);
        deliveryInputLastname.setText(lastname);
        deliveryInputPostalCode.setText(postalCode);
        deliveryInputPhone.setText(phone);

    }

    @Override
    public void showItems(List<Region> regions) {

        this.regions = regions;
        // A live list that copies nothing: get(i) reads regions.get(i).getDefaultName() on each
        // call, so names share positions with regions. For example, with three regions size() is
        // 3, and the second region's name is found at index 1 unless an earlier region has the
        // same name.
        regionNames = new AbstractList<String>() {

            public String nameAt(int index) {
                return regions.get(index).getDefaultName();
            }

            @Override
            public String get(int i) {
                return nameAt(i);
            }

            @Override
            public int size() {
                return regions.size();
            }
        };

        // simple_spinner_dropdown_item is a platform layout holding one text view, which
        // ArrayAdapter fills from each name.
        inputRegionAdapter = new ArrayAdapter<>(getContext(), android.R.layout.simple_spinner_dropdown_item, regionNames);
        deliveryRegionAdapter = new ArrayAdapter<>(getContext(), android.R.layout.simple_spinner_dropdown_item, regionNames);
        billingRegionAdapter = new ArrayAdapter<>(getContext(), android.R.layout.simple_spinner_dropdown_item, regionNames);

        setupInputRegion();
        setupDeliveryRegion();
        setupBillingRegion();
    }

    @Override
    public void setButtons(boolean isSameDeliveryChecked, boolean isSameBillingChecked) {
        sameDeliveryAddress.setChecked(isSameDeliveryChecked);
        deliveryAddressContainer.setVisibility(isSameDeliveryChecked ? View.GONE : View.VISIBLE);

        sameFacturationAddress.setChecked(isSameBillingChecked);
        billingAddressContainer.setVisibility(isSameBillingChecked ? View.GONE : View.VISIBLE);
    }

    @Override
    public void showLoading() {
        swipeRefreshLayout.setRefreshing(true);
    }

    @Override
    public void showSidebar(PhoneAddress address) {
        deliveryInputFirstname.setText(address.getFirstname());
        deliveryInputLastname.setText(address.getLastname());
        deliveryInputAddress.setText(address.getStreet());
        deliveryInputPostalCode.setText(address.getPostcode());
        deliveryInputCity.setText(address.getCity());
        deliveryInputPhone.setText(address.getTelephone());
        deliveryInputRegion.setText(address.getRegion());
        deliveryRegionCode = address.getRegionId();
    }

    @Override
    public void showFooter(PhoneAddress address) {
        billingInputFirstname.setText(address.getFirstname());
        billingInputLastname.setText(address.getLastname());
        billingInputAddress.setText(address.getStreet());
        billingInputPostalCode.setText(address.getPostcode());
        billingInputCity.setText(address.getCity());
        billingInputPhone.setText(address.getTelephone());
        billingInputRegion.setText(address.getRegion());
        billingRegionCode = address.getRegionId();
    }

    @Override
    public void hideLoading() {
        swipeRefreshLayout.setRefreshing(false);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        try {
            interactor = (LensRenewalAddressInteractor) context;
        } catch (ClassCastException e) {
            throw new ClassCastException(context.toString()
                    + " must implement LensRenewalAddressInteractor");
        }
    }

    @OnClick(R.id.btn_next_step)
    public void onConfirmationClicked() {
        validator.validate();
    }

    @OnClick(R.id.same_delivery_address)
    public void onSameDeliveryAddressClicked() {
        getPresenter().toggleSameDeliveryAddress();
    }

    @OnClick(R.id.same_facturation_address)
    public void onSameFacturationAddressClicked() {
        getPresenter().toggleSameBillingAddress();
    }

    @Override
    public void onValidationFailed(List<ValidationError> errors) {
        for (ValidationError error : errors) {
            View view = error.getView();
            String message = error.getCollatedErrorMessage(getActivity());

            // Display error messages ;)
            if (view instanceof EditText) {
                ((EditText) view).setError(message);
            }
        }
    }

    @Override
    public void onValidationSucceeded() {
        PhoneAddress baseAddress = new PhoneAddress();
        baseAddress.setFirstname(inputFirstname.getText().toString());
        baseAddress.setLastname(inputLastname.getText().toString());
        baseAddress.setStreet(inputAddress.getText().toString());
        baseAddress.setPostcode(inputPostalCode.getText().toString());
        baseAddress.setCity(inputCity.getText().toString());
        baseAddress.setTelephone(inputPhone.getText().toString());
        // The region id comes from the stored code, not the text, so typing a name without picking
        // it from the list leaves the code at its last value.
        baseAddress.setRegionId(inputRegionCode);
        baseAddress.setRegion(inputRegion.getText().toString());
        baseAddress.setCountryId("CA");

        PhoneAddress deliveryAddress = new PhoneAddress();
        deliveryAddress.setFirstname(deliveryInputFirstname.getText().toString());
        deliveryAddress.setLastname(deliveryInputLastname.getText().toString());
        deliveryAddress.setStreet(deliveryInputAddress.getText().toString());
        deliveryAddress.setPostcode(deliveryInputPostalCode.getText().toString());
        deliveryAddress.setCity(deliveryInputCity.getText().toString());
        deliveryAddress.setTelephone(deliveryInputPhone.getText().toString());
        deliveryAddress.setRegionId(deliveryRegionCode);
        deliveryAddress.setRegion(deliveryInputRegion.getText().toString());
        deliveryAddress.setCountryId("CA");
        
        PhoneAddress billingAddress = new PhoneAddress();
        billingAddress.setFirstname(billingInputFirstname.getText().toString());
        billingAddress.setLastname(billingInputLastname.getText().toString());
        billingAddress.setStreet(billingInputAddress.getText().toString());
        billingAddress.setPostcode(billingInputPostalCode.getText().toString());
        billingAddress.setCity(billingInputCity.getText().toString());
        billingAddress.setTelephone(billingInputPhone.getText().toString());
        billingAddress.setRegion(billingInputRegion.getText().toString());
        billingAddress.setRegionId(billingRegionCode);
        billingAddress.setCountryId("CA");


        getPresenter().setAddresses(baseAddress, deliveryAddress, billingAddress);
        interactor.onNextStepRequested();
    }

    /**
     * Contract the hosting context has to fulfil; onAttach enforces it with a cast.
     */
    public interface LensRenewalAddressInteractor extends BaseFragment.BaseInteractor {

        void onNextStepRequested();
    }

    /**
     * Formats phone fields in place, using the Canadian locale's format type, whenever an edit
     * inserts characters.
     */
    private TextWatcher phoneFormatter = new TextWatcher() {

        private boolean isFormatting;
        private int lastCount;

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            // after is the number of characters that replace the changed span; 0 means a pure
            // deletion.
            lastCount = after;
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            // formatNumber edits the same Editable, which fires this watcher again; the
            // isFormatting flag makes that nested call return without formatting.
            if (!isFormatting) {
                isFormatting = true;
                // Deletions are left unformatted, so a removed separator is not put straight back
                // by reformatting. For example, backspacing one character gives after 0 and skips
                // formatting, while typing one gives 1 and formats.
                if (lastCount != 0) {
                    PhoneNumberUtils.formatNumber(s, PhoneNumberUtils.getFormatTypeForLocale(Locale.CANADA));
                }
                isFormatting = false;
            }
        }
    };
}
