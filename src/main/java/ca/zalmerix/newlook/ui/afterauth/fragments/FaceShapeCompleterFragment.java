/*
 * Lets the user pick one of four face shapes, drawn with male or female artwork, and sends the
 * choice to the presenter. The choice is kept as a number in a SelectionTracker: 0 for none, then
 * 1 square, 2 oval, 3 circle, 4 triangle. Clicking a card or a radio button, and returning from
 * the comparison screen, all go through onRadioButtonClicked, which redraws the images and records
 * the number. The presenter must call setMale before any selection, because that call creates the
 * tracker. onShapeSaved then moves on to the face size step.
 */
package ca.zalmerix.newlook.ui.afterauth.fragments;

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
import ca.zalmerix.newlook.ui.afterauth.contract.FaceShapeContract;
import ca.zalmerix.newlook.ui.others.ComparatorShapeActivity;
import ca.zalmerix.newlook.utils.viewsutils.selection.SelectionTracker;

public class FaceShapeCompleterFragment extends BaseFragment<FaceShapeContract.Presenter>
implements FaceShapeContract.View{

    @BindView(R.id.btnNextStep)
    Button btnNextStep;
    @BindView(R.id.compare_face)
    TextView compareFace;
    @BindView(R.id.cardViewSquare)
    CardView cardViewSquare;
    @BindView(R.id.cardViewOvale)
    CardView cardViewOvale;
    @BindView(R.id.cardViewCircle)
    CardView cardViewCircle;
    @BindView(R.id.cardViewTriangle)
    CardView cardViewTriangle;
    @BindView(R.id.imageViewSquare)
    ImageView imageViewSquare;
    @BindView(R.id.imageViewOvale)
    ImageView imageViewOvale;
    @BindView(R.id.imageViewCircle)
    ImageView imageViewCircle;
    @BindView(R.id.imageViewTriangle)
    ImageView imageViewTriangle;
    @BindView(R.id.radioBtnSquare)
    AppCompatRadioButton radioBtnSquare;
    @BindView(R.id.radioBtnOvale)
    AppCompatRadioButton radioBtnOvale;
    @BindView(R.id.radioBtnCircle)
    AppCompatRadioButton radioBtnCircle;
    @BindView(R.id.radioBtnTriangle)
    AppCompatRadioButton radioBtnTriangle;

    private SelectionTracker selectionTracker;

    /**
     * Chooses which drawable set is used; it stays male until setMale runs.
     */
    private boolean isMale = true;

    public static FaceShapeCompleterFragment newInstance() {
        Bundle args = new Bundle();
        FaceShapeCompleterFragment fragment = new FaceShapeCompleterFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onShapeSaved() {
        listener.replaceFragment(FaceSizeCompleterFragment.newInstance(),R.id.after_authentication_frame,
        true);
    }

    @Override
    public void setMale(boolean male) {
        isMale = male;

        // Every call starts a fresh tracker at 0, dropping any earlier choice.
        selectionTracker = new SelectionTracker();
        selectionTracker.setSelection(0);
        // The next button is only ever enabled here, never disabled, once the tracker reports a
        // non-zero selection.
        selectionTracker.setOnSelectionChangedListener(() -> {
            if(selectionTracker.getSelection() != 0) {
                btnNextStep.setEnabled(true);
            }
        });
        // Draws the outline images for the chosen gender.
        updateShapeImages();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_complete_face_shape;
    }

    private void resetRadioButtons(){
        // Returns every image to its outline version before the one new selection is filled in.
        updateShapeImages();
        radioBtnSquare.setChecked(false);
        radioBtnOvale.setChecked(false);
        radioBtnCircle.setChecked(false);
        radioBtnTriangle.setChecked(false);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 100 is the request code that onCompareFaceClicked uses.
        if(requestCode == 100 && resultCode == Activity.RESULT_OK) {
            // -1 means the result carried no shape, and in that case the current selection stays
            // as it is.
            int i = data.getIntExtra("shapeNbr",-1);
            if (i > -1) {
                // Recorded before the switch, so a value of 0 or above 4 still changes the tracker
                // but leaves the buttons and images alone. Example: 3 sets the tracker to 3, then
                // checks the circle button and fills the circle image.
                selectionTracker.setSelection(i);
                AppCompatRadioButton radioButton;
                switch (i) {
                    case 1: radioButton = radioBtnSquare; break;
                    case 2: radioButton = radioBtnOvale; break;
                    case 3: radioButton = radioBtnCircle; break;
                    case 4: radioButton = radioBtnTriangle; break;
                    default:return;

                }
                onRadioButtonClicked(radioButton);
            }
        }
    }

    @OnClick(R.id.compare_face)
    public void onCompareFaceClicked() {
        startActivityForResult(new Intent(getContext(), ComparatorShapeActivity.class) , 100);
    }

    @OnClick(R.id.btnNextStep)
    public void onNextStep() {
       // Sends the number held by the tracker, from 0 to 4.
       getPresenter().selectFaceShape(selectionTracker.getSelection());
    }

    @OnClick({R.id.cardViewSquare, R.id.cardViewOvale, R.id.cardViewCircle, R.id.cardViewTriangle})
    public void onCardViewClicked(CardView cardView) {
        AppCompatRadioButton radioButton;
        switch (cardView.getId()) {
            case R.id.cardViewSquare: radioButton = radioBtnSquare; break;
            case R.id.cardViewOvale: radioButton = radioBtnOvale; break;
            case R.id.cardViewCircle: radioButton = radioBtnCircle; break;
            case R.id.cardViewTriangle: radioButton = radioBtnTriangle; break;
            default:return;

        }
        onRadioButtonClicked(radioButton);
    }

    @OnClick({R.id.radioBtnSquare, R.id.radioBtnOvale, R.id.radioBtnCircle, R.id.radioBtnTriangle})
    public void onRadioButtonClicked(AppCompatRadioButton radioButton) {
       // Unchecks all four first, so the buttons act as a single group even though each is bound
       // on its own.
       resetRadioButtons();

       radioButton.setChecked(true);
       // Maps the button to its shape number and swaps in the filled drawable for the current
       // gender.
       switch (radioButton.getId()) {
           case R.id.radioBtnSquare:
               selectionTracker.setSelection(1);
               if(isMale)
               imageViewSquare.setImageDrawable(ContextCompat.getDrawable(getContext() ,
                       R.drawable.square_men_filled));
               else
                   imageViewSquare.setImageDrawable(ContextCompat.getDrawable(getContext() ,
                           R.drawable.square_women_filled));
               break;
           case R.id.radioBtnOvale:
               selectionTracker.setSelection(2);

               if(isMale)
               imageViewOvale.setImageDrawable(ContextCompat.getDrawable(getContext() ,
                       R.drawable.oval_men_filled));
               else
               imageViewOvale.setImageDrawable(ContextCompat.getDrawable(getContext() ,
                       R.drawable.oval_women_filled));
               break;
           case R.id.radioBtnCircle:
               selectionTracker.setSelection(3);

               if(isMale)
               imageViewCircle.setImageDrawable(ContextCompat.getDrawable(getContext() ,
                       R.drawable.circle_men_filled));
               else
                   imageViewCircle.setImageDrawable(ContextCompat.getDrawable(getContext() ,
                           R.drawable.circle_women_filled));
               break;
           case R.id.radioBtnTriangle:
               selectionTracker.setSelection(4);

               if(isMale)
               imageViewTriangle.setImageDrawable(ContextCompat.getDrawable(getContext() ,
                       R.drawable.triangular_men_filled));
               else
               imageViewTriangle.setImageDrawable(ContextCompat.getDrawable(getContext() ,
                       R.drawable.triangular_women_filled));
               break;
           default: return;
       }
    }

    private void updateShapeImages() {
        if(isMale){
            imageViewSquare.setImageDrawable(ContextCompat.getDrawable(getContext() ,
                    R.drawable.square_men_off));
            imageViewOvale.setImageDrawable(ContextCompat.getDrawable(getContext() ,
                    R.drawable.oval_men_off));
            imageViewCircle.setImageDrawable(ContextCompat.getDrawable(getContext() ,
                    R.drawable.circle_men_off));
            imageViewTriangle.setImageDrawable(ContextCompat.getDrawable(getContext() ,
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
}
