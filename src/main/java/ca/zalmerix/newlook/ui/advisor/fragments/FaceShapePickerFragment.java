/*
 * Shows four face shapes as cards, each with a radio button and a picture, and lets the user pick
 * one. The pick is kept as a number in a SelectionTracker and reported to the presenter through
 * selectShape. showRecommendation must run first: it stores the gender that chooses men or women
 * drawables, creates the tracker and may preselect a shape by name. Card taps, radio taps,
 * preselection and the comparison screen's result all end in onRadioButtonClicked. The next-step
 * button calls proceed on the host activity, which onAttach requires to implement Interactor.
 */
package ca.zalmerix.newlook.ui.advisor.fragments;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.AppCompatRadioButton;
import android.support.v7.widget.CardView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import ca.zalmerix.newlook.R;
import ca.zalmerix.newlook.base.BaseFragment;
import ca.zalmerix.newlook.ui.advisor.questions.ShapeQuestion;
import ca.zalmerix.newlook.ui.others.ComparatorShapeActivity;
import ca.zalmerix.newlook.utils.viewsutils.selection.SelectionTracker;

public class FaceShapePickerFragment extends BaseFragment<ShapeQuestion.Actions>
        implements ShapeQuestion.View {
    /**
     * These views are set by FaceShapePickerFragment_ViewBinding and set to null by its unbind, so
     * they can be used only between binding and unbinding.
     */
    @BindView(R.id.cardViewSquare)
    CardView cardViewSquare;
    @BindView(R.id.radioBtnSquare)
    AppCompatRadioButton radioBtnSquare;
    @BindView(R.id.imageViewSquare)
    ImageView imageViewSquare;
    @BindView(R.id.cardViewOvale)
    CardView cardViewOvale;
    @BindView(R.id.radioBtnOvale)
    AppCompatRadioButton radioBtnOvale;
    @BindView(R.id.imageViewOvale)
    ImageView imageViewOvale;
    @BindView(R.id.cardViewCircle)
    CardView cardViewCircle;
    @BindView(R.id.radioBtnCircle)
    AppCompatRadioButton radioBtnCircle;
    @BindView(R.id.imageViewCircle)
    ImageView imageViewCircle;
    @BindView(R.id.cardViewTriangle)
    CardView cardViewTriangle;
    @BindView(R.id.radioBtnTriangle)
    AppCompatRadioButton radioBtnTriangle;
    @BindView(R.id.imageViewTriangle)
    ImageView imageViewTriangle;
    @BindView(R.id.compareFace)
    TextView compareFace;
    @BindView(R.id.btn_next_step)
    Button btnNextStep;

    /**
     * Host activity, cast in onAttach; used only to move on to the next step.
     */
    private Interactor host;

    // Holds the chosen shape: 1 square, 2 oval, 3 circle, 4 triangle, 0 none
    private SelectionTracker shapeTracker;

    /**
     * Chooses the men or women drawable set; stays true until showRecommendation supplies a value.
     */
    private boolean isMale = true;

    public static FaceShapePickerFragment newInstance() {
        Bundle args = new Bundle();
        FaceShapePickerFragment fragment = new FaceShapePickerFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Has to run before any click handler or onActivityResult, because the tracker they use is
     * created here. The listener enables the next button once a nonzero shape is chosen, and
     * nothing here disables it again.
     */
    @Override
    public void showRecommendation(boolean isMale, String shape) {
        this.isMale = isMale;

        shapeTracker = new SelectionTracker();
        shapeTracker.setSelection(0);
        shapeTracker.setOnSelectionChangedListener(() -> {
            if (shapeTracker.getSelection() != 0) {
                btnNextStep.setEnabled(true);
            }
        });

        // Puts the off drawable on all four pictures for the gender just stored.
        resetImages();

        // Accepts English or French names; null or any other name selects nothing. callOnClick
        // goes through the listener the binding attached, so "Rond" ends in onRadioButtonClicked
        // with selection 3.
        if (shape != null) {
            switch (shape) {
                case "Square":
                case "Carré":
                    radioBtnSquare.callOnClick();
                    break;
                case "Oval":
                case "Ovale":
                    radioBtnOvale.callOnClick();
                    break;
                case "Round":
                case "Rond":
                    radioBtnCircle.callOnClick();
                    break;
                case "Triangular":
                case "Triangulaire":
                    radioBtnTriangle.callOnClick();
                    break;
            }
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_face_shape_picker;
    }

    /**
     * Uses only a RESULT_OK reply to request code 100 from onCompareFaceClicked; other codes and
     * cancelled results are ignored.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (requestCode == 100 && resultCode == Activity.RESULT_OK) {
            // -1 is the fallback when the extra is absent, and the check below skips it.
            int choice = data.getIntExtra("shapeNbr", -1);

            // For 1 to 4 the matching button is picked: e.g. 2 sets the tracker to 2, then
            // onRadioButtonClicked checks the oval button, fills its picture and sends 2 to the
            // presenter. 0 or a value above 4 reaches the tracker without changing any button or
            // calling the presenter.
            if (choice > -1) {
                shapeTracker.setSelection(choice);

                switch (choice) {
                    case 1:
                        onRadioButtonClicked(radioBtnSquare);
                        break;
                    case 2:
                        onRadioButtonClicked(radioBtnOvale);
                        break;
                    case 3:
                        onRadioButtonClicked(radioBtnCircle);
                        break;
                    case 4:
                        onRadioButtonClicked(radioBtnTriangle);
                        break;
                }
            }
        }
    }

    /**
     * A host that does not implement Interactor makes attaching fail with a ClassCastException
     * naming the context.
     */
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

        try {
            host = (Interactor) context;
        } catch (ClassCastException e) {
            throw new ClassCastException(context.toString()
                    + " must implement FaceShapePickerInteractor");
        }
    }

    /**
     * A tap anywhere on a card acts like a tap on that card's radio button.
     */
    @OnClick({R.id.cardViewSquare, R.id.cardViewOvale, R.id.cardViewCircle, R.id.cardViewTriangle})
    public void onCardViewClicked(CardView cardView) {
        switch (cardView.getId()) {
            case R.id.cardViewSquare:
                onRadioButtonClicked(radioBtnSquare);
                break;
            case R.id.cardViewOvale:
                onRadioButtonClicked(radioBtnOvale);
                break;
            case R.id.cardViewCircle:
                onRadioButtonClicked(radioBtnCircle);
                break;
            case R.id.cardViewTriangle:
                onRadioButtonClicked(radioBtnTriangle);
                break;
        }
    }

    /**
     * The request code 100 here must match the one onActivityResult checks, or the returned choice
     * is ignored.
     */
    @OnClick(R.id.compareFace)
    public void onCompareFaceClicked() {
        final Intent intent = new Intent(getContext(), ComparatorShapeActivity.class);
        startActivityForResult(intent, 100);
    }

    /**
     * The shape was already reported to the presenter on each pick; this only advances.
     */
    @OnClick(R.id.btn_next_step)
    public void onNextStep() {
        host.proceed();
    }

    /**
     * Clears every picture and check first, so exactly one button ends up checked and one picture
     * filled. E.g. the triangle button with isMale false sets the tracker to 4, shows the women
     * triangle filled drawable and calls selectShape(4). An unmatched id leaves the tracker at its
     * previous value, which is still reported.
     */
    @OnClick({R.id.radioBtnSquare, R.id.radioBtnOvale, R.id.radioBtnCircle, R.id.radioBtnTriangle})
    public void onRadioButtonClicked(AppCompatRadioButton radioButton) {
        resetSelection();
        radioButton.setChecked(true);

        switch (radioButton.getId()) {
            case R.id.radioBtnSquare:
                shapeTracker.setSelection(1);

                if (isMale)
                    imageViewSquare.setImageDrawable(ContextCompat.getDrawable(getContext(),
                            R.drawable.square_men_filled));
                else imageViewSquare.setImageDrawable(ContextCompat.getDrawable(getContext(),
                        R.drawable.square_women_filled));
                break;
            case R.id.radioBtnOvale:
                shapeTracker.setSelection(2);

                if (isMale)
                    imageViewOvale.setImageDrawable(ContextCompat.getDrawable(getContext(),
                            R.drawable.oval_men_filled));
                else imageViewOvale.setImageDrawable(ContextCompat.getDrawable(getContext(),
                        R.drawable.oval_women_filled));
                break;
            case R.id.radioBtnCircle:
                shapeTracker.setSelection(3);

                if (isMale)
                    imageViewCircle.setImageDrawable(ContextCompat.getDrawable(getContext(),
                            R.drawable.circle_men_filled));
                else imageViewCircle.setImageDrawable(ContextCompat.getDrawable(getContext(),
                        R.drawable.circle_women_filled));
                break;
            case R.id.radioBtnTriangle:
                shapeTracker.setSelection(4);

                if (isMale)
                    imageViewTriangle.setImageDrawable(ContextCompat.getDrawable(getContext(),
                            R.drawable.triangular_men_filled));
                else imageViewTriangle.setImageDrawable(ContextCompat.getDrawable(getContext(),
                        R.drawable.triangular_women_filled));
                break;
        }

        getPresenter().selectShape(shapeTracker.getSelection());
    }

    private void resetImages() {
        if (isMale) {
            imageViewSquare.setImageDrawable(ContextCompat.getDrawable(getContext(),
                    R.drawable.square_men_off));
            imageViewOvale.setImageDrawable(ContextCompat.getDrawable(getContext(),
                    R.drawable.oval_men_off));
            imageViewCircle.setImageDrawable(ContextCompat.getDrawable(getContext(),
                    R.drawable.circle_men_off));
            imageViewTriangle.setImageDrawable(ContextCompat.getDrawable(getContext(),
                    R.drawable.triangular_men_off));
        } else {
            imageViewSquare.setImageDrawable(ContextCompat.getDrawable(getContext(),
                    R.drawable.square_women_off));
            imageViewOvale.setImageDrawable(ContextCompat.getDrawable(getContext(),
                    R.drawable.oval_women_off));
            imageViewCircle.setImageDrawable(ContextCompat.getDrawable(getContext(),
                    R.drawable.circle_women_off));
            imageViewTriangle.setImageDrawable(ContextCompat.getDrawable(getContext(),
                    R.drawable.triangular_women_off));
        }
    }

    /**
     * Resets only the views; the caller then writes the new value into the tracker.
     */
    private void resetSelection() {
        resetImages();

        radioBtnSquare.setChecked(false);
        radioBtnOvale.setChecked(false);
        radioBtnCircle.setChecked(false);
        radioBtnTriangle.setChecked(false);
    }

    /**
     * Contract the host activity must meet; proceed moves past this step.
     */
    public interface Interactor extends BaseFragment.BaseInteractor {
        void proceed();
    }
}
