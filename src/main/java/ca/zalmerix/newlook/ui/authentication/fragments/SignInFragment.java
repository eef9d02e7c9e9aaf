/*
 * Sign-in screen that validates email and password with Saripaar before handing them to the
 * presenter, and links to the sign-up and reset-password screens. The host activity must implement
 * SignInListener, which onAttach checks. The host styles the toolbar and swaps the other screens
 * into R.id.authentication_frame. The host also gets navigateNext after the presenter routes the
 * user to home or verification. The presenter also drives the loading dialog and the invalid email
 * or password errors it reports.
 */
package ca.zalmerix.newlook.ui.authentication.fragments;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.AppCompatEditText;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import ca.zalmerix.newlook.R;
import ca.zalmerix.newlook.base.BaseFragment;
import ca.zalmerix.newlook.ui.authentication.contracts.SignInContract.SignInPresenter;
import ca.zalmerix.newlook.ui.authentication.contracts.SignInContract.SignInView;
import ca.zalmerix.newlook.utils.helpers.Navigator;
import ca.zalmerix.newlook.utils.viewsutils.DialogUtils;
import ca.zalmerix.newlook.utils.viewsutils.ScreenUtils;

import com.mobsandgeeks.saripaar.ValidationError;
import com.mobsandgeeks.saripaar.Validator;
import com.mobsandgeeks.saripaar.annotation.Email;
import com.mobsandgeeks.saripaar.annotation.NotEmpty;
import com.mobsandgeeks.saripaar.annotation.Password;

import java.util.List;

public class SignInFragment extends BaseFragment<SignInPresenter>
    implements SignInView, Validator.ValidationListener {

  private Dialog progressDialog;
  private SignInFragment.SignInListener listener;

  /**
   * Validated by the Validator from initViews, with error_msg_email shown when the text is not an
   * email address.
   */
  @Email(messageResId = R.string.error_msg_email)
  @BindView(R.id.input_email)
  AppCompatEditText inputEmail;

  /**
   * Checked against both rules, each with its own message resource, with a minimum length of 8.
   */
  @NotEmpty(messageResId = R.string.error_msg_password)
  @Password(min = 8, messageResId = R.string.error_length_msg_password)
  @BindView(R.id.input_password)
  AppCompatEditText inputPassword;
  @BindView(R.id.reset_password)
  TextView resetPassword;
  @BindView(R.id.btn_signin)
  Button btnSignin;
  @BindView(R.id.goToSignUp)
  TextView goToSignUp;
  @BindView(R.id.toolbar)
  Toolbar toolbar;
  /**
   * Built in initViews; onSignInClicked relies on it being set.
   */
  private Validator validator;
  /**
   * Not assigned in this class, yet navigateToHome and navigateToVerification use it, so it must
   * be set before the presenter calls either.
   */
  Navigator navigator;

  public static SignInFragment newInstance() {
    Bundle args = new Bundle();
    SignInFragment fragment = new SignInFragment();
    fragment.setArguments(args);
    return fragment;
  }

  private void initViews() {
    listener.setupToolbar(toolbar);
    validator= new Validator(this);
    validator.setValidationListener(this);
    // goToSignUp gets a bottom margin equal to the y of ScreenUtils.getScreenSize, the same amount
    // onCreate removes as negative root padding.
    LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
        ViewGroup.LayoutParams.WRAP_CONTENT);
    params.setMargins(0,0,0, ScreenUtils.getScreenSize(getActivity()).y);
    goToSignUp.setLayoutParams(params);
  }

  @Override
  public void navigateToHome() {
    // Opens home first, then lets the host react through navigateNext; navigateToVerification uses
    // the same order.
    navigator.openHome(getContext());
    listener.navigateNext();
  }

  @Override
  public void showLoading() {
    // The dialog is created on first use and reused afterwards.
    if (progressDialog == null) progressDialog = DialogUtils.createProgressDialog(getContext(), null, false);
    progressDialog.show();
  }

  @Override
  protected int getLayoutId() {
    return R.layout.fragment_sign_in;
  }

  @Override
  public void hideLoading() {
    if (progressDialog != null) progressDialog.dismiss();
  }

  @Override
  public void navigateToVerification() {
    navigator.openVerification(getContext());
    listener.navigateNext();
  }

  @Override
  public void showInvalidPassword() {
    // Shown for a rejected password. It uses error_msg_invalid_password, while showInvalidEmail
    // reuses the validator's error_msg_email text.
    inputPassword.setError(getString(R.string.error_msg_invalid_password));
  }

  @Override
  public void showInvalidEmail() {
    inputEmail.setError(getString(R.string.error_msg_email));
  }

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);

    // Fails fast when the host does not implement SignInListener, because initViews and every
    // navigation call use listener.
    try {
      listener = (SignInFragment.SignInListener) context;
    } catch (ClassCastException e) {
      throw new ClassCastException(context.toString() + " must implement SignInInteractor");
    }
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // Sets a negative bottom padding, equal to the y of the screen size, on the activity's root
    // view, which affects the whole window.
    getActivity().getWindow().getDecorView().getRootView().setPadding(0, 0, 0,
        -ScreenUtils.getScreenSize(getActivity()).y);
  }

  @OnClick(R.id.goToSignUp)
  public void onGoSignUpClicked() {
    // Both links swap the screen inside R.id.authentication_frame through the host, passing true
    // to replaceFragment.
    listener.replaceFragment(SignUpFragment.newInstance(), R.id.authentication_frame, true);
  }

  @OnClick(R.id.reset_password)
  public void onResetClicked() {
    listener.replaceFragment(ResetPasswordFragment.newInstance(), R.id.authentication_frame, true);
  }

  @OnClick(R.id.btn_signin)
  public void onSignInClicked() {
    // The result comes back through onValidationFailed or onValidationSucceeded, so the presenter
    // is called only for valid input.
    validator.validate();
  }

  @Override
  public void onValidationFailed(List<ValidationError> errors) {
    // Each error is shown on its own field; errors on views that are not EditText are dropped.
    for (ValidationError error : errors) {
      View view = error.getView();
      String message = error.getCollatedErrorMessage(getActivity());
      if(view instanceof EditText) {
        ((EditText) view).setError(message);
      }
    }
  }

  @Override
  public void onValidationSucceeded() {
    String email = inputEmail.getText().toString();
    String password = inputPassword.getText().toString();

    // Both values are sent as typed, with no trimming.
    getPresenter().signIn(email, password);
  }

  /**
   * navigateNext follows each navigator jump; setupToolbar is called once from initViews.
   */
  public interface SignInListener extends BaseInteractor {

    void navigateNext();

    void setupToolbar(Toolbar toolbar);
  }

  @Override
  public void onViewCreated(View view, Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    // initViews needs the bound views, so it runs after super.onViewCreated.
    initViews();
  }
}
