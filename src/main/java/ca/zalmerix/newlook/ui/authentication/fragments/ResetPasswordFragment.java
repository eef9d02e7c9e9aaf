/*
 * Screen that collects an email address and asks for a password-reset email. The host activity
 * must implement ResetPasswordListener, which onAttach checks, because initViews and the success
 * dialog call it. Clicking the button runs Saripaar validation on the annotated email field. A
 * failure sets errors on the fields, and a success hands the text to the presenter's
 * sendResetEmail. The presenter then drives showLoading, hideLoading and showResetSuccess. The
 * close button of the success dialog makes the host go back.
 */
package ca.zalmerix.newlook.ui.authentication.fragments;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.support.design.widget.CoordinatorLayout;
import android.support.v7.widget.AppCompatEditText;
import android.support.v7.widget.Toolbar;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import ca.zalmerix.newlook.R;
import ca.zalmerix.newlook.base.BaseFragment;
import ca.zalmerix.newlook.ui.authentication.contracts.ResetPasswordContract.ResetPasswordPresenter;
import ca.zalmerix.newlook.ui.authentication.contracts.ResetPasswordContract.ResetPasswordView;
import ca.zalmerix.newlook.utils.viewsutils.DialogUtils;
import ca.zalmerix.newlook.utils.viewsutils.ScreenUtils;

import com.mobsandgeeks.saripaar.ValidationError;
import com.mobsandgeeks.saripaar.Validator;
import com.mobsandgeeks.saripaar.annotation.Email;

import java.util.List;

public class ResetPasswordFragment extends BaseFragment<ResetPasswordPresenter>
    implements ResetPasswordView, Validator.ValidationListener {

  private ResetPasswordListener listener;
  /**
   * Checked by the Validator built in initViews; when the text is not an email address, the
   * referenced message is shown on the field.
   */
  @Email(messageResId = R.string.error_msg_email)
  @BindView(R.id.input_email)
  AppCompatEditText inputEmail;
  @BindView(R.id.btn_reinitialise)
  Button reinitializeButton;
  @BindView(R.id.toolbar)
  Toolbar toolbar;
  /**
   * Built in initViews once the view exists; onResetClicked relies on it being set.
   */
  private Validator validator;
  /**
   * Created by the first showLoading and reused afterwards; hideLoading does nothing if loading
   * was never shown.
   */
  private Dialog progressDialog;

  /**
   * The arguments bundle is empty; the fragment needs no input.
   */
  public static ResetPasswordFragment newInstance() {
    Bundle args = new Bundle();
    ResetPasswordFragment fragment = new ResetPasswordFragment();
    fragment.setArguments(args);
    return fragment;
  }

  private void initViews() {
    listener.setupToolbar(toolbar);
    validator= new Validator(this);
    validator.setValidationListener(this);
    // Pins the button to the bottom of the CoordinatorLayout with equal side margins.
    CoordinatorLayout.LayoutParams params = new CoordinatorLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
        ViewGroup.LayoutParams.WRAP_CONTENT);

    // applyDimension scales 14dp by screen density, e.g. 28px at density 2.0.
    int px = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 14,
        getResources().getDisplayMetrics());
    params.gravity = Gravity.BOTTOM;
    // The bottom margin adds the y of ScreenUtils.getScreenSize to px. onCreate removes that same
    // amount as negative bottom padding on the window's root view.
    params.setMargins(px, 0, px, ScreenUtils.getScreenSize(getActivity()).y + px);
    reinitializeButton.setLayoutParams(params);
  }

  @Override
  public void showResetSuccess() {
    // The dialog's close button asks the host to go back, which leaves this screen once the email
    // was sent.
    DialogUtils.showDialog(getContext(), getResources().getString(R.string.reinitialisation),
        getResources().getString(R.string.reinitialise_dialog_text),
        getResources().getString(R.string.close), false, new View.OnClickListener() {
          @Override
          public void onClick(View view) {
            listener.onBackPressed();
          }
        });
  }

  @Override
  public void showLoading() {
    // The dialog is built lazily with the current context and reused on later calls.
    if (progressDialog == null) progressDialog = DialogUtils.createProgressDialog(getContext(), null, false);
    progressDialog.show();
  }

  @Override
  protected int getLayoutId() {
    return R.layout.fragment_reset_password;
  }

  @Override
  public void hideLoading() {
    if (progressDialog != null) progressDialog.dismiss();
  }

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);

    // Fails fast when the host does not implement the listener, rethrowing with the context's name
    // in the message, because later calls assume listener is set.
    try {
      listener = (ResetPasswordListener) context;
    } catch (ClassCastException e) {
      throw new ClassCastException(context.toString() + " must implement ResetInteractor");
    }
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // Applies a negative bottom padding, equal to the y of the screen size, to the whole
    // activity's root view, not only to this fragment's layout.
    getActivity().getWindow().getDecorView().getRootView().setPadding(0, 0, 0,
        -ScreenUtils.getScreenSize(getActivity()).y);
  }

  @OnClick(R.id.btn_reinitialise)
  public void onResetClicked() {
    // The result comes back through onValidationFailed or onValidationSucceeded.
    validator.validate();
  }

  @Override
  public void onValidationFailed(List<ValidationError> errors) {
    // Each error is shown on its own field; errors tied to views that are not EditText are
    // dropped.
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

    // The text is sent as typed, with no trimming.
    getPresenter().sendResetEmail(email);
  }

  /**
   * Callbacks the host activity must supply: initViews calls setupToolbar, and the success dialog
   * calls onBackPressed.
   */
  public interface ResetPasswordListener extends BaseInteractor {

    void setupToolbar(Toolbar toolbar);

    void onBackPressed();
  }

  @Override
  public void onViewCreated(View view, Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    // initViews runs here because it needs the bound toolbar and button.
    initViews();
  }
}
