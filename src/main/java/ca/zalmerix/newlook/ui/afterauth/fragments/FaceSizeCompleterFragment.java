/*
 * Lets the user pick one of four face sizes, each shown as a card holding a picture and a radio
 * button, and sends the choice to the presenter. The host calls setMale, which picks the men or
 * women picture set and creates the tracker that holds the choice as 0 for none, 1 small, 2
 * normal, 3 big or 4 very big. A card tap is routed to its radio button's handler, which clears
 * every option, checks the chosen one and shows its filled picture. The next-step button submits
 * the tracked number, and when onSizeSaved is called back the host's proceed runs.
 */
package ca.zalmerix.newlook.ui.afterauth.fragments;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.AppCompatRadioButton;
import android.support.v7.widget.CardView;
import android.widget.Button;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import ca.zalmerix.newlook.R;
import ca.zalmerix.newlook.base.BaseFragment;
import ca.zalmerix.newlook.ui.afterauth.contract.FaceSizeContract;
import ca.zalmerix.newlook.utils.viewsutils.DialogUtils;
import ca.zalmerix.newlook.utils.viewsutils.selection.SelectionTracker;

public class FaceSizeCompleterFragment extends BaseFragment<FaceSizeContract.Presenter> implements FaceSizeContract.View {
    /**
     * Host activity, cast in onAttach; onSizeSaved relies on it being set.
     */
    private FaceSizeInteractor interactor;
    /**
     * Created by setMale, so setMale has to run before any option is clicked or submitted; holds
     * the 0 to 4 choice.
     */
    private SelectionTracker selectionTracker;
    @BindView(R.id.btn_next_step)
    Button btnNextStep;
    @BindView(R.id.imageViewSmall)
    ImageView imageViewSmall;
    @BindView(R.id.radioBtnSmall)
    AppCompatRadioButton radioBtnSmall;
    @BindView(R.id.cardViewSmall)
    CardView cardViewSmall;

    @BindView(R.id.imageViewNormal)
    ImageView imageViewNormal;
    @BindView(R.id.radioBtnNormal)
    AppCompatRadioButton radioBtnNormal;
    @BindView(R.id.cardViewNormal)
    CardView cardViewNormal;

    @BindView(R.id.imageViewBig)
    ImageView imageViewBig;
    @BindView(R.id.radioBtnBig)
    AppCompatRadioButton radioBtnBig;
    @BindView(R.id.cardViewBig)
    CardView cardViewBig;

    @BindView(R.id.imageViewVeryBig)
    ImageView imageViewVeryBig;
    @BindView(R.id.radioBtnVeryBig)
    AppCompatRadioButton radioBtnVeryBig;
    @BindView(R.id.cardViewVeryBig)
    CardView cardViewVeryBig;

    /**
     * Chooses which picture set updateImages and the click handler draw; it stays true until
     * setMale says otherwise.
     */
    private boolean male = true;
    /**
     * Created on the first showProgress and reused after that.
     */
    private Dialog progressDialog;

    public static FaceSizeCompleterFragment newInstance() {
        Bundle args = new Bundle();
        FaceSizeCompleterFragment fragment = new FaceSizeCompleterFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Returns all four options to their unselected look: updateImages redraws every picture in its
     * outline form, then each radio button is unchecked.
     */
    private void clearSelection() {
        updateImages();
        radioBtnSmall.setChecked(false);
        radioBtnNormal.setChecked(false);
        radioBtnBig.setChecked(false);
        radioBtnVeryBig.setChecked(false);
    }


    /**
     * Draws the outline pictures for the current value of male, reading every drawable through
     * getContext().
     */
    private void updateImages() {
        if (male) {
            imageViewSmall.setImageDrawable(ContextCompat.getDrawable(getContext(), R.drawable.men_small_face_off));
            imageViewNormal.setImageDrawable(ContextCompat.getDrawable(getContext(), R.drawable.men_standard_face_off));
            imageViewBig.setImageDrawable(ContextCompat.getDrawable(getContext(), R.drawable.men_big_face_off));
            imageViewVeryBig.setImageDrawable(ContextCompat.getDrawable(getContext(), R.drawable.men_verybig_face_off));
        } else {
            imageViewSmall.setImageDrawable(ContextCompat.getDrawable(getContext(), R.drawable.women_small_face_off));
            imageViewNormal.setImageDrawable(ContextCompat.getDrawable(getContext(), R.drawable.women_standard_face_off));
            imageViewBig.setImageDrawable(ContextCompat.getDrawable(getContext(), R.drawable.women_big_face_off));
            imageViewVeryBig.setImageDrawable(ContextCompat.getDrawable(getContext(), R.drawable.women_verybig_face_off));
        }
    }

    @Override
    public void onSizeSaved() {
        interactor.proceed();
    }

    /**
     * A fresh tracker replaces any earlier one, so a second call restarts the tracked choice at 0.
     * The selection is set to 0 before the listener is attached, and the pictures are then redrawn
     * for the new set.
     */
    @Override
    public void setMale(boolean male) {
        this.male = male;
        selectionTracker = new SelectionTracker();
        selectionTracker.setSelection(0);
        // The next step becomes available once a size has been picked
        selectionTracker.setOnSelectionChangedListener(() -> {
            // This listener only ever enables the button; nothing in this class disables it again.
            if (selectionTracker.getSelection() != 0) {
                btnNextStep.setEnabled(true);
            }
        });
        updateImages();
    }

    @Override
    public void showProgress() {
        // Built lazily with DialogUtils and kept, so repeated calls show the same dialog instead
        // of creating new ones.
        if (progressDialog == null) {
            progressDialog = DialogUtils.createProgressDialog(getContext(), null, false);
        }

        progressDialog.show();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_complete_face_size;
    }

    @Override
    public void hideProgress() {
        // A call before any showProgress does nothing, because no dialog exists yet.
        if (progressDialog != null) {
            progressDialog.dismiss();
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The hosting activity has to implement FaceSizeInteractor; otherwise attachment fails
        // with a ClassCastException naming the context.
        try {
            interactor = (FaceSizeInteractor) context;
        } catch (ClassCastException ex) {
            throw new ClassCastException(context.toString()
                    + " must implement FaceSizeInteractor");
        }
    }

    @OnClick({R.id.cardViewSmall, R.id.cardViewNormal, R.id.cardViewBig, R.id.cardViewVeryBig})
    public void onCardViewClicked(CardView cardView) {
        // Each card forwards to its own radio button, so tapping the card and tapping the button
        // have the same effect; an id outside these four would change nothing.
        switch (cardView.getId()) {
            case R.id.cardViewSmall:
                onRadioButtonClicked(radioBtnSmall);
                break;

            case R.id.cardViewNormal:
                onRadioButtonClicked(radioBtnNormal);
                break;

            case R.id.cardViewBig:
                onRadioButtonClicked(radioBtnBig);
                break;

            case R.id.cardViewVeryBig:
                onRadioButtonClicked(radioBtnVeryBig);
                break;
        }
    }

    @OnClick({R.id.radioBtnSmall, R.id.radioBtnNormal, R.id.radioBtnBig, R.id.radioBtnVeryBig})
    public void onRadioButtonClicked(AppCompatRadioButton radioButton) {
        // Clearing first keeps exactly one option checked and filled. For example, tapping
        // cardViewBig after Small leaves Small unchecked and in outline form, checks Big, stores 3
        // and shows the filled big picture.
        clearSelection();
        radioButton.setChecked(true);
        switch (radioButton.getId()) {
            case R.id.radioBtnSmall:
                selectionTracker.setSelection(1);
                if (male) {
                    imageViewSmall.setImageDrawable(ContextCompat.getDrawable(getContext(), R.drawable.men_small_face_filled));
                } else {
                    imageViewSmall.setImageDrawable(ContextCompat.getDrawable(getContext(), R.drawable.women_small_face_filled));
                }
                break;

            case R.id.radioBtnNormal:
                selectionTracker.setSelection(2);
                if (male) {
                    imageViewNormal.setImageDrawable(ContextCompat.getDrawable(getContext(), R.drawable.men_standard_face_filled));
                } else {
                    imageViewNormal.setImageDrawable(ContextCompat.getDrawable(getContext(), R.drawable.women_standard_face_filled));
                }
                break;

            case R.id.radioBtnBig:
                selectionTracker.setSelection(3);
                if (male) {
                    imageViewBig.setImageDrawable(ContextCompat.getDrawable(getContext(), R.drawable.men_big_face_filled));
                } else {
                    imageViewBig.setImageDrawable(ContextCompat.getDrawable(getContext(), R.drawable.women_big_face_filled));
                }
                break;

            case R.id.radioBtnVeryBig:
                selectionTracker.setSelection(4);
                if (male) {
                    imageViewVeryBig.setImageDrawable(ContextCompat.getDrawable(getContext(), R.drawable.men_verybig_face_filled));
                } else {
                    imageViewVeryBig.setImageDrawable(ContextCompat.getDrawable(getContext(), R.drawable.women_verybig_face_filled));
                }
                break;
        }
    }

    /**
     * Sends the tracker's number, 1 to 4 once a size has been picked, to the presenter's
     * selectFaceSize.
     */
    @OnClick(R.id.btn_next_step)
    public void onSubmitClicked() {
        getPresenter().selectFaceSize(selectionTracker.getSelection());
    }

    /**
     * Contract the host activity fulfils; proceed is what onSizeSaved calls to leave this step.
     */
    public interface FaceSizeInteractor extends BaseFragment.BaseInteractor {
        void proceed();
    }
}
