/*
 * Shows a welcome screen. The presenter calls showMessage to put the user's name into the welcome
 * text, and the next-step button asks the host to swap in FaceShapeCompleterFragment. The host
 * activity must implement WelcomeInteractor, which onAttach checks by casting.
 */
package ca.zalmerix.newlook.ui.afterauth.fragments;

import android.content.Context;
import android.os.Bundle;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import ca.zalmerix.newlook.R;
import ca.zalmerix.newlook.base.BaseFragment;
import ca.zalmerix.newlook.ui.afterauth.contract.WelcomeContract;

public class WelcomeFirstScreenFragment extends BaseFragment<WelcomeContract.Presenter> implements WelcomeContract.View {

    @BindView(R.id.user_name_txt)
    TextView userNameTxt;
    @BindView(R.id.btn_next_step)
    Button btnNextStep;

    private WelcomeInteractor interactor;

    public static WelcomeFirstScreenFragment newInstance() {
        Bundle args = new Bundle();
        WelcomeFirstScreenFragment fragment = new WelcomeFirstScreenFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_first_welcome;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        try {
            interactor = (WelcomeInteractor) context;
        } catch (ClassCastException ex) {
            throw new ClassCastException(context.toString()
                    + " must implement WelcomeFirstScreenInteractor");
        }
    }

    @OnClick(R.id.btn_next_step)
    public void onViewClicked() {
        // Replaces the content of after_authentication_frame with a new
        // FaceShapeCompleterFragment; the meaning of the true flag is set by the host's
        // replaceFragment.
        interactor.replaceFragment(FaceShapeCompleterFragment.newInstance(), R.id.after_authentication_frame, true);
    }

    @Override
    public void showMessage(String username) {
        // name_user is a format string whose argument receives username.
        userNameTxt.setText(getString(R.string.name_user, username));
    }

    public interface WelcomeInteractor extends BaseFragment.BaseInteractor {
    }
}
