/*
 * Connects ProfileFragment's annotated fields to views in the inflated layout and wires the
 * birthday field's click and focus listeners to the fragment's handlers. The constructor looks up
 * each required view by id, and Utils fails with the field description when a view is missing or
 * has the wrong type. unbind undoes this by clearing the fields and the birthday listeners, and it
 * can run only once.
 */
package ca.zalmerix.newlook.ui.home.fragments;

import android.support.design.widget.TextInputLayout;
import android.support.v7.widget.AppCompatEditText;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import ca.zalmerix.newlook.R;
import ca.zalmerix.newlook.utils.viewsutils.CustomMaterialBetterSpinner;

/**
 * Holds the fragment until unbind so it can clear the fragment's fields.
 */
public class ProfileFragment_ViewBinding implements Unbinder {
    private ProfileFragment target;

    /**
     * Kept only so unbind can remove the two listeners set on the birthday view.
     */
    private View viewBirthday;

    public ProfileFragment_ViewBinding(final ProfileFragment target, View source) {
        this.target = target;

        View view;
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.inputFirstname = Utils.findRequiredViewAsType(source, R.id.input_firstname, "field 'inputFirstname'", AppCompatEditText.class);
        target.inputLastname = Utils.findRequiredViewAsType(source, R.id.input_lastname, "field 'inputLastname'", AppCompatEditText.class);
        target.genderSpinner = Utils.findRequiredViewAsType(source, R.id.spinner2, "field 'genderSpinner'", CustomMaterialBetterSpinner.class);
        // Found with findRequiredView and cast separately, because this one view backs a field and
        // two handler methods, and all three are named in the failure description.
        view = Utils.findRequiredView(source, R.id.input_birthday, "field 'inputBirthday', method 'onBirthdayClicked', and method 'onBirthDayFocused'");
        target.inputBirthday = Utils.castView(view, R.id.input_birthday, "field 'inputBirthday'", AppCompatEditText.class);
        viewBirthday = view;
        // ButterKnife's debouncing listener drops a click that arrives before the previous one has
        // been handled, then forwards it to onBirthdayClicked.
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View v) {
                target.onBirthdayClicked();
            }
        });
        // Every focus change is forwarded, both gain and loss; onBirthDayFocused acts only when
        // hasFocus is true.
        view.setOnFocusChangeListener(new android.view.View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                target.onBirthDayFocused(v, hasFocus);
            }

        });
        target.inputPostalCode = Utils.findRequiredViewAsType(source, R.id.input_postalCode, "field 'inputPostalCode'", AppCompatEditText.class);
        target.inputPhone = Utils.findRequiredViewAsType(source, R.id.input_phone, "field 'inputPhone'", AppCompatEditText.class);
        target.inputEmail = Utils.findRequiredViewAsType(source, R.id.input_email, "field 'inputEmail'", AppCompatEditText.class);
        target.inputSexe = Utils.findRequiredViewAsType(source, R.id.input_sexe, "field 'inputSexe'", AppCompatEditText.class);
        target.inputShape = Utils.findRequiredViewAsType(source, R.id.input_shape, "field 'inputShape'", AppCompatEditText.class);
        target.inputSize = Utils.findRequiredViewAsType(source, R.id.input_size, "field 'inputSize'", AppCompatEditText.class);
        target.faceSizeSpinner = Utils.findRequiredViewAsType(source, R.id.spinnerSize, "field 'faceSizeSpinner'", CustomMaterialBetterSpinner.class);
        target.faceShapeSpinner = Utils.findRequiredViewAsType(source, R.id.spinnerShape, "field 'faceShapeSpinner'", CustomMaterialBetterSpinner.class);
        target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbarTitle, "field 'toolbarTitle'", TextView.class);
        target.inputLayoutFirstname = Utils.findRequiredViewAsType(source, R.id.input_layout_firstname, "field 'inputLayoutFirstname'", TextInputLayout.class);
        target.inputLayoutLastname = Utils.findRequiredViewAsType(source, R.id.input_layout_lastname, "field 'inputLayoutLastname'", TextInputLayout.class);
        target.inputLayoutSexe = Utils.findRequiredViewAsType(source, R.id.input_layout_sexe, "field 'inputLayoutSexe'", TextInputLayout.class);
        target.inputLayoutBirthday = Utils.findRequiredViewAsType(source, R.id.input_layout_birthday, "field 'inputLayoutBirthday'", TextInputLayout.class);
        target.inputLayoutPostalCode = Utils.findRequiredViewAsType(source, R.id.input_layout_postalCode, "field 'inputLayoutPostalCode'", TextInputLayout.class);
        target.inputLayoutPhone = Utils.findRequiredViewAsType(source, R.id.input_layout_phone, "field 'inputLayoutPhone'", TextInputLayout.class);
        target.inputLayoutEmail = Utils.findRequiredViewAsType(source, R.id.input_layout_email, "field 'inputLayoutEmail'", TextInputLayout.class);
        target.inputLayoutShape = Utils.findRequiredViewAsType(source, R.id.input_layout_shape, "field 'inputLayoutShape'", TextInputLayout.class);
        target.inputLayoutSize = Utils.findRequiredViewAsType(source, R.id.input_layout_size, "field 'inputLayoutSize'", TextInputLayout.class);
    }

    @Override
    public void unbind() {
        ProfileFragment target = this.target;
        // A second call finds target already null and throws instead of clearing twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the fields are nulled, so any later call fails at the check above.
        this.target = null;

        target.toolbar = null;
        target.inputFirstname = null;
        target.inputLastname = null;
        target.genderSpinner = null;
        target.inputBirthday = null;
        target.inputPostalCode = null;
        target.inputPhone = null;
        target.inputEmail = null;
        target.inputSexe = null;
        target.inputShape = null;
        target.inputSize = null;
        target.faceSizeSpinner = null;
        target.faceShapeSpinner = null;
        target.toolbarTitle = null;
        target.inputLayoutFirstname = null;
        target.inputLayoutLastname = null;
        target.inputLayoutSexe = null;
        target.inputLayoutBirthday = null;
        target.inputLayoutPostalCode = null;
        target.inputLayoutPhone = null;
        target.inputLayoutEmail = null;
        target.inputLayoutShape = null;
        target.inputLayoutSize = null;

        // The listeners live on the view, not on the fragment, so they are removed through the
        // kept reference before it is dropped.
        viewBirthday.setOnClickListener(null);
        viewBirthday.setOnFocusChangeListener(null);
        viewBirthday = null;
    }
}
