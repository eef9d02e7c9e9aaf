/*
 * Shows three checkable options bound as check_1 to check_3 and a Next button. Clicking an option
 * toggles it and sets Next to enabled exactly while at least one option is checked. Next sends the
 * checked options to the presenter as zero-based index strings and then asks the host to advance.
 * The helpers find the checks again by resource name through rootView, which onViewCreated stores,
 * so they need the view to exist.
 */
package ca.zalmerix.newlook.ui.appointment.fragments;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.AppCompatCheckedTextView;
import android.view.View;
import android.widget.Button;

import butterknife.BindView;
import butterknife.OnClick;

import ca.zalmerix.newlook.R;
import ca.zalmerix.newlook.base.BaseFragment;
import ca.zalmerix.newlook.ui.appointment.contracts.JoinSelectionContract;

import java.util.ArrayList;
import java.util.List;

public class DisponibilitiesFragment extends BaseFragment<JoinSelectionContract.JoinSelectionPresenter>
        implements JoinSelectionContract.JoinSelectionView {

    @BindView(R.id.check_1) AppCompatCheckedTextView checkBeforeNoon;
    @BindView(R.id.check_2) AppCompatCheckedTextView checkAfterNoon;
    @BindView(R.id.check_3) AppCompatCheckedTextView checkEvening;
    @BindView(R.id.btn_next_step) Button mNextBtn;

    private DisponibilitiesInteractor interactor;
    private View rootView;

    public DisponibilitiesFragment() {
    }

    public static DisponibilitiesFragment newInstance() {
        Bundle args = new Bundle();
        DisponibilitiesFragment fragment = new DisponibilitiesFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Only ever enables the button. onResume uses it to restore Next when options are already
     * checked.
     */
    private void updateNextButton() {
        if (checkBeforeNoon.isChecked() || checkAfterNoon.isChecked() || checkEvening.isChecked()) {
            mNextBtn.setEnabled(true);
        }
    }

    private boolean anyAvailabilityChecked() {
        // Each number becomes a resource name such as "check_2" resolved with getIdentifier; a
        // missing id or view is skipped by the null check.
        int[] ids = new int[] { 1, 2, 3 };
        int length = ids.length;
        for (int i = 0; i < length; i++) {
            int checkId =
                    getResources().getIdentifier("check_" + ids[i], "id", getContext().getPackageName());
            AppCompatCheckedTextView check = rootView.findViewById(checkId);
            if (check != null && check.isChecked()) {
                return true;
            }
        }

        return false;
    }

    private List<String> getSelectedAvailabilities() {
        List<String> availabilities = new ArrayList<>();
        int[] ids = new int[] { 1, 2, 3 };
        int length = ids.length;
        for (int i = 0; i < length; i++) {
            int checkId =
                    getResources().getIdentifier("check_" + ids[i], "id", getContext().getPackageName());
            AppCompatCheckedTextView check = rootView.findViewById(checkId);
            if (check != null && check.isChecked()) {
                // Stores the number minus one, so with check_1 and check_3 checked the result is
                // ["0", "2"]. With none checked the list is empty.
                availabilities.add(String.valueOf(ids[i] - 1));
            }
        }
        return availabilities;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_disponibilities;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Kept for the name-based lookups in the two helpers.
        rootView = view;
    }

    @OnClick({ R.id.check_1, R.id.check_2, R.id.check_3 }) public void checkBtn(
            AppCompatCheckedTextView checkBox) {
        // The clicked check is toggled first so that the enable test below sees its new state.
        checkBox.toggle();

        // Unchecking the last checked option disables Next again.
        mNextBtn.setEnabled(anyAvailabilityChecked());
    }

    @OnClick(R.id.btn_next_step) public void nextStep() {
        // The presenter receives the selection before the host moves to the next step.
        getPresenter().setSelectedItems(getSelectedAvailabilities());
        interactor.goToNextStep();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

        try {
            // The host activity must implement the interactor; otherwise attaching fails with a
            // message naming the context.
            interactor = (DisponibilitiesInteractor) context;
        } catch (ClassCastException e) {
            throw new ClassCastException(context.toString() + " must implement DisponibilitiesInteractor");
        }
    }

    @Override
    public void onResume() {
        super.onResume();

        //Enable the next button if any availability is checked
        updateNextButton();
    }

    public interface DisponibilitiesInteractor extends BaseFragment.BaseInteractor {
        void goToNextStep();
    }
}
