/*
 * Runs appointment booking as a numbered series of fragments in one frame: services, store,
 * availabilities, an optional selection step, then confirmation. currentStep indexes that series.
 * Each step fragment asks the activity to advance through goToNextStep, and back navigation walks
 * the index down again, with the step label refreshed after every change. Whether the selection
 * step exists depends both on the presenter and on joinSelectionWanted, which the launching intent
 * or a fragment can switch off. The flow starts at step 0, or at the store step when launched
 * through createNextStepIntent.
 */
package ca.zalmerix.newlook.ui.appointment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.BindView;

import ca.zalmerix.newlook.R;
import ca.zalmerix.newlook.base.BaseActivity;
import ca.zalmerix.newlook.ui.appointment.contracts.AppointmentActivityContract;
import ca.zalmerix.newlook.ui.appointment.fragments.AppointmentFragment;
import ca.zalmerix.newlook.ui.appointment.fragments.AppointmentStoresFragment;
import ca.zalmerix.newlook.ui.appointment.fragments.ConfirmAppointmentFragment;
import ca.zalmerix.newlook.ui.appointment.fragments.DisponibilitiesFragment;
import ca.zalmerix.newlook.ui.appointment.fragments.JoinSelectionFragment;

public class AppointmentActivity extends BaseActivity<AppointmentActivityContract.AppointmentActivityPresenter>
        implements AppointmentActivityContract.AppointmentActivityView,
        AppointmentFragment.AppointmentInteractor,
        AppointmentStoresFragment.AppointmentStoresInteractor,
        DisponibilitiesFragment.DisponibilitiesInteractor,
        JoinSelectionFragment.JoinSelectionInteractor,
        ConfirmAppointmentFragment.ConfirmAppointmentInteractor {

    //region fields
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.step_text)
    TextView stepText;
    @BindView(R.id.appointment_frame)
    FrameLayout appointmentFrame;

    /**
     * The option from the intent: -1 when the extra is absent, and -4 when the selection step is
     * left out.
     */
    private int cardPosition;
    private String storeId;
    /**
     * Index of the step on screen: 0 services, 1 store, 2 availabilities, 3 selection or
     * confirmation, 4 and above confirmation.
     */
    private int currentStep = 0;
    // False when the chosen services leave out the selection step.
    private boolean joinSelectionWanted = true;
    //endregion

    public static Intent createIntent(Context context, int cardPosition, String storeId) {
        Intent intent = new Intent(context, AppointmentActivity.class);
        intent.putExtra("card_position", cardPosition);
        intent.putExtra("storeId", storeId);
        return intent;
    }

    // From the home screen, where the services were chosen: the flow goes on at the store step; the option
    // is -4 when the selection step is left out.
    public static Intent createNextStepIntent(Context context, int option, String storeId) {
        // The option travels in the card_position extra, which is where readIntentExtras looks for
        // -4.
        return createIntent(context, option, storeId).putExtra("first_step", 1);
    }

    //region private methods
    private void readIntentExtras() {
        cardPosition = getIntent().getIntExtra("card_position", -1);
        storeId = getIntent().getStringExtra("storeId");
        // When the intent came from createIntent this extra is absent, so the flow opens at step
        // 0.
        currentStep = getIntent().getIntExtra("first_step", 0);
        // Only -4 switches the step off here; setJoinSelectionWanted can change the flag later.
        joinSelectionWanted = cardPosition != -4;
    }

    private void setUpToolbar() {
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowTitleEnabled(false);
            getSupportActionBar().setHomeAsUpIndicator(R.drawable.ic_arrow_back);
        }
    }

    private boolean hasJoinSelectionStep() {
        // Both conditions must hold; if either is false, the selection step leaves both the flow
        // and the step count.
        return getPresenter().hasJoinSelection() && joinSelectionWanted;
    }

    private Fragment createStep(int step) {
        switch (step) {
            case 0:
                return AppointmentFragment.newInstance(cardPosition);
            case 1:
                return AppointmentStoresFragment.newInstance(storeId);
            case 2:
                return DisponibilitiesFragment.newInstance();
            case 3:
                // Without the selection step, step 3 is already the confirmation, which makes the
                // flow one step shorter.
                if (hasJoinSelectionStep()) {
                    return JoinSelectionFragment.newInstance();
                }
                return ConfirmAppointmentFragment.newInstance();
            default:
                return ConfirmAppointmentFragment.newInstance();
        }
    }

    private void updateStepLabel() {
        // Example: currentStep 2 with the selection step gives "3 of 5", and without it gives "3
        // of 4".
        int stepCount = hasJoinSelectionStep() ? 5 : 4;
        stepText.setText((currentStep + 1) + " " + getString(R.string.of) + " " + stepCount);
    }
    //endregion

    //region BaseActivity
    @Override
    protected int getLayoutId() {
        return R.layout.activity_appointment;
    }
    //endregion

    //region interactors
    @Override
    public void setJoinSelectionWanted(boolean wanted) {
        // The label is refreshed at once because the total can switch between 5 and 4 while a step
        // is on screen.
        joinSelectionWanted = wanted;
        updateStepLabel();
    }

    @Override
    public void goToNextStep() {
        // The index is raised first because createStep builds the fragment for the value it reads.
        currentStep++;
        replaceFragment(createStep(currentStep), R.id.appointment_frame, true);
        updateStepLabel();
    }

    @Override
    public void onFormSubmitted() {
        // Ends the flow once the confirmation form has been sent.
        finish();
    }
    //endregion

    //region lifecycle
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        readIntentExtras();
        setUpToolbar();
        // The first step is placed with false, while goToNextStep places each later step with
        // true.
        replaceFragment(createStep(currentStep), R.id.appointment_frame, false);
        updateStepLabel();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar's up arrow takes the same path as the system back button, so the step
        // counter stays in line with the fragments.
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onBackPressed() {
        // The counter drops only while fragments remain on the back stack; with none left,
        // super.onBackPressed leaves the activity.
        if (getSupportFragmentManager().getBackStackEntryCount() > 0) {
            currentStep--;
            updateStepLabel();
        }
        super.onBackPressed();
    }
    //endregion
}
