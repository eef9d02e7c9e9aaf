/*
 * Wires a FaceSizePickerFragment to its inflated layout. The constructor looks up each required
 * view by id and stores it in the fragment's field. Clickable views also get a debounced listener
 * that forwards to a fragment handler. Four sizes (small, normal, big, very big) each have an
 * image, a radio button routed to onRadioButtonClicked and a card routed to onCardViewClicked, and
 * the next-step button calls onNextStep. unbind clears the fragment's fields and detaches every
 * listener, and it can succeed only once per binding.
 */
package ca.zalmerix.newlook.ui.advisor.fragments;

import android.support.v7.widget.AppCompatRadioButton;
import android.support.v7.widget.CardView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import ca.zalmerix.newlook.R;

/**
 * Holds the fragment between construction and unbind; a null target means the bindings are already
 * cleared.
 */
public class FaceSizePickerFragment_ViewBinding implements Unbinder {
    private FaceSizePickerFragment target;

    /**
     * Each view that carries a listener is kept here, so unbind can still reach it after the
     * fragment's own field has been nulled.
     */
    private View viewRadioBtnSmall;
    private View viewCardViewSmall;
    private View viewRadioBtnNormal;
    private View viewCardViewNormal;
    private View viewRadioBtnBig;
    private View viewCardViewBig;
    private View viewRadioBtnVeryBig;
    private View viewCardViewVeryBig;
    private View viewBtnNextStep;

    /**
     * source is the root searched for every id. A missing id, or a view of the wrong class, makes
     * the lookup throw with the quoted field and method description, so construction fails instead
     * of leaving a field null.
     */
    public FaceSizePickerFragment_ViewBinding(final FaceSizePickerFragment target, View source) {
        this.target = target;

        // Scratch slot reused for each view that needs both a field and a listener.
        View view;
        // The image has no handler, so it is only looked up and cast straight into its field.
        target.imageViewSmall = Utils.findRequiredViewAsType(source, R.id.imageViewSmall, "field 'imageViewSmall'", ImageView.class);
        // Looked up once as a plain View, so the same object is cast into the field and also
        // receives the listener.
        view = Utils.findRequiredView(source, R.id.radioBtnSmall, "field 'radioBtnSmall' and method 'onRadioButtonClicked'");
        target.radioBtnSmall = Utils.castView(view, R.id.radioBtnSmall, "field 'radioBtnSmall'", AppCompatRadioButton.class);
        viewRadioBtnSmall = view;
        // DebouncingOnClickListener ignores further clicks until the current one has been handled,
        // so a rapid double tap reaches the handler once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // castParam checks that the clicked view is an AppCompatRadioButton before passing
                // it on, so one handler serves all four radio buttons and can tell them apart by
                // the argument.
                target.onRadioButtonClicked(Utils.castParam(v, "doClick", 0, "onRadioButtonClicked", 0, AppCompatRadioButton.class));
            }
        });
        // The card and the radio button for a size are separate views with separate handlers; a
        // tap on the card goes to onCardViewClicked, not onRadioButtonClicked.
        view = Utils.findRequiredView(source, R.id.cardViewSmall, "field 'cardViewSmall' and method 'onCardViewClicked'");
        target.cardViewSmall = Utils.castView(view, R.id.cardViewSmall, "field 'cardViewSmall'", CardView.class);
        viewCardViewSmall = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // The tapped card is passed in, letting onCardViewClicked work out which size was
                // chosen.
                target.onCardViewClicked(Utils.castParam(v, "doClick", 0, "onCardViewClicked", 0, CardView.class));
            }
        });
        // Normal, big and very big repeat the small pattern: image field, radio button with
        // listener, then card with listener.
        target.imageViewNormal = Utils.findRequiredViewAsType(source, R.id.imageViewNormal, "field 'imageViewNormal'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.radioBtnNormal, "field 'radioBtnNormal' and method 'onRadioButtonClicked'");
        target.radioBtnNormal = Utils.castView(view, R.id.radioBtnNormal, "field 'radioBtnNormal'", AppCompatRadioButton.class);
        viewRadioBtnNormal = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onRadioButtonClicked(Utils.castParam(v, "doClick", 0, "onRadioButtonClicked", 0, AppCompatRadioButton.class));
            }
        });
        view = Utils.findRequiredView(source, R.id.cardViewNormal, "field 'cardViewNormal' and method 'onCardViewClicked'");
        target.cardViewNormal = Utils.castView(view, R.id.cardViewNormal, "field 'cardViewNormal'", CardView.class);
        viewCardViewNormal = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onCardViewClicked(Utils.castParam(v, "doClick", 0, "onCardViewClicked", 0, CardView.class));
            }
        });
        // Same three-view pattern for the big size.
        target.imageViewBig = Utils.findRequiredViewAsType(source, R.id.imageViewBig, "field 'imageViewBig'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.radioBtnBig, "field 'radioBtnBig' and method 'onRadioButtonClicked'");
        target.radioBtnBig = Utils.castView(view, R.id.radioBtnBig, "field 'radioBtnBig'", AppCompatRadioButton.class);
        viewRadioBtnBig = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onRadioButtonClicked(Utils.castParam(v, "doClick", 0, "onRadioButtonClicked", 0, AppCompatRadioButton.class));
            }
        });
        view = Utils.findRequiredView(source, R.id.cardViewBig, "field 'cardViewBig' and method 'onCardViewClicked'");
        target.cardViewBig = Utils.castView(view, R.id.cardViewBig, "field 'cardViewBig'", CardView.class);
        viewCardViewBig = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onCardViewClicked(Utils.castParam(v, "doClick", 0, "onCardViewClicked", 0, CardView.class));
            }
        });
        // Same three-view pattern for the very big size.
        target.imageViewVeryBig = Utils.findRequiredViewAsType(source, R.id.imageViewVeryBig, "field 'imageViewVeryBig'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.radioBtnVeryBig, "field 'radioBtnVeryBig' and method 'onRadioButtonClicked'");
        target.radioBtnVeryBig = Utils.castView(view, R.id.radioBtnVeryBig, "field 'radioBtnVeryBig'", AppCompatRadioButton.class);
        viewRadioBtnVeryBig = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onRadioButtonClicked(Utils.castParam(v, "doClick", 0, "onRadioButtonClicked", 0, AppCompatRadioButton.class));
            }
        });
        view = Utils.findRequiredView(source, R.id.cardViewVeryBig, "field 'cardViewVeryBig' and method 'onCardViewClicked'");
        target.cardViewVeryBig = Utils.castView(view, R.id.cardViewVeryBig, "field 'cardViewVeryBig'", CardView.class);
        viewCardViewVeryBig = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onCardViewClicked(Utils.castParam(v, "doClick", 0, "onCardViewClicked", 0, CardView.class));
            }
        });
        // Layout id btn_next_step maps to the field btnNextStep.
        view = Utils.findRequiredView(source, R.id.btn_next_step, "field 'btnNextStep' and method 'onNextStep'");
        target.btnNextStep = Utils.castView(view, R.id.btn_next_step, "field 'btnNextStep'", Button.class);
        viewBtnNextStep = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // onNextStep takes no argument, so the clicked view is not passed.
                target.onNextStep();
            }
        });
    }

    /**
     * Valid only after construction and only once; a second call throws.
     */
    @Override
    public void unbind() {
        FaceSizePickerFragment target = this.target;
        // Reading target into a local first lets the method null the field and still reset the
        // fragment below.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulls every view field set in the constructor, so the fragment no longer refers to the
        // detached layout.
        target.imageViewSmall = null;
        target.radioBtnSmall = null;
        target.cardViewSmall = null;
        target.imageViewNormal = null;
        target.radioBtnNormal = null;
        target.cardViewNormal = null;
        target.imageViewBig = null;
        target.radioBtnBig = null;
        target.cardViewBig = null;
        target.imageViewVeryBig = null;
        target.radioBtnVeryBig = null;
        target.cardViewVeryBig = null;
        target.btnNextStep = null;

        // Each listener is an anonymous class holding the fragment, so it is removed here.
        // Otherwise a view that outlives the binding would still reach the fragment.
        viewRadioBtnSmall.setOnClickListener(null);
        viewRadioBtnSmall = null;
        viewCardViewSmall.setOnClickListener(null);
        viewCardViewSmall = null;
        viewRadioBtnNormal.setOnClickListener(null);
        viewRadioBtnNormal = null;
        viewCardViewNormal.setOnClickListener(null);
        viewCardViewNormal = null;
        viewRadioBtnBig.setOnClickListener(null);
        viewRadioBtnBig = null;
        viewCardViewBig.setOnClickListener(null);
        viewCardViewBig = null;
        viewRadioBtnVeryBig.setOnClickListener(null);
        viewRadioBtnVeryBig = null;
        viewCardViewVeryBig.setOnClickListener(null);
        viewCardViewVeryBig = null;
        // The next-step button is the last of the nine listener views to be released.
        viewBtnNextStep.setOnClickListener(null);
        viewBtnNextStep = null;
    }
}
