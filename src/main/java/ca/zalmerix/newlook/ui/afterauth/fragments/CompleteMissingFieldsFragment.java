/*
 * Collects the gender, postal code, birthday and phone number that a customer profile still lacks,
 * and hands them to the presenter. The presenter fills in known values through showProfile. The
 * proceed button runs Saripaar validation over the four @NotEmpty fields: errors go back onto the
 * edit texts, and on success the values go to saveMissingFields. When the presenter reports
 * onFieldsSaved, control passes to the host activity through its CompleteFieldsInteractor. The
 * birthday can only come from a date picker, which also stores a yyyy-MM-dd copy for saving.
 */
package ca.zalmerix.newlook.ui.afterauth.fragments;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.AppCompatEditText;
import android.telephony.PhoneNumberUtils;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.OnFocusChange;

import ca.zalmerix.newlook.R;
import ca.zalmerix.newlook.base.BaseFragment;
import ca.zalmerix.newlook.data.model.CustomerProfile;
import ca.zalmerix.newlook.ui.afterauth.contract.CompleteMissingFieldsContract;
import ca.zalmerix.newlook.utils.viewsutils.CustomMaterialBetterSpinner;
import ca.zalmerix.newlook.utils.viewsutils.DialogUtils;

import com.mobsandgeeks.saripaar.ValidationError;
import com.mobsandgeeks.saripaar.Validator;
import com.mobsandgeeks.saripaar.annotation.NotEmpty;
import com.wdullaer.materialdatetimepicker.date.DatePickerDialog;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

public class CompleteMissingFieldsFragment extends BaseFragment<CompleteMissingFieldsContract.Presenter>
        implements CompleteMissingFieldsContract.View, Validator.ValidationListener,
        DatePickerDialog.OnDateSetListener  {

    @NotEmpty(messageResId = R.string.error_msg_sex)
    @BindView(R.id.gender_spinner)
    CustomMaterialBetterSpinner genderSpinner;

    @NotEmpty(messageResId = R.string.error_msg_postal_code)
    @BindView(R.id.input_postalCode)
    AppCompatEditText inputPostalCode;

    @NotEmpty(messageResId = R.string.error_msg_birthdate)
    @BindView(R.id.input_birthday)
    AppCompatEditText inputBirthday;

    @NotEmpty(messageResId = R.string.error_msg_phone)
    @BindView(R.id.input_phone)
    AppCompatEditText inputPhone;
    @BindView(R.id.description)
    TextView description;

    private Validator validator;
    private DatePickerDialog datePickerDialog;
    private Dialog progressDialog;

    /**
     * The birthday as yyyy-MM-dd, set only by onDateSet and sent to the presenter; it stays null
     * until a date is picked, while inputBirthday holds the readable form.
     */
    private String birthdayIso;

    /**
     * The host activity, cast in onAttach; onFieldsSaved uses it to move on.
     */
    private CompleteMissingFieldsFragment.CompleteFieldsInteractor interactor;

    public interface CompleteFieldsInteractor extends BaseInteractor {
         void proceed();
    }

    public static CompleteMissingFieldsFragment newInstance() {
        Bundle args = new Bundle();
        CompleteMissingFieldsFragment fragment = new CompleteMissingFieldsFragment();
        fragment.setArguments(args);
        return fragment;
    }


    /**
     * Reformats the phone text in place with Canadian number rules after each edit.
     */
    private TextWatcher phoneFormatWatcher = new TextWatcher() {

        // Guards against re-entry: formatNumber edits the Editable, which fires afterTextChanged
        // again inside the same call.
        private boolean formatting;
        private int lastLength;

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            // after is the count of characters replacing the old ones, so 0 means the edit was a
            // pure deletion.
            lastLength = after;
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {}

        @Override
        public void afterTextChanged(Editable s) {
            if (!formatting) {
                formatting = true;
                // Skipping deletions lets the user erase separators, which reformatting would put
                // straight back; typing one digit gives after = 1 and formats.
                if (lastLength != 0) {
                    PhoneNumberUtils.formatNumber(
                            s, PhoneNumberUtils.getFormatTypeForLocale(Locale.CANADA));
                }
                formatting = false;
            }
        }
    };


    private void openBirthdayPicker() {
        // Hides the keyboard so that only the picker fills the field.
        InputMethodManager imm = (InputMethodManager)getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(inputBirthday.getWindowToken(), 0);
        // With no key listener, typed input is ignored, so the text can only come from onDateSet.
        inputBirthday.setKeyListener(null);
        showBirthdayDatePicker();
    }

    private void initViews() {
        // The validator must exist before proceed is tapped, since onProceedButtonClicked calls it
        // directly.
        validator = new Validator(this);
        validator.setValidationListener(this);

        // Gender options come from R.array.gender; showProfile relies on index 0 matching gender
        // code 1 and index 1 matching code 2.
        ArrayAdapter<String> adapter = new ArrayAdapter<>(getActivity(),
                android.R.layout.simple_dropdown_item_1line, getResources().getStringArray(R.array.gender));
        genderSpinner.setAdapter(adapter);

        inputPhone.addTextChangedListener(phoneFormatWatcher);
    }

    private void showBirthdayDatePicker() {
        // The dialog is built once and reused, so its min and max dates are fixed when it first
        // opens.
        if (datePickerDialog == null) {
            Calendar now = Calendar.getInstance();
            datePickerDialog = DatePickerDialog.newInstance(this, now.get(Calendar.YEAR), now.get(Calendar.MONTH),
                    now.get(Calendar.DAY_OF_MONTH));
            datePickerDialog.autoDismiss(true);
            datePickerDialog.vibrate(false);
            datePickerDialog.dismissOnPause(false);
            datePickerDialog.showYearPickerFirst(true);
            // Not cancelable, so the user leaves it by picking a date.
            datePickerDialog.setCancelable(false);
            // selectable range: from 100 years ago up to today
            Calendar maxDate = Calendar.getInstance();
            maxDate.set(Calendar.getInstance().get(Calendar.YEAR), Calendar.getInstance().get(Calendar.MONTH),
                    Calendar.getInstance().get(Calendar.DAY_OF_MONTH));
            datePickerDialog.setMaxDate(maxDate);
            Calendar minDate = Calendar.getInstance();
            minDate.set(Calendar.getInstance().get(Calendar.YEAR) - 100, Calendar.getInstance().get(Calendar.MONTH),
                    Calendar.getInstance().get(Calendar.DAY_OF_MONTH));
            datePickerDialog.setMinDate(minDate);
        }
        // Focus and click can both call this for one tap; the visibility check keeps a second call
        // from showing the dialog again while it is open.
        if (!datePickerDialog.isVisible()) {
            datePickerDialog.show(getActivity().getFragmentManager(), "Datepickerdialog");
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_complete_missing_fields;
    }

    @Override
    public void onFieldsSaved() {
        interactor.proceed();
    }

    @Override
    public void showProfile(CustomerProfile profile) {
        description.setText(getString(R.string.note_complete_profile, profile.getEntityId()));
        if(profile.getPostalcode() != null) {
            inputPostalCode.setText(profile.getPostalcode());
        }
        if(profile.getCellNumber() != null) {
            inputPhone.setText(profile.getCellNumber());
        }
        if(profile.getGender() == 1 || profile.getGender() == 2) {
            genderSpinner.setText(profile.getGender() == 1 ? getResources().getStringArray(R.array.gender)[0] :
                            getResources().getStringArray(R.array.gender)[1]);
        }
    }

    @Override
    public void onDateSet(DatePickerDialog view, int year, int monthOfYear, int dayOfMonth) {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
        // Starts from the current moment and overwrites the date parts; the time of day does not
        // reach the yyyy-MM-dd output.
        Calendar cal =  Calendar.getInstance();
        cal.set(Calendar.DAY_OF_MONTH, dayOfMonth);
        cal.set(Calendar.MONTH, monthOfYear);
        cal.set(Calendar.YEAR, year);

        birthdayIso = sdf.format(cal.getTime());


        String monthName = cal.getDisplayName(Calendar.MONTH, Calendar.LONG_FORMAT, Locale.getDefault());
        inputBirthday.setText(dayOfMonth+" "+monthName+" "+year);
    }

    @Override
    public void showProgress() {
        // Built lazily on the first call and reused by later calls.
        if (progressDialog == null) {
            progressDialog = DialogUtils.createProgressDialog(getContext(), null, false);
        }
        progressDialog.show();
    }

    @Override
    public void hideProgress() {
        // Does nothing if showProgress never ran.
        if (progressDialog != null) {
            progressDialog.dismiss();
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

        // This makes sure that the container activity has implemented
        // the callback interface. If not, it throws an exception
        try {
            // Keeping the activity here lets onFieldsSaved call proceed without looking the
            // activity up again.
            interactor = (CompleteMissingFieldsFragment.CompleteFieldsInteractor) context;
        } catch (ClassCastException e) {
            throw new ClassCastException(context.toString() + " must implement CompleteFieldsInteractor");
        }
    }

    /**
     * Gaining focus opens the picker; losing focus does nothing.
     */
    @OnFocusChange(R.id.input_birthday)
    void onBirthDayFocused(View v, boolean focus) {
        if (focus) {
            openBirthdayPicker();
        }
    }

    @OnClick(R.id.input_birthday)
    public void onBirthdayClicked() {
        openBirthdayPicker();
    }

    @OnClick(R.id.postal_code_btn)
    public void onPostalCodeHelperClicked() {
        DialogUtils.showDialog(getContext() , getResources().getString(R.string.why_postal_code) ,
                getResources().getString(R.string.postalcode_dialog_text), getResources().getString(R.string.close) , false , null);
    }


    @OnClick(R.id.proceed_btn)
    public void onProceedButtonClicked() {
        // Reports back through onValidationFailed or onValidationSucceeded.
        validator.validate();
    }


    @Override
    public void onValidationFailed(List<ValidationError> errors) {
        // A failing view that is not an EditText gets no message shown.
        for (ValidationError error : errors) {
            View view = error.getView();
            String message = error.getCollatedErrorMessage(getActivity());

            // Display error messages
            if (view instanceof EditText) {
                ((EditText) view).setError(message);
            }
        }
    }

    @Override
    public void onValidationSucceeded() {

        String phone = inputPhone.getText().toString();
        String postalCode = inputPostalCode.getText().toString();
        // Any text other than the male string maps to 2; validation has already made sure the text
        // is not empty. Example: choosing the R.string.male entry gives 1, and the other entry
        // gives 2.
        int gender = genderSpinner.getText().toString().equals(getResources().getString(R.string.male)) ? 1 : 2;
        // birthdayIso has been set by now, because @NotEmpty on inputBirthday passes only after
        // onDateSet has written its text.
        getPresenter().saveMissingFields(gender , postalCode , phone , birthdayIso);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Runs once the view exists, so the bound views that initViews uses are present.
        initViews();
    }
}
