/*
 * Shows four face-size cards and lets the user pick one, drawing each face image in a men's or
 * women's variant. The presenter is expected to call showRecommendation first. That call records
 * the sex, builds a fresh sizeTracker, sets every image to its off state and preselects the card
 * matching the recommended label. A tap on a card or on its radio button lands in
 * onRadioButtonClicked, which leaves only that button checked, stores the size number, fills that
 * card's image and passes the number to the presenter's selectSize. The next button hands control
 * to the hosting activity through FaceSizePickerInteractor.
 */
package ca.zalmerix.newlook.ui.advisor.fragments;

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
import ca.zalmerix.newlook.ui.advisor.questions.SizeQuestion;
import ca.zalmerix.newlook.utils.viewsutils.DialogUtils;
import ca.zalmerix.newlook.utils.viewsutils.selection.SelectionTracker;

public class FaceSizePickerFragment extends BaseFragment<SizeQuestion.Actions>
        implements SizeQuestion.View {
    @BindView(R.id.cardViewSmall)
    CardView cardViewSmall;
    @BindView(R.id.radioBtnSmall)
    AppCompatRadioButton radioBtnSmall;
    @BindView(R.id.imageViewSmall)
    ImageView imageViewSmall;
    @BindView(R.id.cardViewNormal)
    CardView cardViewNormal;
    @BindView(R.id.radioBtnNormal)
    AppCompatRadioButton radioBtnNormal;
    @BindView(R.id.imageViewNormal)
    ImageView imageViewNormal;
    @BindView(R.id.cardViewBig)
    CardView cardViewBig;
    @BindView(R.id.radioBtnBig)
    AppCompatRadioButton radioBtnBig;
    @BindView(R.id.imageViewBig)
    ImageView imageViewBig;
    @BindView(R.id.cardViewVeryBig)
    CardView cardViewVeryBig;
    @BindView(R.id.radioBtnVeryBig)
    AppCompatRadioButton radioBtnVeryBig;
    @BindView(R.id.imageViewVeryBig)
    ImageView imageViewVeryBig;
    @BindView(R.id.btn_next_step)
    Button btnNextStep;

    /**
     * The attaching activity, cast in onAttach; onNextStep calls its proceed.
     */
    private FaceSizePickerInteractor host;
    /**
     * Created on the first showLoading and reused by later calls; null until then.
     */
    private Dialog progressDialog;

    // Holds the chosen size: 1 small, 2 standard, 3 large, 4 extra-large, 0 none
    private SelectionTracker sizeTracker;

    /**
     * Decides between men's and women's drawables in resetImages and onRadioButtonClicked; it
     * stays true until showRecommendation supplies a value.
     */
    private boolean isMale = true;

    /**
     * The arguments bundle is empty, so the fragment gets its data from presenter calls such as
     * showRecommendation.
     */
    public static FaceSizePickerFragment newInstance() {
        Bundle args = new Bundle();
        FaceSizePickerFragment fragment = new FaceSizePickerFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void showRecommendation(boolean isMale, String size) {
        // Stored before resetImages below, which reads it to choose the drawable set.
        this.isMale = isMale;

        // A new tracker starts at 0 (none) on each call, so a repeat call drops any earlier
        // choice. It must exist before the clicks below, because onRadioButtonClicked writes to
        // it.
        sizeTracker = new SelectionTracker();
        sizeTracker.setSelection(0);
        // The listener only enables the next button for a nonzero selection; nothing here disables
        // it again.
        sizeTracker.setOnSelectionChangedListener(() -> {
            if (sizeTracker.getSelection() != 0) {
                btnNextStep.setEnabled(true);
            }
        });

        resetImages();

        // callOnClick runs the click handler bound to onRadioButtonClicked. Each size matches one
        // of two labels, except Standard, which has one. A null or unmatched label leaves every
        // card off and the tracker at 0. For example, "Grand" clicks radioBtnBig, which sets
        // selection 3, fills the big face image and sends 3 to the presenter.
        if (size != null) {
            switch (size) {
                case "Small":
                case "Petit":
                    radioBtnSmall.callOnClick();
                    break;
                case "Standard":
                    radioBtnNormal.callOnClick();
                    break;
                case "Large":
                case "Grand":
                    radioBtnBig.callOnClick();
                    break;
                case "Extra-large":
                case "Très grand":
                    radioBtnVeryBig.callOnClick();
                    break;
            }
        }
    }

    @Override
    public void showLoading() {
        if (progressDialog == null) {
            progressDialog = DialogUtils.createProgressDialog(getContext(), null, false);
        }
        progressDialog.show();
    }

    @Override
    public void hideLoading() {
        // Guards against a hide that arrives before any show has created the dialog.
        if (progressDialog != null) {
            progressDialog.dismiss();
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_complete_face_size;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

        // Fails at attach time, with a message naming the required interface, when the activity
        // does not implement it, rather than failing later in onNextStep.
        try {
            host = (FaceSizePickerInteractor) context;
        } catch (ClassCastException e) {
            throw new ClassCastException(context.toString()
                    + " must implement FaceSizePickerInteractor");
        }
    }

    @OnClick({R.id.cardViewSmall, R.id.cardViewNormal, R.id.cardViewBig, R.id.cardViewVeryBig})
    public void onCardViewClicked(CardView cardView) {
        // A card tap goes to the same handler as a tap on its radio button, so both select the
        // same size.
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

    @OnClick(R.id.btn_next_step)
    public void onNextStep() {
        host.proceed();
    }

    @OnClick({R.id.radioBtnSmall, R.id.radioBtnNormal, R.id.radioBtnBig, R.id.radioBtnVeryBig})
    public void onRadioButtonClicked(AppCompatRadioButton radioButton) {
        // Clearing every button and image first leaves only the clicked one checked and filled,
        // since nothing else here unchecks the others.
        resetSelection();
        radioButton.setChecked(true);

        // An id outside the four cases leaves the tracker at its previous value, and the presenter
        // still receives that value below.
        switch (radioButton.getId()) {
            case R.id.radioBtnSmall:
                sizeTracker.setSelection(1);

                if (isMale)
                    imageViewSmall.setImageDrawable(ContextCompat.getDrawable(getContext(),
                            R.drawable.men_small_face_filled));
                else imageViewSmall.setImageDrawable(ContextCompat.getDrawable(getContext(),
                        R.drawable.women_small_face_filled));
                break;
            case R.id.radioBtnNormal:
                sizeTracker.setSelection(2);

                if (isMale)
                    imageViewNormal.setImageDrawable(ContextCompat.getDrawable(getContext(),
                            R.drawable.men_standard_face_filled));
                else imageViewNormal.setImageDrawable(ContextCompat.getDrawable(getContext(),
                        R.drawable.women_standard_face_filled));
                break;
            case R.id.radioBtnBig:
                sizeTracker.setSelection(3);

                if (isMale)
                    imageViewBig.setImageDrawable(ContextCompat.getDrawable(getContext(),
                            R.drawable.men_big_face_filled));
                else imageViewBig.setImageDrawable(ContextCompat.getDrawable(getContext(),
                        R.drawable.women_big_face_filled));
                break;
            case R.id.radioBtnVeryBig:
                sizeTracker.setSelection(4);

                if (isMale)
                    imageViewVeryBig.setImageDrawable(ContextCompat.getDrawable(getContext(),
                            R.drawable.men_verybig_face_filled));
                else imageViewVeryBig.setImageDrawable(ContextCompat.getDrawable(getContext(),
                        R.drawable.women_verybig_face_filled));
                break;
        }

        // The presenter receives the number from 1 to 4, not a size label.
        getPresenter().selectSize(sizeTracker.getSelection());
    }

    /**
     * Sets all four images to their off drawable for the current isMale. The chosen card's filled
     * image is applied afterwards by onRadioButtonClicked.
     */
    private void resetImages() {
        if (isMale) {
            imageViewSmall.setImageDrawable(ContextCompat.getDrawable(getContext(),
                    R.drawable.men_small_face_off));
            imageViewNormal.setImageDrawable(ContextCompat.getDrawable(getContext(),
                    R.drawable.men_standard_face_off));
            imageViewBig.setImageDrawable(ContextCompat.getDrawable(getContext(),
                    R.drawable.men_big_face_off));
            imageViewVeryBig.setImageDrawable(ContextCompat.getDrawable(getContext(),
                    R.drawable.men_verybig_face_off));
        } else {
            imageViewSmall.setImageDrawable(ContextCompat.getDrawable(getContext(),
                    R.drawable.women_small_face_off));
            imageViewNormal.setImageDrawable(ContextCompat.getDrawable(getContext(),
                    R.drawable.women_standard_face_off));
            imageViewBig.setImageDrawable(ContextCompat.getDrawable(getContext(),
                    R.drawable.women_big_face_off));
            imageViewVeryBig.setImageDrawable(ContextCompat.getDrawable(getContext(),
                    R.drawable.women_verybig_face_off));
        }
    }

    private void resetSelection() {
        resetImages();

        radioBtnSmall.setChecked(false);
        radioBtnNormal.setChecked(false);
        radioBtnBig.setChecked(false);
        radioBtnVeryBig.setChecked(false);
    }

    /**
     * Implemented by the hosting activity; proceed is its only added call, made when the next
     * button is pressed.
     */
    public interface FaceSizePickerInteractor extends BaseFragment.BaseInteractor {
        void proceed();
    }
}
