/*
 * Collects contact details for a booking, validates them and sends them to the presenter.
 * setupValidator creates a Saripaar Validator that reads the annotations on the input fields.
 * onValidateClicked starts it, and it answers with onValidationSucceeded, which passes the values
 * to onBookingRequested, or with onValidationFailed, which marks each failing field. The birthday
 * field is filled only from a date picker, which also keeps a yyyy-MM-dd copy for the request. The
 * presenter replies through showProgress, hideProgress, showFormSent and showError, whose retry
 * runs validation again.
 */
package ca.zalmerix.newlook.ui.appointment.fragments;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.AppCompatEditText;
import android.telephony.PhoneNumberUtils;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.OnFocusChange;

import ca.zalmerix.newlook.R;
import ca.zalmerix.newlook.base.BaseFragment;
import ca.zalmerix.newlook.ui.appointment.contracts.DisponibilitiesContract;
import ca.zalmerix.newlook.utils.helpers.Navigator;
import ca.zalmerix.newlook.utils.viewsutils.DialogUtils;

import com.mobsandgeeks.saripaar.ValidationError;
import com.mobsandgeeks.saripaar.Validator;
import com.mobsandgeeks.saripaar.annotation.Email;
import com.mobsandgeeks.saripaar.annotation.NotEmpty;
import com.wdullaer.materialdatetimepicker.date.DatePickerDialog;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

public class ConfirmAppointmentFragment extends BaseFragment<DisponibilitiesContract.DisponibilitiesPresenter>
        implements DisponibilitiesContract.DisponibilitiesView, Validator.ValidationListener,
        DatePickerDialog.OnDateSetListener {

    @NotEmpty(messageResId = R.string.error_msg_firstname) @BindView(R.id.input_firstname)
    AppCompatEditText inputFirstname;

    @NotEmpty(messageResId = R.string.error_msg_lastname) @BindView(R.id.input_lastname)
    AppCompatEditText inputLastname;

    @NotEmpty(messageResId = R.string.error_msg_birthdate) @BindView(R.id.input_birthday)
    AppCompatEditText inputBirthday;

    @NotEmpty(messageResId = R.string.error_msg_phone) @BindView(R.id.input_phone)
    AppCompatEditText inputPhone;

    /**
     * Rejects text that is not shaped like an email address and shows the error_email_empty
     * message.
     */
    @Email(messageResId = R.string.error_email_empty) @BindView(R.id.input_email)
    AppCompatEditText inputEmail;

    @BindView(R.id.linearLayout)
    LinearLayout linearLayout;

    @BindView(R.id.btn_validate)
    Button btnValidate;

    private DatePickerDialog datePicker;
    private Dialog progressDialog;
    private Validator validator;
    /**
     * Set only by onDateSet. showBooking changes the birthday field's text but leaves this value
     * as it was.
     */
    private String birthdayDate;
    private ConfirmAppointmentInteractor interactor;

    Navigator formHelper;

    public static ConfirmAppointmentFragment newInstance() {

        Bundle args = new Bundle();
        ConfirmAppointmentFragment fragment = new ConfirmAppointmentFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Called from onViewCreated because the validator and the watcher both need the bound views.
     */
    private void setupValidator() {
        validator = new Validator(this);
        validator.setValidationListener(this);
        inputPhone.addTextChangedListener(phoneWatcher);
    }

    private TextWatcher phoneWatcher = new TextWatcher() {

        // formatNumber edits the Editable, which fires afterTextChanged again; this flag turns
        // that nested call into a no-op.
        private boolean formatting;
        // Holds the after count from beforeTextChanged, which is the number of new characters; a
        // pure deletion gives 0.
        private int textAfter;

        @Override
        public void beforeTextChanged(final CharSequence s, final int start, final int count, final int after) {
            textAfter = after;
        }

        @Override
        public void onTextChanged(final CharSequence s, final int start, final int before, final int count) {
        }

        @Override
        public void afterTextChanged(final Editable s) {
            if (!formatting) {
                formatting = true;

                //Format the number only when text is added
                if (textAfter != 0) {
                    // Deleting one digit gives 0, so the text stays as the user left it and
                    // separators can be removed. Typing a digit gives 1, and the whole number is
                    // reformatted with Canada's format type.
                    PhoneNumberUtils.formatNumber(s, PhoneNumberUtils.getFormatTypeForLocale(Locale.CANADA));
                }

                formatting = false;
            }
        }
    };

    private void openBirthdayPicker() {
        InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(inputBirthday.getWindowToken(), 0);
        // With no key listener the field cannot be typed into, so its text can only come from the
        // picker.
        inputBirthday.setKeyListener(null);
        showDatePicker();
    }

    //Open dialog date picker
    private void showDatePicker() {
        // The picker is built once and reused; later calls only show it again.
        if (datePicker == null) {
            final Calendar calendar = Calendar.getInstance();
            datePicker = DatePickerDialog.newInstance(this, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH),
                    calendar.get(Calendar.DAY_OF_MONTH));
            datePicker.autoDismiss(true);
            datePicker.vibrate(false);
            datePicker.dismissOnPause(false);
            datePicker.showYearPickerFirst(true);
            datePicker.setCancelable(false);

            Calendar cal = Calendar.getInstance();
            cal.set(Calendar.getInstance().get(Calendar.YEAR), Calendar.getInstance().get(Calendar.MONTH),
                    Calendar.getInstance().get(Calendar.DAY_OF_MONTH));
            // The selectable range runs from the same day 100 years earlier up to today.
            datePicker.setMaxDate(cal);

            Calendar calBirth = Calendar.getInstance();
            calBirth.set(Calendar.getInstance().get(Calendar.YEAR) - 100, Calendar.getInstance().get(Calendar.MONTH),
                    Calendar.getInstance().get(Calendar.DAY_OF_MONTH));
            datePicker.setMinDate(calBirth);
        }
        // Both the focus and click handlers reach this method, so the check keeps a single visible
        // dialog.
        if (!datePicker.isVisible()) {
            datePicker.show(getActivity().getFragmentManager(), "Datepickerdialog");
        }
    }

    @Override
    public void onDateSet(DatePickerDialog view, int year, int monthOfYear, int dayOfMonth) {
        // monthOfYear is zero-based like Calendar.MONTH. For example, 2 becomes 03 in
        // birthdayDate, and the field shows the day, the long month name for the default locale
        // and the year.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
        Calendar calendar = Calendar.getInstance();
        calendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);
        calendar.set(Calendar.MONTH, monthOfYear);
        calendar.set(Calendar.YEAR, year);
        birthdayDate = sdf.format(calendar.getTime());
        String month = calendar.getDisplayName(Calendar.MONTH, Calendar.LONG, Locale.getDefault());
        inputBirthday.setText(dayOfMonth + " " + month + " " + year);
    }

    @Override
    public void showBooking(String firstName, String lastName, String phone, String email, String birthdate) {
        inputFirstname.setText(firstName);
        inputLastname.setText(lastName);
        inputPhone.setText(phone);
        inputEmail.setText(email);
        inputBirthday.setText(birthdate);
    }

    @Override
    public void showProgress() {
        if (progressDialog == null) {
            // Created on first use and reused for later calls.
            progressDialog = DialogUtils.createProgressDialog(getContext(), null, false);
        }
        progressDialog.show();
    }

    @Override
    public void showFormSent() {
        // Closing the dialog calls the Navigator first and then the host's onFormSubmitted.
        DialogUtils.showDialog(getContext(), getResources().getString(R.string.form_send),
                getResources().getString(R.string.form_send_msg), getResources().getString(R.string.close), false, view -> {
                    formHelper.onFormSent(getContext());
                    interactor.onFormSubmitted();
                });
    }

    @Override
    public void showError(String message) {
        // Retry starts validation again, which sends the booking again if the form still passes.
        DialogUtils.showRetryDialog(getContext(), message, getString(R.string.retry), this::onValidateClicked);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_appointment_confirmation;
    }

    @Override
    public void hideProgress() {
        // Expects showProgress to have run first, because the dialog exists only after that call.
        progressDialog.dismiss();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

        try {
            interactor = (ConfirmAppointmentInteractor) context;
        } catch (ClassCastException e) {
            throw new ClassCastException(context.toString() + " must implement ConfirmAppointmentInteractor");
        }
    }

    /**
     * Gaining focus, for example by moving from the previous field, opens the picker just as a
     * click does.
     */
    @OnFocusChange(R.id.input_birthday)
    void onBirthDayFocused(View v, boolean hasFocus) {
        if (hasFocus) {
            openBirthdayPicker();
        }
    }

    @OnClick(R.id.input_birthday)
    public void onBirthdayClicked() {
        openBirthdayPicker();
    }

    @OnClick(R.id.btn_validate)
    public void onValidateClicked() {
        validator.validate();
    }

    @Override
    public void onValidationSucceeded() {
        String firstName = inputFirstname.getText().toString();
        String lastName = inputLastname.getText().toString();
        String email = inputEmail.getText().toString();
        String phone = inputPhone.getText().toString();
        // The value sent is birthdayDate, not the displayed text. Arguments go in the order
        // firstName, lastName, email, birthdayDate, phone.
        getPresenter().onBookingRequested(firstName, lastName, email, birthdayDate, phone);
    }

    @Override
    public void onValidationFailed(List<ValidationError> errors) {
        // Each error collates every failed rule for its view, and only EditText views receive an
        // inline error.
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
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        setupValidator();
    }

    /**
     * Contract the host activity must fulfil to learn the booking was sent.
     */
    public interface ConfirmAppointmentInteractor extends BaseFragment.BaseInteractor {
        void onFormSubmitted();
    }
}
