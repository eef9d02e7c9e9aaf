/*
 * Binds the fragment's annotated fields and handlers to views in the inflated layout, and later
 * undoes that binding. The constructor looks up each required view, assigns it to the matching
 * field on the target, and attaches click or focus listeners that call the fragment's methods. The
 * views that carry listeners are also kept here so that unbind can detach them. unbind nulls every
 * field the constructor set, and a second call fails.
 */
package ca.zalmerix.newlook.ui.afterauth.fragments;

import android.support.v7.widget.AppCompatEditText;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import ca.zalmerix.newlook.R;
import ca.zalmerix.newlook.utils.viewsutils.CustomMaterialBetterSpinner;

public class CompleteMissingFieldsFragment_ViewBinding implements Unbinder {
    private CompleteMissingFieldsFragment target;

    private View birthdayView;
    private View postalCodeButton;
    private View proceedButton;

    public CompleteMissingFieldsFragment_ViewBinding(final CompleteMissingFieldsFragment target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType throws if the id is absent or the view has a different type, and
        // the message names the field.
        target.description = Utils.findRequiredViewAsType(source, R.id.description, "field 'description'", TextView.class);
        target.genderSpinner = Utils.findRequiredViewAsType(source, R.id.gender_spinner, "field 'genderSpinner'", CustomMaterialBetterSpinner.class);
        target.inputPostalCode = Utils.findRequiredViewAsType(source, R.id.input_postalCode, "field 'inputPostalCode'", AppCompatEditText.class);
        // One lookup serves the field and both handlers, so the same view gets the click listener
        // and the focus listener.
        view = Utils.findRequiredView(source, R.id.input_birthday, "field 'inputBirthday', method 'onBirthdayClicked', and method 'onBirthDayFocused'");
        target.inputBirthday = Utils.castView(view, R.id.input_birthday, "field 'inputBirthday'", AppCompatEditText.class);
        birthdayView = view;
        // The debouncing listener drops a quick repeat click, so the target's handler does not run
        // twice for one double tap.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onBirthdayClicked();
            }
        });
        view.setOnFocusChangeListener(new android.view.View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                target.onBirthDayFocused(v, hasFocus);
            }
        });
        target.inputPhone = Utils.findRequiredViewAsType(source, R.id.input_phone, "field 'inputPhone'", AppCompatEditText.class);
        view = Utils.findRequiredView(source, R.id.postal_code_btn, "method 'onPostalCodeHelperClicked'");
        postalCodeButton = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onPostalCodeHelperClicked();
            }
        });
        view = Utils.findRequiredView(source, R.id.proceed_btn, "method 'onProceedButtonClicked'");
        proceedButton = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onProceedButtonClicked();
            }
        });
    }

    @Override
    public void unbind() {
        CompleteMissingFieldsFragment target = this.target;
        // A second unbind fails here, because the first one cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.description = null;
        target.genderSpinner = null;
        target.inputPostalCode = null;
        target.inputBirthday = null;
        target.inputPhone = null;

        // Detaching the listeners drops the references they hold to the fragment.
        birthdayView.setOnClickListener(null);
        birthdayView.setOnFocusChangeListener(null);
        birthdayView = null;
        postalCodeButton.setOnClickListener(null);
        postalCodeButton = null;
        proceedButton.setOnClickListener(null);
        proceedButton = null;
    }
}
