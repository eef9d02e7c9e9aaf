/*
 * Lets the user choose between a sun and an optical frame type, and shows a men's or women's
 * header image. onViewCreated sets typeTracker to 0. A tap on a card or on its radio button
 * reaches onRadioButtonClicked, which checks only the tapped button, stores 1 or 2 and forwards
 * that number to the presenter's selectFrameType. showMale only swaps the header image, and the
 * next button passes control to the host activity's proceed.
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
import ca.zalmerix.newlook.ui.advisor.questions.GenderQuestion;
import ca.zalmerix.newlook.utils.viewsutils.selection.SelectionTracker;

public class FramesTypePickerFragment extends BaseFragment<GenderQuestion.Actions>
        implements GenderQuestion.View {
    @BindView(R.id.imageViewHeader)
    ImageView imageViewHeader;
    @BindView(R.id.cardViewSun)
    CardView cardViewSun;
    @BindView(R.id.radioBtnSun)
    AppCompatRadioButton radioBtnSun;
    @BindView(R.id.cardViewOptical)
    CardView cardViewOptical;
    @BindView(R.id.radioBtnOptical)
    AppCompatRadioButton radioBtnOptical;
    @BindView(R.id.btn_next_step)
    Button btnNextStep;

    private FramesTypePickerInteractor host;

    // Holds the chosen frame type: 1 sun, 2 optical, 0 none
    private SelectionTracker typeTracker;

    public static FramesTypePickerFragment newInstance() {
        Bundle args = new Bundle();
        FramesTypePickerFragment fragment = new FramesTypePickerFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Built when the view is created, so it exists before any tap writes to it. The listener
        // only ever enables the next button, and only for a nonzero selection.
        typeTracker = new SelectionTracker();
        typeTracker.setSelection(0);
        typeTracker.setOnSelectionChangedListener(() -> {
            if (typeTracker.getSelection() != 0) {
                btnNextStep.setEnabled(true);
            }
        });
    }

    @Override
    public void showMale(boolean isMale) {
        // Only the header changes with isMale; the two cards have no per-sex images here.
        imageViewHeader.setImageDrawable(ContextCompat.getDrawable(getContext(),
                isMale ? R.drawable.home_image_men2 : R.drawable.home_images_women2));
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_frames_type_picker;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

        // Rethrows at attach time with the required interface named in the message.
        try {
            host = (FramesTypePickerInteractor) context;
        } catch (ClassCastException e) {
            throw new ClassCastException(context.toString()
                    + " must implement FramesTypePickerInteractor");
        }
    }

    /**
     * A card tap is routed to the same handler as its radio button.
     */
    @OnClick({R.id.cardViewSun, R.id.cardViewOptical})
    public void onCardViewClicked(CardView cardView) {
        switch (cardView.getId()) {
            case R.id.cardViewSun:
                onRadioButtonClicked(radioBtnSun);
                break;
            case R.id.cardViewOptical:
                onRadioButtonClicked(radioBtnOptical);
                break;
        }
    }

    @OnClick(R.id.btn_next_step)
    public void onNextStep() {
        host.proceed();
    }

    @OnClick({R.id.radioBtnSun, R.id.radioBtnOptical})
    public void onRadioButtonClicked(AppCompatRadioButton radioButton) {
        // Both buttons are unchecked by hand before the tapped one is checked, so only one stays
        // on.
        radioBtnSun.setChecked(false);
        radioBtnOptical.setChecked(false);
        radioButton.setChecked(true);

        switch (radioButton.getId()) {
            case R.id.radioBtnSun:
                typeTracker.setSelection(1);
                break;
            case R.id.radioBtnOptical:
                typeTracker.setSelection(2);
                break;
        }

        // Sends 1 for sun or 2 for optical; an unmatched id resends the previous value.
        getPresenter().selectFrameType(typeTracker.getSelection());
    }

    public interface FramesTypePickerInteractor extends BaseFragment.BaseInteractor {
        void proceed();
    }
}
