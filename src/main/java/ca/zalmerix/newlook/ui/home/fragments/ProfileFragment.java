/*
 * Shows a customer profile read-only, switches to an editable form, and sends the validated edits
 * to the presenter. The presenter fills the screen through showProfile, which ends in view mode.
 * The edit menu item calls showEditMode, which enables the inputs and swaps the read-only sex,
 * shape and size fields for dropdowns. Save runs the Saripaar validator, whose success callback
 * builds a CustomerProfile for saveProfile, and onProfileSaved goes back to view mode. isEditMode
 * is shared with onCreateOptionsMenu, which the host rebuilds through the interactor, and the host
 * must implement ProfileInteractor or onAttach throws.
 */
package ca.zalmerix.newlook.ui.home.fragments;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.design.widget.TextInputLayout;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.AppCompatEditText;
import android.support.v7.widget.Toolbar;
import android.telephony.PhoneNumberUtils;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.OnFocusChange;

import ca.zalmerix.newlook.R;
import ca.zalmerix.newlook.base.BaseFragment;
import ca.zalmerix.newlook.base.adapters.AutoCompleteAdapter;
import ca.zalmerix.newlook.data.model.CustomerProfile;
import ca.zalmerix.newlook.ui.home.contract.SellerContract;
import ca.zalmerix.newlook.utils.viewsutils.CustomMaterialBetterSpinner;
import ca.zalmerix.newlook.utils.viewsutils.DialogUtils;

import com.mobsandgeeks.saripaar.ValidationError;
import com.mobsandgeeks.saripaar.Validator;
import com.mobsandgeeks.saripaar.annotation.Email;
import com.mobsandgeeks.saripaar.annotation.NotEmpty;
import com.wdullaer.materialdatetimepicker.date.DatePickerDialog;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import static java.util.Calendar.DAY_OF_MONTH;
import static java.util.Calendar.LONG;
import static java.util.Calendar.MONTH;
import static java.util.Calendar.YEAR;

/**
 * Serves as the seller contract's view, the validator's listener and the date picker's callback;
 * all three paths only read and write this fragment's fields.
 */
public class ProfileFragment extends BaseFragment<SellerContract.SellerPresenter> implements
        SellerContract.SellerView, Validator.ValidationListener,
        DatePickerDialog.OnDateSetListener {

    /**
     * Built on the first showDatePicker call and reused after that, so its min and max dates are
     * worked out once, from the day it is first opened.
     */
    private DatePickerDialog datePickerDialog;
    /**
     * Read by onCreateOptionsMenu to choose which of the two menu items to hide, so it must be set
     * before refreshOptionsMenu is called.
     */
    private boolean isEditMode;
    private ProfileInteractor interactor;
    private Dialog loadingDialog;
    private Validator validator;
    /**
     * Birth date in yyyy-MM-dd form, set by showProfile or onDateSet and sent as dob on save; the
     * birthday field holds a different display form.
     */
    private String birthDate;
    /**
     * Email as loaded, set only by showProfile; save compares the current text to it to decide
     * whether to ask for confirmation first.
     */
    private String originalEmail;

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.toolbarTitle)
    TextView toolbarTitle;
    /**
     * Saripaar checks each annotated field when validate() runs and reports failures with the
     * given string resource; shape and size carry no rule, so they may be empty on save.
     */
    @NotEmpty(messageResId = R.string.error_msg_firstname)
    @BindView(R.id.input_firstname)
    AppCompatEditText inputFirstname;
    @NotEmpty(messageResId = R.string.error_msg_lastname)
    @BindView(R.id.input_lastname)
    AppCompatEditText inputLastname;
    @NotEmpty(messageResId = R.string.error_msg_sex)
    @BindView(R.id.spinner2)
    CustomMaterialBetterSpinner genderSpinner;
    @NotEmpty(messageResId = R.string.error_msg_birthdate)
    @BindView(R.id.input_birthday)
    AppCompatEditText inputBirthday;
    @NotEmpty(messageResId = R.string.error_msg_postal_code)
    @BindView(R.id.input_postalCode)
    AppCompatEditText inputPostalCode;
    @NotEmpty(messageResId = R.string.error_msg_phone)
    @BindView(R.id.input_phone)
    AppCompatEditText inputPhone;
    @Email(messageResId = R.string.error_msg_email)
    @BindView(R.id.input_email)
    AppCompatEditText inputEmail;
    @NotEmpty(messageResId = R.string.error_msg_sex)
    @BindView(R.id.input_sexe)
    AppCompatEditText inputSexe;
    @BindView(R.id.input_shape)
    AppCompatEditText inputShape;
    @BindView(R.id.input_size)
    AppCompatEditText inputSize;
    @BindView(R.id.spinnerSize)
    CustomMaterialBetterSpinner faceSizeSpinner;
    @BindView(R.id.spinnerShape)
    CustomMaterialBetterSpinner faceShapeSpinner;
    @BindView(R.id.input_layout_firstname)
    TextInputLayout inputLayoutFirstname;
    @BindView(R.id.input_layout_lastname)
    TextInputLayout inputLayoutLastname;
    @BindView(R.id.input_layout_sexe)
    TextInputLayout inputLayoutSexe;
    @BindView(R.id.input_layout_birthday)
    TextInputLayout inputLayoutBirthday;
    @BindView(R.id.input_layout_postalCode)
    TextInputLayout inputLayoutPostalCode;
    @BindView(R.id.input_layout_phone)
    TextInputLayout inputLayoutPhone;
    @BindView(R.id.input_layout_email)
    TextInputLayout inputLayoutEmail;
    @BindView(R.id.input_layout_shape)
    TextInputLayout inputLayoutShape;
    @BindView(R.id.input_layout_size)
    TextInputLayout inputLayoutSize;


    /**
     * Reformats the phone field as the user types, using the number format type that the platform
     * gives for the Canadian locale.
     */
    private TextWatcher phoneTextWatcher = new TextWatcher() {

        // formatNumber edits the same Editable, which fires afterTextChanged again; this flag
        // stops that nested call from formatting a second time.
        private boolean isFormatting;
        private int lastAfter;

        @Override
        public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            // i2 is the number of characters that replace the changed range, so zero means a pure
            // deletion; afterTextChanged reads it.
            this.lastAfter = i2;
        }

        @Override
        public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

        }

        @Override
        public void afterTextChanged(Editable text) {
            if (!isFormatting) {
                isFormatting = true;
                // Only reformat when characters were inserted, not on deletion
                if (lastAfter != 0)
                    PhoneNumberUtils.formatNumber(text, PhoneNumberUtils.getFormatTypeForLocale(Locale.CANADA));
                // Cleared only after formatting, so the nested callback fired by the edit above
                // sees it still set.
                isFormatting = false;
            }
        }
    };

    public ProfileFragment() {
    }

    /**
     * Creates the fragment with an empty argument bundle; nothing is read back from the arguments.
     */
    public static ProfileFragment newInstance() {
        Bundle args = new Bundle();
        ProfileFragment fragment = new ProfileFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Hides the keyboard and removes the key listener so the birthday cannot be typed, leaving the
     * date picker as the only way to set it; both the click handler and the focus handler call
     * this.
     */
    private void lockBirthdayInput() {
        InputMethodManager manager = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
        manager.hideSoftInputFromWindow(inputBirthday.getWindowToken(), 0);
        inputBirthday.setKeyListener(null);
        showDatePicker();
    }

    private void showDatePicker() {
        // The picker opens on today's date the first time; after that the same dialog instance is
        // shown again.
        if (datePickerDialog == null) {
            Calendar now = Calendar.getInstance();
            datePickerDialog = DatePickerDialog.newInstance(ProfileFragment.this, now.get(Calendar.YEAR), now.get(Calendar.MONTH), now.get(Calendar.DAY_OF_MONTH));
            datePickerDialog.autoDismiss(true);
            datePickerDialog.vibrate(false);
            datePickerDialog.dismissOnPause(false);
            datePickerDialog.showYearPickerFirst(true);
            // With cancelable false, a back press does not dismiss the picker.
            datePickerDialog.setCancelable(false);
            Calendar maxdate = Calendar.getInstance();
            // The allowed range runs from the same day and month a hundred years ago up to today,
            // both counted from when the dialog is first built.
            maxdate.set(java.util.Calendar.getInstance().get(java.util.Calendar.YEAR), java.util.Calendar.getInstance().get(java.util.Calendar.MONTH), java.util.Calendar.getInstance().get(java.util.Calendar.DATE));
            datePickerDialog.setMaxDate(maxdate);
            Calendar mindate = Calendar.getInstance();
            mindate.set(java.util.Calendar.getInstance().get(java.util.Calendar.YEAR) - 100, java.util.Calendar.getInstance().get(java.util.Calendar.MONTH), java.util.Calendar.getInstance().get(java.util.Calendar.DATE));
            datePickerDialog.setMinDate(mindate);
        }
        // Both the click and the focus handler can reach this method, so it skips show() while the
        // dialog is already on screen.
        if (!datePickerDialog.isVisible())
            datePickerDialog.show(getActivity().getFragmentManager(), "Datepickerdialog");
    }

    /**
     * Despite the name, also sets up the toolbar, the drawer, the validator and the phone watcher;
     * it needs the bound views and the interactor, so onViewCreated calls it.
     */
    private void setupSpinners() {
        interactor.unlockDrawer();
        interactor.setToolbar(toolbar);
        toolbar.setNavigationIcon(R.drawable.ic_menu);
        validator = new Validator(this);
        validator.setValidationListener(this);
        inputPhone.addTextChangedListener(phoneTextWatcher);
        // For each dropdown, a touch with text present first passes a null constraint to the
        // adapter's filter, so the current text does not filter the list, then opens it; returning
        // false lets the view handle the touch too.
        final AutoCompleteAdapter adapterGender = new AutoCompleteAdapter(getContext(),
                android.R.layout.simple_dropdown_item_1line,
                Arrays.asList(getResources().getStringArray(R.array.gender)));
        genderSpinner.setAdapter(adapterGender);
        genderSpinner.setOnTouchListener((view, motionEvent) -> {
            if (!genderSpinner.getText().toString().equals("")) {
                adapterGender.getFilter().filter(null);
            }
            genderSpinner.showDropDown();
            return false;
        });
        final AutoCompleteAdapter adapterShape = new AutoCompleteAdapter(getContext(),
                android.R.layout.simple_dropdown_item_1line,
                Arrays.asList(getResources().getStringArray(R.array.shapes)));
        faceShapeSpinner.setAdapter(adapterShape);
        faceShapeSpinner.setOnTouchListener((view, motionEvent) -> {
            if (!faceShapeSpinner.getText().toString().equals("")) {
                adapterShape.getFilter().filter(null);
            }
            faceShapeSpinner.showDropDown();
            return false;
        });
        final AutoCompleteAdapter adapterSize = new AutoCompleteAdapter(getContext(),
                android.R.layout.simple_dropdown_item_1line,
                Arrays.asList(getResources().getStringArray(R.array.sizes)));
        faceSizeSpinner.setAdapter(adapterSize);
        faceSizeSpinner.setOnTouchListener((view, motionEvent) -> {
            if (!faceSizeSpinner.getText().toString().equals("")) {
                adapterSize.getFilter().filter(null);
            }
            faceSizeSpinner.showDropDown();
            return false;
        });

    }


    @OnFocusChange(R.id.input_birthday)
    void onBirthDayFocused(View view, boolean hasFocus) {
        if (hasFocus) {
            lockBirthdayInput();
        }
    }

    @OnClick(R.id.input_birthday)
    public void onBirthdayClicked() {
        lockBirthdayInput();
    }

    /**
     * Read-only state: inputs are disabled, the birthday drop-down icon is removed, and sex, shape
     * and size appear as plain text fields with their dropdowns hidden.
     */
    private void showViewMode() {
        toolbarTitle.setText(getResources().getString(R.string.my_profil));
        interactor.unlockDrawer();
        interactor.setToolbar(toolbar);
        toolbar.setNavigationIcon(R.drawable.ic_menu);
        // The flag is set before refreshOptionsMenu so the rebuilt menu hides the save position
        // and shows the edit position.
        isEditMode = false;
        interactor.refreshOptionsMenu();
        inputFirstname.setEnabled(false);
        inputLastname.setEnabled(false);
        inputBirthday.setEnabled(false);
        inputBirthday.setCompoundDrawables(null, null, null, null);
        inputPostalCode.setEnabled(false);
        inputPhone.setEnabled(false);
        inputEmail.setEnabled(false);
        inputSexe.setEnabled(false);
        inputLayoutSexe.setVisibility(View.VISIBLE);
        genderSpinner.setVisibility(View.GONE);
        inputShape.setEnabled(false);
        inputLayoutShape.setVisibility(View.VISIBLE);
        faceShapeSpinner.setVisibility(View.GONE);
        inputSize.setEnabled(false);
        inputLayoutSize.setVisibility(View.VISIBLE);
        faceSizeSpinner.setVisibility(View.GONE);
    }

    /**
     * Inverse of showViewMode, but the hidden read-only sex, shape and size fields are not
     * re-enabled; the dropdowns take their place.
     */
    private void showEditMode() {
        toolbarTitle.setText(getResources().getString(R.string.edit));
        isEditMode = true;
        interactor.refreshOptionsMenu();
        inputFirstname.setEnabled(true);
        inputLastname.setEnabled(true);
        inputBirthday.setEnabled(true);
        Drawable dropDown = ContextCompat.getDrawable(getContext(), R.drawable.ic_drop_down);
        inputBirthday.setCompoundDrawablesWithIntrinsicBounds(null, null, dropDown, null);
        inputPostalCode.setEnabled(true);
        inputPhone.setEnabled(true);
        inputEmail.setEnabled(true);
        inputLayoutSexe.setVisibility(View.GONE);
        genderSpinner.setVisibility(View.VISIBLE);
        inputLayoutShape.setVisibility(View.GONE);
        faceShapeSpinner.setVisibility(View.VISIBLE);
        inputLayoutSize.setVisibility(View.GONE);
        faceSizeSpinner.setVisibility(View.VISIBLE);
        Drawable icon = ContextCompat.getDrawable(getContext(), R.drawable.ic_arrow_back);
        // The drawer is locked while editing, and the navigation icon becomes a back arrow.
        interactor.lockDrawer();
        toolbar.setNavigationIcon(icon);
        // The back arrow only changes the mode: edited text stays in the fields until showProfile
        // fills them again.
        toolbar.setNavigationOnClickListener(v -> showViewMode());
    }

    @Override
    public void onProfileSaved() {
        showViewMode();
    }

    /**
     * Fills the read-only fields and the matching dropdowns from the same profile, so the
     * dropdowns already show the current values when editing starts.
     */
    @Override
    public void showProfile(CustomerProfile profile) {
        originalEmail = profile.getEmail();
        inputFirstname.setText(profile.getFirstname());
        inputLastname.setText(profile.getLastname());
        inputPostalCode.setText(profile.getPostalcode());
        birthDate = profile.getDob();
        // A stored yyyy-MM-dd value is shown as the day without a leading zero, the full month
        // name in the default locale, and the year.
        if (birthDate != null) {
            DateFormat formatter = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
            Date date;
            try {
                date = formatter.parse(birthDate);
                Calendar selectedDate = Calendar.getInstance();
                selectedDate.setTime(date);
                String month = selectedDate.getDisplayName(MONTH, LONG, Locale.getDefault());
                inputBirthday.setText(selectedDate.get(DAY_OF_MONTH) + " " + month + " " + selectedDate.get(YEAR));
            } catch (ParseException e) {
                timber.log.Timber.e("Formatting Date" + e.getMessage());
            }
        }
        inputPhone.setText(profile.getCellNumber());
        inputEmail.setText(profile.getEmail());
        // Gender code 1 maps to the first entry of the gender array, and any other value, 0
        // included, maps to the second.
        inputSexe.setText(
                profile.getGender() == 1 ? getResources().getStringArray(R.array.gender)[0] :
                        getResources().getStringArray(R.array.gender)[1]);
        genderSpinner.setText(profile.getGender() == 1 ? getResources().getStringArray(R.array.gender)[0] :
                getResources().getStringArray(R.array.gender)[1]);

        // Face size and shape are stored as keys; the index found in a key array picks the label
        // at the same index in the matching label array, so each key array and label array must
        // stay the same length and order.
        int indexSizeKeys = Arrays.asList(getResources().getStringArray(R.array.sizes_keys)).indexOf(profile.getFaceSize());
        int indexShapeKeys = Arrays.asList(getResources().getStringArray(R.array.shapes_keys)).indexOf(profile.getFaceShape());
        if (indexSizeKeys != -1) {
            faceSizeSpinner.setText(getResources().getStringArray(R.array.sizes)[indexSizeKeys]);
            inputSize.setText(getResources().getStringArray(R.array.sizes)[indexSizeKeys]);
        } else {
            faceSizeSpinner.setText(profile.getFaceSize());
            inputSize.setText(profile.getFaceSize());
        }
        if (indexShapeKeys != -1) {
            faceShapeSpinner.setText(getResources().getStringArray(R.array.shapes)[indexShapeKeys]);
            inputShape.setText(getResources().getStringArray(R.array.shapes)[indexShapeKeys]);
        } else {
            faceShapeSpinner.setText(profile.getFaceShape());
            inputShape.setText(profile.getFaceShape());
        }
        inputBirthday.setCompoundDrawables(null, null, null, null);
        showViewMode();
    }

    /**
     * monthOfYear is zero-based like Calendar.MONTH, so it is set without adjustment; for year Y,
     * month 0 and day 5, birthDate becomes Y-01-05 and the field shows 5, the month name and Y.
     */
    @Override
    public void onDateSet(DatePickerDialog dialog, int year, int monthOfYear, int dayOfMonth) {
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
        Calendar selectedDate = Calendar.getInstance();
        selectedDate.set(DAY_OF_MONTH, dayOfMonth);
        selectedDate.set(MONTH, monthOfYear);
        selectedDate.set(YEAR, year);
        birthDate = formatter.format(selectedDate.getTime());
        String month = selectedDate.getDisplayName(MONTH, LONG, Locale.getDefault());
        inputBirthday.setText(dayOfMonth + " " + month + " " + year);
    }

    @Override
    public void showLoading() {
        // Built on first use and reused; hideLoading uses the same field, so it relies on
        // showLoading having run first.
        if (loadingDialog == null) {
            loadingDialog = DialogUtils.createProgressDialog(getContext(), null, false);
        }
        loadingDialog.show();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_profile;
    }

    @Override
    public void hideLoading() {
        loadingDialog.dismiss();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        try {
            interactor = (ProfileFragment.ProfileInteractor) context;
        } catch (ClassCastException e) {
            // The host activity must implement ProfileInteractor; any other context fails here
            // with a message that names it.
            throw new ClassCastException(context.toString() + " must implement ProfileInteractor");
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without this, onCreateOptionsMenu and onOptionsItemSelected are not called for this
        // fragment.
        setHasOptionsMenu(true);
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.profile, menu);
        // Position 0 of R.menu.profile is hidden while editing and position 1 while viewing, so
        // exactly one of the first two items is visible.
        if (isEditMode)
            menu.getItem(0).setVisible(false);
        else
            menu.getItem(1).setVisible(false);

        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        if (id == R.id.action_edit) {
            showEditMode();
            return true;
        } else if (id == R.id.action_save) {
            // A changed email first shows a warning dialog; validation runs only after the
            // positive button, and the negative button leaves everything as it is.
            if (!originalEmail.equals(inputEmail.getText().toString())) {
                DialogInterface.OnClickListener mClickListener = new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        switch (which) {
                            case DialogInterface.BUTTON_POSITIVE:
                                validator.validate();
                                break;
                            case DialogInterface.BUTTON_NEGATIVE:
                                //No button clicked
                                break;
                        }
                    }
                };
                AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
                builder.setTitle(R.string.warning)
                        .setMessage(R.string.email_updated)
                        .setPositiveButton(R.string.next, mClickListener)
                        .setNegativeButton(R.string.cancel, mClickListener)
                        .show();
                return true;
            }
            // Unchanged email: validates directly, and the result comes back through
            // onValidationFailed or onValidationSucceeded.
            validator.validate();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onValidationFailed(List<ValidationError> errors) {
        // Each failed view that is an EditText gets its collated message as an inline error; other
        // views get no message.
        for (ValidationError error : errors) {
            View view = error.getView();
            String message = error.getCollatedErrorMessage(getActivity());

            if (view instanceof EditText) {
                ((EditText) view).setError(message);
            }
        }
    }

    /**
     * Builds the profile from the form as it is now; dob comes from birthDate rather than from the
     * displayed birthday text.
     */
    @Override
    public void onValidationSucceeded() {
        CustomerProfile CustomerProfile = new CustomerProfile();
        // Maps the shown labels back to keys through the parallel arrays, for example the label at
        // shapes[2] is sent as shapes_keys[2], and text that matches no label is sent as it is.
        int sizeIndex = Arrays.asList(getResources().getStringArray(R.array.sizes)).indexOf(faceSizeSpinner.getText().toString());
        int shapeIndex = Arrays.asList(getResources().getStringArray(R.array.shapes)).indexOf(faceShapeSpinner.getText().toString());
        CustomerProfile.setFaceShape(shapeIndex != -1 ? getResources().getStringArray(R.array.shapes_keys)[shapeIndex] : faceShapeSpinner.getText().toString());
        CustomerProfile.setFaceSize(sizeIndex != -1 ? getResources().getStringArray(R.array.sizes_keys)[sizeIndex] : faceSizeSpinner.getText().toString());
        CustomerProfile.setFirstname(inputFirstname.getText().toString());
        CustomerProfile.setLastname(inputLastname.getText().toString());
        CustomerProfile.setCellNumber(inputPhone.getText().toString());
        CustomerProfile.setDob(birthDate);
        CustomerProfile.setPostalcode(inputPostalCode.getText().toString());
        // Gender is sent as the spinner's position, not as the code that showProfile reads.
        CustomerProfile.setGender(genderSpinner.getPosition());
        CustomerProfile.setEmail(inputEmail.getText().toString());
        getPresenter().saveProfile(CustomerProfile);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Runs after super so that the bound views are in place; the interactor has already been
        // set in onAttach.
        setupSpinners();
    }

    /**
     * Operations the host activity provides for the toolbar, the options menu and the navigation
     * drawer.
     */
    public interface ProfileInteractor extends BaseFragment.BaseInteractor {

        void setToolbar(Toolbar toolbar);

        void refreshOptionsMenu();

        void unlockDrawer();

        void lockDrawer();

    }
}
