/*
 * Drives a five-step questionnaire by swapping picker fragments into one frame, tracking the
 * current step and adjusting the toolbar icon. The picker fragments call back through the
 * interactor interfaces, and the step label click does the same. Both paths reach the presenter's
 * selectCategory and then the navigator. Back navigation lowers the step counter and pops
 * fragments, and the activity finishes once only one fragment remains on the back stack.
 */
package ca.zalmerix.newlook.ui.advisor;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.v4.app.Fragment;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import ca.zalmerix.newlook.R;
import ca.zalmerix.newlook.base.BaseActivity;
import ca.zalmerix.newlook.ui.advisor.questions.CategoryQuestion;
import ca.zalmerix.newlook.ui.advisor.fragments.FaceShapePickerFragment;
import ca.zalmerix.newlook.ui.advisor.fragments.FaceSizePickerFragment;
import ca.zalmerix.newlook.ui.advisor.fragments.FramesTypePickerFragment;
import ca.zalmerix.newlook.ui.advisor.fragments.GenderPickerFragment;
import ca.zalmerix.newlook.ui.advisor.fragments.StyleFramesPickerFragment;
import ca.zalmerix.newlook.utils.helpers.Navigator;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class AdvisorActivity extends BaseActivity<CategoryQuestion.Actions>
        implements CategoryQuestion.View, FaceShapePickerFragment.Interactor,
        FaceSizePickerFragment.FaceSizePickerInteractor,
        FramesTypePickerFragment.FramesTypePickerInteractor,
        GenderPickerFragment.GenderPickerInteractor,
        StyleFramesPickerFragment.StyleFramesPickerInteractor {
    /**
     * Set through the injector; proceedToNextStep uses it without a null check.
     */
    Navigator navigator;

    @BindView(R.id.step_number)
    TextView stepNumber;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.collapsing_toolbar)
    CollapsingToolbarLayout collapsingToolbar;
    @BindView(R.id.measurements_frame)
    FrameLayout measurementsFrame;

    private int stepCount = 0;
    /**
     * Index of the next fragment to show; proceed moves it one past the fragment it just
     * displayed.
     */
    private int currentStep = 0;
    /**
     * Filled in onCreate in the order gender, face shape, face size, frame type, frame style;
     * currentStep indexes it.
     */
    private List<Fragment> fragments;

    {
        // The initializer runs before onCreate, so the list exists when onCreate adds the
        // fragments.
        fragments = new ArrayList<>();
    }

    public static Intent newIntent(Context context) {
        return new Intent(context, AdvisorActivity.class);
    }

    private void proceedToNextStep() {
        // The presenter is told of the selection before the navigator is asked to move on.
        getPresenter().selectCategory();
        navigator.navigateNext(this);
    }

    public void updateStepLabel() {
        // The label always shows the skip string; only the toolbar changes from step to step.
        stepNumber.setText(getString(R.string.skip));
        // Step 1 is the first picker: it gets the close icon, and every later step gets a back
        // arrow.
        if (currentStep == 1) {
            setupToolbar();
        } else {
            toolbar.setNavigationIcon(R.drawable.ic_arrow_back);
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_advisor;
    }

    @Override
    public void proceed() {
        stepCount++;
        // Throws IndexOutOfBoundsException if called when currentStep is already 5. Example:
        // onCreate shows index 0 (gender), currentStep becomes 1, and the toolbar gets the close
        // icon. The next call shows index 1, currentStep becomes 2, and the back arrow appears.
        replaceFragment(fragments.get(currentStep), R.id.measurements_frame, true);
        currentStep++;
        updateStepLabel();
    }

    public void setupToolbar() {
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            toolbar.setNavigationIcon(R.drawable.ic_close);
            getSupportActionBar().setDisplayShowTitleEnabled(false);
        }
    }

    @Override
    public void onProceed() {
        proceedToNextStep();
    }

    @Override
    public void onBackPressed() {
        // Steps are only popped while more than one fragment is on the back stack
        if (getSupportFragmentManager().getBackStackEntryCount() > 1) {
            // Guards against a negative step. Example: at currentStep 2, back sets it to 1, and
            // updateStepLabel restores the close icon.
            if (currentStep > 0) {
                currentStep--;
                stepCount--;
                updateStepLabel();
                getFragmentManager().popBackStack();
                super.onBackPressed();
            }
        } else {
            finish();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Added after super.onCreate, so the layout and bound views exist before proceed touches
        // the toolbar and frame.
        fragments.addAll(Arrays.asList(
                GenderPickerFragment.newInstance(),
                FaceShapePickerFragment.newInstance(),
                FaceSizePickerFragment.newInstance(),
                FramesTypePickerFragment.newInstance(),
                StyleFramesPickerFragment.newInstance()
        ));
        // Shows the first picker at once, so the back stack starts with one entry.
        proceed();
    }

    @OnClick(R.id.step_number)
    public void onNextStepClicked() {
        proceedToNextStep();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            // The toolbar home button follows the same back logic, then applies a right-slide
            // transition.
            onBackPressed();
            overridePendingTransition(R.anim.right_in, R.anim.right_out);
            return true;
        } else {
            return super.onOptionsItemSelected(item);
        }
    }
}
