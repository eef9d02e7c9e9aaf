/*
 * Lets the user pick man or woman from two cards, each with an oval image that is drawn filled
 * when chosen and off otherwise. onViewCreated creates genderTracker at 0 and resets both cards.
 * After that, showMale, a card tap and a radio tap all go through onRadioButtonClicked. That
 * method checks one button, stores 1 or 2, fills its image and reports the choice. The presenter
 * receives a string resource text for the sex, while the tracker keeps the number that enables the
 * next button.
 */
package ca.zalmerix.newlook.ui.advisor.fragments;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.AppCompatRadioButton;
import android.support.v7.widget.CardView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import ca.zalmerix.newlook.R;
import ca.zalmerix.newlook.base.BaseFragment;
import ca.zalmerix.newlook.ui.advisor.questions.NameQuestion;
import ca.zalmerix.newlook.utils.viewsutils.selection.SelectionTracker;

public class GenderPickerFragment extends BaseFragment<NameQuestion.Actions>
        implements NameQuestion.View {
    @BindView(R.id.cardViewMan)
    CardView cardViewMan;
    @BindView(R.id.radioBtnMan)
    AppCompatRadioButton radioBtnMan;
    @BindView(R.id.imageViewMan)
    ImageView imageViewMan;
    @BindView(R.id.cardViewWoman)
    CardView cardViewWoman;
    @BindView(R.id.radioBtnWoman)
    AppCompatRadioButton radioBtnWoman;
    @BindView(R.id.imageViewWoman)
    ImageView imageViewWoman;
    @BindView(R.id.btn_next_step)
    Button btnNextStep;

    private GenderPickerInteractor host;

    // Holds the chosen sex: 1 man, 2 woman, 0 none
    private SelectionTracker genderTracker;

    public static GenderPickerFragment newInstance() {
        Bundle args = new Bundle();
        GenderPickerFragment fragment = new GenderPickerFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Created before resetSelection and before any showMale call can reach
        // onRadioButtonClicked, which writes to it.
        genderTracker = new SelectionTracker();
        genderTracker.setSelection(0);
        genderTracker.setOnSelectionChangedListener(() -> {
            if (genderTracker.getSelection() != 0) {
                btnNextStep.setEnabled(true);
            }
        });

        // Shows both off images and unchecked buttons until a choice is made.
        resetSelection();
    }

    @Override
    public void showMale(boolean isMale) {
        // Preselects by calling the handler directly, so the tracker, the image and the presenter
        // are all updated just as on a tap.
        onRadioButtonClicked(isMale ? radioBtnMan : radioBtnWoman);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_gender_picker;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

        try {
            host = (GenderPickerInteractor) context;
        } catch (ClassCastException e) {
            throw new ClassCastException(context.toString()
                    + " must implement GenderPickerInteractor");
        }
    }

    /**
     * Card taps reuse the radio-button handler so both surfaces behave the same.
     */
    @OnClick({R.id.cardViewMan, R.id.cardViewWoman})
    public void onCardViewClicked(CardView cardView) {
        switch (cardView.getId()) {
            case R.id.cardViewMan:
                onRadioButtonClicked(radioBtnMan);
                break;
            case R.id.cardViewWoman:
                onRadioButtonClicked(radioBtnWoman);
                break;
        }
    }

    @OnClick(R.id.btn_next_step)
    public void onNextStep() {
        host.proceed();
    }

    @OnClick({R.id.radioBtnMan, R.id.radioBtnWoman})
    public void onRadioButtonClicked(AppCompatRadioButton radioButton) {
        // Resets both cards first so that only the chosen oval is filled and only its button is
        // checked.
        resetSelection();
        radioButton.setChecked(true);

        switch (radioButton.getId()) {
            case R.id.radioBtnMan:
                genderTracker.setSelection(1);
                imageViewMan.setImageDrawable(ContextCompat.getDrawable(getContext(),
                        R.drawable.oval_men_filled));
                // The presenter gets the text of advisor_sex_man rather than the tracker number;
                // the woman case does the same with advisor_sex_woman.
                getPresenter().selectGender(getString(R.string.advisor_sex_man));
                break;
            case R.id.radioBtnWoman:
                genderTracker.setSelection(2);
                imageViewWoman.setImageDrawable(ContextCompat.getDrawable(getContext(),
                        R.drawable.oval_women_filled));
                getPresenter().selectGender(getString(R.string.advisor_sex_woman));
                break;
        }
    }

    /**
     * Puts both ovals back to their off drawable and unchecks both buttons; exclusivity between
     * the two buttons is kept only by this code.
     */
    private void resetSelection() {
        imageViewMan.setImageDrawable(ContextCompat.getDrawable(getContext(),
                R.drawable.oval_men_off));
        imageViewWoman.setImageDrawable(ContextCompat.getDrawable(getContext(),
                R.drawable.oval_women_off));

        radioBtnMan.setChecked(false);
        radioBtnWoman.setChecked(false);
    }

    public interface GenderPickerInteractor extends BaseFragment.BaseInteractor {
        void proceed();
    }
}
