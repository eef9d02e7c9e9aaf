/*
 * Connects SignUpFragment's fields to the views in its layout, sends clicks and focus changes to
 * its handler methods, and undoes all of this on unbind. The constructor looks up each view by id
 * in the given root and assigns it to the fragment's package-visible field. For the birthday input
 * and the sign-up button, it also installs listeners that call back into the fragment. Those two
 * views are kept here so unbind can detach their listeners later. unbind works only once after
 * construction.
 */
package ca.zalmerix.newlook.ui.authentication.fragments;

import android.support.v7.widget.AppCompatEditText;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import ca.zalmerix.newlook.R;
import ca.zalmerix.newlook.utils.viewsutils.CustomMaterialBetterSpinner;

public class SignUpFragment_ViewBinding implements Unbinder {
  /**
   * Held so unbind can clear the fragment's fields. Null means the bindings were already cleared.
   */
  private SignUpFragment target;

  /**
   * Kept only so unbind can remove the click and focus listeners set on this view.
   */
  private View inputBirthdayView;
  private View btnSignupView;

  public SignUpFragment_ViewBinding(final SignUpFragment target, View source) {
    this.target = target;

    View view;
    // Each lookup throws an exception naming the quoted field when the id is missing from source
    // or the view has another type. A layout change therefore fails at bind time rather than as a
    // later null.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.inputFirstName = Utils.findRequiredViewAsType(source, R.id.input_firstname, "field 'inputFirstName'", AppCompatEditText.class);
    target.inputLastName = Utils.findRequiredViewAsType(source, R.id.input_lastname, "field 'inputLastName'", AppCompatEditText.class);
    target.inputEmail = Utils.findRequiredViewAsType(source, R.id.input_email, "field 'inputEmail'", AppCompatEditText.class);
    target.inputPassword = Utils.findRequiredViewAsType(source, R.id.input_password, "field 'inputPassword'", AppCompatEditText.class);
    target.genderSpinner = Utils.findRequiredViewAsType(source, R.id.gender_spinner, "field 'genderSpinner'", CustomMaterialBetterSpinner.class);
    // The birthday input serves both the field and two listeners, so the plain view is fetched
    // once and then cast separately.
    view = Utils.findRequiredView(source, R.id.input_birthday, "field 'inputBirthday', method 'onBirthdayClicked', and method 'onBirthDayFocused'");
    target.inputBirthday = Utils.castView(view, R.id.input_birthday, "field 'inputBirthday'", AppCompatEditText.class);
    inputBirthdayView = view;
    // The debouncing listener drops clicks that arrive in quick succession, so one tap calls the
    // handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBirthdayClicked();
      }
    });
    // Focus changes pass straight through, with the view and the new focus flag.
    view.setOnFocusChangeListener(new View.OnFocusChangeListener() {
      @Override
      public void onFocusChange(View p0, boolean p1) {
        target.onBirthDayFocused(p0, p1);
      }
    });
    target.inputPhone = Utils.findRequiredViewAsType(source, R.id.input_phone, "field 'inputPhone'", AppCompatEditText.class);
    target.inputPostalCode = Utils.findRequiredViewAsType(source, R.id.input_postalCode, "field 'inputPostalCode'", AppCompatEditText.class);
    view = Utils.findRequiredView(source, R.id.btn_signup, "field 'btnSignup' and method 'onSignUpClicked'");
    target.btnSignup = Utils.castView(view, R.id.btn_signup, "field 'btnSignup'", Button.class);
    btnSignupView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSignUpClicked();
      }
    });
  }

  @Override
  public void unbind() {
    // A local copy lets this.target be nulled first, so a second call hits the exception below
    // instead of clearing twice.
    SignUpFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.inputFirstName = null;
    target.inputLastName = null;
    target.inputEmail = null;
    target.inputPassword = null;
    target.genderSpinner = null;
    target.inputBirthday = null;
    target.inputPhone = null;
    target.inputPostalCode = null;
    target.btnSignup = null;

    // The listeners hold the fragment through their captured target, so removing them releases it
    // along with the view references.
    inputBirthdayView.setOnClickListener(null);
    inputBirthdayView.setOnFocusChangeListener(null);
    inputBirthdayView = null;
    btnSignupView.setOnClickListener(null);
    btnSignupView = null;
  }
}
