/*
 * Sign-up screen that collects names, email, password, gender, birthday, phone and postal code,
 * checks them with Saripaar annotations and passes them to the presenter. onAttach requires the
 * host context to implement SignUpInteractor, which later sets up the toolbar and handles
 * navigation. onViewCreated then builds the validator and the gender adapter. The birthday field
 * is not typed into: focusing or tapping it opens a date picker whose result fills both a display
 * string and birthdayIso. The sign-up button runs validation, and its success callback reads the
 * fields and calls the presenter, which reports back through the SignUpView methods.
 */
package ca.zalmerix.newlook.ui.authentication.fragments;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.AppCompatEditText;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.OnFocusChange;

import ca.zalmerix.newlook.R;
import ca.zalmerix.newlook.base.BaseFragment;
import ca.zalmerix.newlook.ui.authentication.contracts.SignUpContract.SignUpPresenter;
import ca.zalmerix.newlook.ui.authentication.contracts.SignUpContract.SignUpView;
import ca.zalmerix.newlook.utils.helpers.Navigator;
import ca.zalmerix.newlook.utils.viewsutils.CustomMaterialBetterSpinner;
import ca.zalmerix.newlook.utils.viewsutils.DialogUtils;

import com.mobsandgeeks.saripaar.ValidationError;
import com.mobsandgeeks.saripaar.Validator;
import com.mobsandgeeks.saripaar.annotation.Email;
import com.mobsandgeeks.saripaar.annotation.NotEmpty;
import com.mobsandgeeks.saripaar.annotation.Password;
import com.wdullaer.materialdatetimepicker.date.DatePickerDialog;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

public class SignUpFragment extends BaseFragment<SignUpPresenter>
    implements SignUpView, Validator.ValidationListener, DatePickerDialog.OnDateSetListener {

  private Dialog progressDialog;
  /**
   * Set in onAttach from the host context, and initViews uses it, so onAttach must come first.
   */
  private SignUpFragment.SignUpInteractor interactor;

  @BindView(R.id.toolbar)
  Toolbar toolbar;

  @NotEmpty(messageResId = R.string.error_msg_firstname)
  @BindView(R.id.input_firstname)
  AppCompatEditText inputFirstName;

  @NotEmpty(messageResId = R.string.error_msg_lastname)
  @BindView(R.id.input_lastname)
  AppCompatEditText inputLastName;

  @Email(messageResId = R.string.error_msg_email)
  @BindView(R.id.input_email)
  AppCompatEditText inputEmail;

  /**
   * Must be non-empty and at least 8 characters long.
   */
  @NotEmpty(messageResId = R.string.error_msg_password)
  @Password(min = 8, messageResId = R.string.error_length_msg_password)
  @BindView(R.id.input_password)
  AppCompatEditText inputPassword;

  @NotEmpty(messageResId = R.string.error_msg_sex)
  @BindView(R.id.gender_spinner)
  CustomMaterialBetterSpinner genderSpinner;

  /**
   * Holds the readable date text; the presenter receives birthdayIso instead.
   */
  @NotEmpty(messageResId = R.string.error_msg_birthdate)
  @BindView(R.id.input_birthday)
  AppCompatEditText inputBirthday;

  @NotEmpty(messageResId = R.string.error_msg_phone)
  @BindView(R.id.input_phone)
  AppCompatEditText inputPhone;

  @NotEmpty(messageResId = R.string.error_msg_postal_code)
  @BindView(R.id.input_postalCode)
  AppCompatEditText inputPostalCode;

  @BindView(R.id.btn_signup)
  Button btnSignup;

  /**
   * Built in initViews; onSignUpClicked uses it, so the button only works after the view is
   * created.
   */
  private Validator validator;
  /**
   * Created on first open and reused, so the date bounds stay as computed at that moment.
   */
  private DatePickerDialog datePickerDialog;
  /**
   * Written only by onDateSet, in yyyy-MM-dd form.
   */
  private String birthdayIso;
  /**
   * Assigned from outside this class and read only in onSignUpSuccess.
   */
  Navigator navigator;

  /**
   * The arguments bundle is empty because the fragment takes no parameters.
   */
  public static SignUpFragment newInstance() {
    Bundle args = new Bundle();
    SignUpFragment fragment = new SignUpFragment();
    fragment.setArguments(args);
    return fragment;
  }

  private void initViews() {
    interactor.setupToolbar(toolbar);
    validator = new Validator(this);
    validator.setValidationListener(this);

    // Options come from the gender string array; onValidationSucceeded compares the picked text
    // with the male string.
    ArrayAdapter<String> adapter = new ArrayAdapter<>(getActivity(),
        android.R.layout.simple_dropdown_item_1line, getResources().getStringArray(R.array.gender));
    genderSpinner.setAdapter(adapter);
  }

  private void openBirthdayPicker() {
    // Hides the keyboard that focusing would raise, then removes the key listener so the field
    // cannot be typed into and the picker is the only way to fill it.
    InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
    imm.hideSoftInputFromWindow(inputBirthday.getWindowToken(), 0);
    inputBirthday.setKeyListener(null);
    showBirthdayDatePicker();
  }

  private void showBirthdayDatePicker() {
    if (datePickerDialog == null) {
      Calendar now = Calendar.getInstance();
      datePickerDialog = DatePickerDialog.newInstance(this, now.get(Calendar.YEAR), now.get(Calendar.MONTH),
          now.get(Calendar.DAY_OF_MONTH));
      datePickerDialog.autoDismiss(true);
      datePickerDialog.vibrate(false);
      datePickerDialog.dismissOnPause(false);
      datePickerDialog.showYearPickerFirst(true);
      // Back and outside taps do not close the dialog; autoDismiss closes it once a date is
      // chosen.
      datePickerDialog.setCancelable(false);
      datePickerDialog.setMaxDate(now);
      Calendar minDate = Calendar.getInstance();
      // Earliest date is the same day and month 100 years back, with today as the latest; e.g.
      // opened on day D of month M in year Y, the range runs from D/M/(Y-100) to D/M/Y.
      minDate.set(now.get(Calendar.YEAR) - 100, now.get(Calendar.MONTH), now.get(Calendar.DAY_OF_MONTH));
      datePickerDialog.setMinDate(minDate);
    }
    // Focus change and click both call openBirthdayPicker, so this guard stops a second show while
    // the dialog is up.
    if (!datePickerDialog.isVisible()) {
      // Shown through the activity's platform FragmentManager, not the support one.
      datePickerDialog.show(getActivity().getFragmentManager(), "Datepickerdialog");
    }
  }

  @Override
  public void onSignUpSuccess() {
    // Runs when the presenter reports success: opens verification, then lets the host move on.
    navigator.openVerification(getContext());
    interactor.navigateNext();
  }

  @Override
  public void showLoading() {
    if (progressDialog == null) progressDialog = DialogUtils.createProgressDialog(getContext(), null, false);
    progressDialog.show();
  }

  @Override
  protected int getLayoutId() {
    return R.layout.fragment_sign_up;
  }

  @Override
  public void hideLoading() {
    // Does nothing if showLoading never ran.
    if (progressDialog != null) progressDialog.dismiss();
  }

  @Override
  public void showInvalidPassword() {
    // Called by the presenter, which shows the error on the password field itself.
    inputPassword.setError(getString(R.string.error_msg_invalid_password));
  }

  @Override
  public void showInvalidEmail() {
    inputEmail.setError(getString(R.string.error_msg_email));
  }

  @Override
  public void onDateSet(DatePickerDialog view, int year, int monthOfYear, int dayOfMonth) {
    SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
    Calendar cal = Calendar.getInstance();
    cal.set(Calendar.DAY_OF_MONTH, dayOfMonth);
    cal.set(Calendar.MONTH, monthOfYear);
    cal.set(Calendar.YEAR, year);

    birthdayIso = sdf.format(cal.getTime());

    // The month name follows the device language, while birthdayIso keeps the numeric pattern.
    String monthName = cal.getDisplayName(Calendar.MONTH, Calendar.LONG_FORMAT, Locale.getDefault());
    inputBirthday.setText(dayOfMonth + " " + monthName + " " + year);
  }

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);

    // Fails fast with a message naming the host if it does not implement SignUpInteractor.
    try {
      interactor = (SignUpFragment.SignUpInteractor) context;
    } catch (ClassCastException e) {
      throw new ClassCastException(context.toString() + " must implement SignUpInteractor");
    }
  }

  @OnFocusChange(R.id.input_birthday)
  void onBirthDayFocused(View v, boolean focus) {
    // Only gaining focus opens the picker; losing focus does nothing.
    if (focus) {
      openBirthdayPicker();
    }
  }

  @OnClick(R.id.input_birthday)
  public void onBirthdayClicked() {
    openBirthdayPicker();
  }

  @OnClick(R.id.btn_signup)
  public void onSignUpClicked() {
    // The outcome arrives through onValidationSucceeded or onValidationFailed, the listener set in
    // initViews.
    validator.validate();
  }

  @Override
  public void onValidationFailed(List<ValidationError> errors) {
    // Each failing view gets one combined message built from all its broken rules; only views that
    // are EditText instances show it.
    for (ValidationError error : errors) {
      View view = error.getView();
      String message = error.getCollatedErrorMessage(getActivity());
      if (view instanceof EditText) {
        ((EditText) view).setError(message);
      }
    }
  }

  @Override
  public void onValidationSucceeded() {
    String firstName = inputFirstName.getText().toString();
    String lastName = inputLastName.getText().toString();
    String email = inputEmail.getText().toString();
    String password = inputPassword.getText().toString();
    // Gender code is 1 when the spinner text equals the male string and 2 for any other text.
    int gender = genderSpinner.getText().toString().equals(getResources().getString(R.string.male)) ? 1 : 2;
    String phone = inputPhone.getText().toString();
    String postalCode = inputPostalCode.getText().toString();

    // Birthday is sent as birthdayIso from the picker, not as the field's display text.
    getPresenter().signUp(firstName, lastName, email, password, gender, birthdayIso, phone, postalCode);
  }

  /**
   * Must be implemented by the host context, as onAttach enforces.
   */
  public interface SignUpInteractor extends BaseInteractor {

    void navigateNext();

    void setupToolbar(Toolbar toolbar);
  }

  @Override
  public void onViewCreated(View view, Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    // initViews needs the interactor assigned earlier in onAttach and the bound views.
    initViews();
  }
}
