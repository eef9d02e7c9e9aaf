/*
 * Wires SignInFragment's annotated fields to views under a source view. Clicks on reset_password,
 * btn_signin and goToSignUp go to their handler methods. Each clickable view is also kept in its
 * own field, so unbind can remove its listener after the target's fields are nulled. unbind works
 * once; a second call throws IllegalStateException.
 */
package ca.zalmerix.newlook.ui.authentication.fragments;

import android.support.v7.widget.AppCompatEditText;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import ca.zalmerix.newlook.R;

public class SignInFragment_ViewBinding implements Unbinder {
  private SignInFragment target;

  private View resetPasswordView;
  private View btnSigninView;
  private View goToSignUpView;

  public SignInFragment_ViewBinding(final SignInFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails when the id is absent or the view has another type, and names
    // the field in its message.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.inputEmail = Utils.findRequiredViewAsType(source, R.id.input_email, "field 'inputEmail'", AppCompatEditText.class);
    target.inputPassword = Utils.findRequiredViewAsType(source, R.id.input_password, "field 'inputPassword'", AppCompatEditText.class);
    // A clickable view is looked up once, then stored both in the target field and locally for
    // unbind.
    view = Utils.findRequiredView(source, R.id.reset_password, "field 'resetPassword' and method 'onResetClicked'");
    target.resetPassword = Utils.castView(view, R.id.reset_password, "field 'resetPassword'", TextView.class);
    resetPasswordView = view;
    // The debouncing listener drops rapid repeated clicks, so one tap opens one screen.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onResetClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_signin, "field 'btnSignin' and method 'onSignInClicked'");
    target.btnSignin = Utils.castView(view, R.id.btn_signin, "field 'btnSignin'", Button.class);
    btnSigninView = view;
    // A double tap on sign in starts validation, and so the presenter call, only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSignInClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.goToSignUp, "field 'goToSignUp' and method 'onGoSignUpClicked'");
    target.goToSignUp = Utils.castView(view, R.id.goToSignUp, "field 'goToSignUp'", TextView.class);
    goToSignUpView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onGoSignUpClicked();
      }
    });
  }

  @Override
  public void unbind() {
    SignInFragment target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.inputEmail = null;
    target.inputPassword = null;
    target.resetPassword = null;
    target.btnSignin = null;
    target.goToSignUp = null;

    // The listeners are cleared through the kept views because the target fields were already
    // nulled above.
    resetPasswordView.setOnClickListener(null);
    resetPasswordView = null;
    btnSigninView.setOnClickListener(null);
    btnSigninView = null;
    goToSignUpView.setOnClickListener(null);
    goToSignUpView = null;
  }
}
