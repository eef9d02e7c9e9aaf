/*
 * Binds ConfirmAppointmentFragment's seven view fields to its layout and connects three handlers:
 * clicks and focus changes on the birthday field, and clicks on the validate button. unbind clears
 * the fields and removes those listeners. It throws if called a second time.
 */
package ca.zalmerix.newlook.ui.appointment.fragments;

import android.support.v7.widget.AppCompatEditText;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import ca.zalmerix.newlook.R;

public class ConfirmAppointmentFragment_ViewBinding implements Unbinder {
  private ConfirmAppointmentFragment target;

  private View viewBtnValidate;

  private View viewInputBirthday;

  public ConfirmAppointmentFragment_ViewBinding(final ConfirmAppointmentFragment target, View source) {
    this.target = target;

    View view;
    target.inputFirstname = Utils.findRequiredViewAsType(source, R.id.input_firstname, "field 'inputFirstname'", AppCompatEditText.class);
    target.inputLastname = Utils.findRequiredViewAsType(source, R.id.input_lastname, "field 'inputLastname'", AppCompatEditText.class);
    // The birthday view is looked up once and used for the field and both listeners, and its
    // description names all three so a missing view reports everything that depends on it.
    view = Utils.findRequiredView(source, R.id.input_birthday, "field 'inputBirthday', method 'onBirthdayClicked', and method 'onBirthDayFocused'");
    target.inputBirthday = Utils.castView(view, R.id.input_birthday, "field 'inputBirthday'", AppCompatEditText.class);
    // Kept so unbind can detach both listeners after the fragment's field is cleared.
    viewInputBirthday = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onBirthdayClicked();
      }
    });
    // Focus changes are not debounced; every change is forwarded, and the fragment acts only when
    // focus is gained.
    view.setOnFocusChangeListener(new View.OnFocusChangeListener() {
      @Override
      public void onFocusChange(View focused, boolean hasFocus) {
        target.onBirthDayFocused(focused, hasFocus);
      }
    });
    target.inputPhone = Utils.findRequiredViewAsType(source, R.id.input_phone, "field 'inputPhone'", AppCompatEditText.class);
    target.inputEmail = Utils.findRequiredViewAsType(source, R.id.input_email, "field 'inputEmail'", AppCompatEditText.class);
    target.linearLayout = Utils.findRequiredViewAsType(source, R.id.linearLayout, "field 'linearLayout'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.btn_validate, "field 'btnValidate' and method 'onValidateClicked'");
    target.btnValidate = Utils.castView(view, R.id.btn_validate, "field 'btnValidate'", Button.class);
    viewBtnValidate = view;
    // Debounced so that a quick double tap starts validation only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onValidateClicked();
      }
    });
  }

  @Override
  public void unbind() {
    ConfirmAppointmentFragment target = this.target;
    // target is cleared on the first call, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.inputFirstname = null;
    target.inputLastname = null;
    target.inputBirthday = null;
    target.inputPhone = null;
    target.inputEmail = null;
    target.linearLayout = null;
    target.btnValidate = null;

    // Listeners are removed through the saved views because the fragment's fields were just set to
    // null.
    viewInputBirthday.setOnClickListener(null);
    viewInputBirthday.setOnFocusChangeListener(null);
    viewInputBirthday = null;
    viewBtnValidate.setOnClickListener(null);
    viewBtnValidate = null;
  }
}
