/*
 * Shows the style step of the advisor: a header chosen by gender, a label for the frame kind, and
 * four style cards, each paired with a radio button. A tap on a card or on its radio button goes
 * through onRadioButtonClicked. That method keeps exactly one button checked, records the choice
 * as a number in styleTracker and sends the style's display string to the presenter. The tracker's
 * listener enables the next button once a non-zero style is stored, and that button hands control
 * to the host activity through onProceed.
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
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import ca.zalmerix.newlook.R;
import ca.zalmerix.newlook.base.BaseFragment;
import ca.zalmerix.newlook.ui.advisor.questions.DisplayNameQuestion;
import ca.zalmerix.newlook.utils.viewsutils.selection.SelectionTracker;

public class StyleFramesPickerFragment extends BaseFragment<DisplayNameQuestion.Actions>
        implements DisplayNameQuestion.View {
    @BindView(R.id.imageViewHeader)
    ImageView imageViewHeader;
    @BindView(R.id.frames_type)
    TextView framesType;
    @BindView(R.id.cardViewClassic)
    CardView cardViewClassic;
    @BindView(R.id.radioBtnClassic)
    AppCompatRadioButton radioBtnClassic;
    @BindView(R.id.cardViewSport)
    CardView cardViewSport;
    @BindView(R.id.radioBtnSport)
    AppCompatRadioButton radioBtnSport;
    @BindView(R.id.cardViewTrendy)
    CardView cardViewTrendy;
    @BindView(R.id.radioBtnTrendy)
    AppCompatRadioButton radioBtnTrendy;
    @BindView(R.id.cardViewVintage)
    CardView cardViewVintage;
    @BindView(R.id.radioBtnVintage)
    AppCompatRadioButton radioBtnVintage;
    @BindView(R.id.btn_next_step)
    Button btnNextStep;

    /**
     * Set in onAttach, which throws ClassCastException when the attaching context does not
     * implement StyleFramesPickerInteractor.
     */
    private StyleFramesPickerInteractor host;

    // Holds the chosen style: 1 classic, 2 sport, 3 trendy, 4 vintage, 0 none
    private SelectionTracker styleTracker;

    /**
     * The arguments are an empty Bundle, so the fragment carries nothing in from its creator.
     */
    public static StyleFramesPickerFragment newInstance() {
        Bundle args = new Bundle();
        StyleFramesPickerFragment fragment = new StyleFramesPickerFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // A fresh tracker is made at each view creation and starts at 0, so no earlier choice is
        // carried into a rebuilt view.
        styleTracker = new SelectionTracker();
        styleTracker.setSelection(0);
        // This listener only ever enables the next button when a non-zero style is stored; nothing
        // in it disables the button again.
        styleTracker.setOnSelectionChangedListener(() -> {
            if (styleTracker.getSelection() != 0) {
                btnNextStep.setEnabled(true);
            }
        });
    }

    @Override
    public void showSummary(boolean isMale, int frameType) {
        // isMale picks between the men's and the women's header image.
        imageViewHeader.setImageDrawable(ContextCompat.getDrawable(getContext(),
                isMale ? R.drawable.home_image_men2 : R.drawable.home_images_women2));

        // 1: sun frames, 2: optical frames
        if (frameType == 1) {
            framesType.setText(R.string.sunglasses);
        } else if (frameType == 2) {
            // A frameType other than 1 or 2 matches neither branch and leaves the label text as it
            // was.
            framesType.setText(R.string.glasses);
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_style_frames_picker;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

        // The cast is wrapped so the exception names the interface the host must implement, not
        // just the failed cast.
        try {
            host = (StyleFramesPickerInteractor) context;
        } catch (ClassCastException e) {
            throw new ClassCastException(context.toString()
                    + " must implement StyleFramesPickerInteractor");
        }
    }

    @OnClick({R.id.cardViewClassic, R.id.cardViewSport, R.id.cardViewTrendy, R.id.cardViewVintage})
    public void onCardViewClicked(CardView cardView) {
        // Each card forwards to its own radio button, so tapping a card and tapping its button
        // behave the same; an id not listed here does nothing.
        switch (cardView.getId()) {
            case R.id.cardViewClassic:
                onRadioButtonClicked(radioBtnClassic);
                break;
            case R.id.cardViewSport:
                onRadioButtonClicked(radioBtnSport);
                break;
            case R.id.cardViewTrendy:
                onRadioButtonClicked(radioBtnTrendy);
                break;
            case R.id.cardViewVintage:
                onRadioButtonClicked(radioBtnVintage);
                break;
        }
    }

    @OnClick(R.id.btn_next_step)
    public void onNextStep() {
        // The chosen style has already reached the presenter when it was picked, so this call only
        // moves the flow on.
        host.onProceed();
    }

    @OnClick({R.id.radioBtnClassic, R.id.radioBtnSport, R.id.radioBtnTrendy, R.id.radioBtnVintage})
    public void onRadioButtonClicked(AppCompatRadioButton radioButton) {
        // All four buttons are cleared before the tapped one is checked, which keeps them acting
        // as one group even though each sits in its own card.
        radioBtnClassic.setChecked(false);
        radioBtnSport.setChecked(false);
        radioBtnTrendy.setChecked(false);
        radioBtnVintage.setChecked(false);
        radioButton.setChecked(true);

        // The tracker gets a number (for example 2 for Sport), which the next-button listener
        // reads, while the presenter gets the localized display string for the same style.
        switch (radioButton.getId()) {
            case R.id.radioBtnClassic:
                styleTracker.setSelection(1);
                getPresenter().selectStyle(getString(R.string.advisor_class_classic));
                break;
            case R.id.radioBtnSport:
                styleTracker.setSelection(2);
                getPresenter().selectStyle(getString(R.string.advisor_class_sport));
                break;
            case R.id.radioBtnTrendy:
                styleTracker.setSelection(3);
                getPresenter().selectStyle(getString(R.string.advisor_class_trendy));
                break;
            case R.id.radioBtnVintage:
                styleTracker.setSelection(4);
                getPresenter().selectStyle(getString(R.string.advisor_class_vintage));
                break;
        }
    }

    /**
     * The host activity implements this; onProceed is the fragment's only way to move the flow
     * forward.
     */
    public interface StyleFramesPickerInteractor extends BaseFragment.BaseInteractor {
        void onProceed();
    }
}
