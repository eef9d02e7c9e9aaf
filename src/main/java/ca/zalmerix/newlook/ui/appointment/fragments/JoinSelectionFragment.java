/*
 * Presents a yes/no choice as two checkable views and a next button. Tapping either view leaves
 * only that one checked and enables the button. The button sends whether "yes" is selected to the
 * presenter and then asks the host activity to move on, so the host must implement
 * JoinSelectionInteractor, which onAttach checks.
 */
package ca.zalmerix.newlook.ui.appointment.fragments;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.AppCompatCheckedTextView;
import android.widget.Button;

import butterknife.BindView;
import butterknife.OnClick;

import ca.zalmerix.newlook.R;
import ca.zalmerix.newlook.base.BaseFragment;
import ca.zalmerix.newlook.ui.appointment.contracts.ToggleContract;

public class JoinSelectionFragment extends BaseFragment<ToggleContract.TogglePresenter>
    implements ToggleContract.ToggleView {

  @BindView(R.id.check_1) AppCompatCheckedTextView checkYes;
  @BindView(R.id.check_2) AppCompatCheckedTextView checkNo;
  @BindView(R.id.btn_next_step) Button mNextBtn;

  /**
   * Last tapped check view; it stays null until the first tap, and nextStep reads it.
   */
  private AppCompatCheckedTextView selectedCheck;

  private JoinSelectionInteractor interactor;

  public static JoinSelectionFragment newInstance() {
    Bundle args = new Bundle();
    JoinSelectionFragment fragment = new JoinSelectionFragment();
    fragment.setArguments(args);
    return fragment;
  }

  @Override protected int getLayoutId() {
    return R.layout.fragment_join_selection;
  }

  @Override public void onAttach(Context context) {
    super.onAttach(context);
    // Make sure that container activity implement the callback interface
    try {
      // A host that does not implement the interface fails when the fragment attaches, with a
      // message naming the interface.
      interactor = (JoinSelectionInteractor) context;
    } catch (ClassCastException e) {
      throw new ClassCastException(context.toString()
          + " must implement JoinSelectionInteractor");
    }
  }

  @Override public void onResume() {
    super.onResume();
    // Turns the button back on if a choice is still checked when the fragment resumes; this method
    // only enables the button and never disables it.
    updateNextButtonState();
  }

  /**
   * Both views are cleared before toggle, so the tapped view always ends up checked and the other
   * one unchecked, even when the same view is tapped twice.
   */
  @OnClick({R.id.check_1, R.id.check_2}) public void checkBtn(AppCompatCheckedTextView check) {
    checkYes.setChecked(false);
    checkNo.setChecked(false);
    if (selectedCheck != null) {
      selectedCheck.setChecked(false);
    }
    selectedCheck = check;
    selectedCheck.toggle();
    mNextBtn.setEnabled(true);
  }

  private void updateNextButtonState() {
    if (checkYes.isChecked() || checkNo.isChecked()) {
      mNextBtn.setEnabled(true);
    }
  }

  @OnClick(R.id.btn_next_step) public void nextStep() {
    // True only when the selected view is check_1 and is checked; choosing check_2 yields false.
    boolean isChecked = selectedCheck.getId() == R.id.check_1 && selectedCheck.isChecked();
    getPresenter().onToggleChanged(isChecked);
    interactor.goToNextStep();
  }

  public interface JoinSelectionInteractor extends BaseFragment.BaseInteractor {
    void goToNextStep();
  }
}
