/*
 * Connects FaceShapePickerFragment to its inflated layout. The constructor looks up each view by
 * id, stores it in the fragment's matching field and attaches click listeners that forward to the
 * fragment's handlers. It keeps its own reference to each clickable view so that unbind can detach
 * those listeners after clearing the fragment's fields. unbind may run once per instance, and a
 * second call throws.
 */
package ca.zalmerix.newlook.ui.advisor.fragments;

import android.support.v7.widget.AppCompatRadioButton;
import android.support.v7.widget.CardView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import ca.zalmerix.newlook.R;

/**
 * Holds the fragment and each clickable view from construction until unbind.
 */
public class FaceShapePickerFragment_ViewBinding implements Unbinder {
    /**
     * Fragment being bound; unbind sets it to null, and that null is how a repeated unbind is
     * detected.
     */
    private FaceShapePickerFragment target;

    /**
     * Clickable views kept only so unbind can remove their listeners; the image views have no
     * entry because they get no listener.
     */
    private View viewRadioBtnSquare;
    private View viewRadioBtnOvale;
    private View viewCardViewSquare;
    private View viewCardViewOvale;
    private View viewRadioBtnCircle;
    private View viewCardViewCircle;
    private View viewRadioBtnTriangle;
    private View viewCardViewTriangle;
    private View viewCompareFace;
    private View viewBtnNextStep;

    /**
     * Each lookup is required: a missing id or a view of the wrong type throws, and the string
     * argument names the field and handler for that error message.
     */
    public FaceShapePickerFragment_ViewBinding(final FaceShapePickerFragment target, View source) {
        this.target = target;

        // Reused for each clickable view: looked up once, cast into the fragment's field, saved in
        // this object's field, then given a listener.
        View view;
        // Pictures are bound by type only, since the fragment changes their drawables but handles
        // no clicks on them.
        target.imageViewSquare = Utils.findRequiredViewAsType(source, R.id.imageViewSquare, "field 'imageViewSquare'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.radioBtnSquare, "field 'radioBtnSquare' and method 'onRadioButtonClicked'");
        target.radioBtnSquare = Utils.castView(view, R.id.radioBtnSquare, "field 'radioBtnSquare'", AppCompatRadioButton.class);
        viewRadioBtnSquare = view;
        // DebouncingOnClickListener forwards to doClick. castParam converts the clicked View to
        // the handler's parameter type, so the fragment receives the radio button itself and can
        // switch on its id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onRadioButtonClicked(Utils.castParam(v, "doClick", 0, "onRadioButtonClicked", 0, AppCompatRadioButton.class));
            }
        });
        // Card taps go to onCardViewClicked, which maps each card to its radio button.
        view = Utils.findRequiredView(source, R.id.cardViewSquare, "field 'cardViewSquare' and method 'onCardViewClicked'");
        target.cardViewSquare = Utils.castView(view, R.id.cardViewSquare, "field 'cardViewSquare'", CardView.class);
        viewCardViewSquare = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onCardViewClicked(Utils.castParam(v, "doClick", 0, "onCardViewClicked", 0, CardView.class));
            }
        });
        // Oval, circle and triangle repeat the square's steps with the same two handlers, and each
        // needs its own listener field for unbind.
        target.imageViewOvale = Utils.findRequiredViewAsType(source, R.id.imageViewOvale, "field 'imageViewOvale'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.radioBtnOvale, "field 'radioBtnOvale' and method 'onRadioButtonClicked'");
        target.radioBtnOvale = Utils.castView(view, R.id.radioBtnOvale, "field 'radioBtnOvale'", AppCompatRadioButton.class);
        viewRadioBtnOvale = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onRadioButtonClicked(Utils.castParam(v, "doClick", 0, "onRadioButtonClicked", 0, AppCompatRadioButton.class));
            }
        });
        view = Utils.findRequiredView(source, R.id.cardViewOvale, "field 'cardViewOvale' and method 'onCardViewClicked'");
        target.cardViewOvale = Utils.castView(view, R.id.cardViewOvale, "field 'cardViewOvale'", CardView.class);
        viewCardViewOvale = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onCardViewClicked(Utils.castParam(v, "doClick", 0, "onCardViewClicked", 0, CardView.class));
            }
        });
        target.imageViewCircle = Utils.findRequiredViewAsType(source, R.id.imageViewCircle, "field 'imageViewCircle'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.radioBtnCircle, "field 'radioBtnCircle' and method 'onRadioButtonClicked'");
        target.radioBtnCircle = Utils.castView(view, R.id.radioBtnCircle, "field 'radioBtnCircle'", AppCompatRadioButton.class);
        viewRadioBtnCircle = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onRadioButtonClicked(Utils.castParam(v, "doClick", 0, "onRadioButtonClicked", 0, AppCompatRadioButton.class));
            }
        });
        view = Utils.findRequiredView(source, R.id.cardViewCircle, "field 'cardViewCircle' and method 'onCardViewClicked'");
        target.cardViewCircle = Utils.castView(view, R.id.cardViewCircle, "field 'cardViewCircle'", CardView.class);
        viewCardViewCircle = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onCardViewClicked(Utils.castParam(v, "doClick", 0, "onCardViewClicked", 0, CardView.class));
            }
        });
        target.imageViewTriangle = Utils.findRequiredViewAsType(source, R.id.imageViewTriangle, "field 'imageViewTriangle'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.radioBtnTriangle, "field 'radioBtnTriangle' and method 'onRadioButtonClicked'");
        target.radioBtnTriangle = Utils.castView(view, R.id.radioBtnTriangle, "field 'radioBtnTriangle'", AppCompatRadioButton.class);
        viewRadioBtnTriangle = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onRadioButtonClicked(Utils.castParam(v, "doClick", 0, "onRadioButtonClicked", 0, AppCompatRadioButton.class));
            }
        });
        view = Utils.findRequiredView(source, R.id.cardViewTriangle, "field 'cardViewTriangle' and method 'onCardViewClicked'");
        target.cardViewTriangle = Utils.castView(view, R.id.cardViewTriangle, "field 'cardViewTriangle'", CardView.class);
        viewCardViewTriangle = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onCardViewClicked(Utils.castParam(v, "doClick", 0, "onCardViewClicked", 0, CardView.class));
            }
        });
        // The compare link calls a handler with no parameter, so no cast of the clicked view is
        // needed.
        view = Utils.findRequiredView(source, R.id.compareFace, "field 'compareFace' and method 'onCompareFaceClicked'");
        target.compareFace = Utils.castView(view, R.id.compareFace, "field 'compareFace'", TextView.class);
        viewCompareFace = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onCompareFaceClicked();
            }
        });
        // The next-step button likewise forwards to onNextStep with no argument.
        view = Utils.findRequiredView(source, R.id.btn_next_step, "field 'btnNextStep' and method 'onNextStep'");
        target.btnNextStep = Utils.castView(view, R.id.btn_next_step, "field 'btnNextStep'", Button.class);
        viewBtnNextStep = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onNextStep();
            }
        });
    }

    /**
     * Reads target into a local and clears the field before anything else, so a repeated call hits
     * the null check and throws instead of running the cleanup twice.
     */
    @Override
    public void unbind() {
        FaceShapePickerFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Sets the fragment's view fields to null, so the fragment holds no views after unbinding.
        target.imageViewSquare = null;
        target.radioBtnSquare = null;
        target.cardViewSquare = null;
        target.imageViewOvale = null;
        target.radioBtnOvale = null;
        target.cardViewOvale = null;
        target.imageViewCircle = null;
        target.radioBtnCircle = null;
        target.cardViewCircle = null;
        target.imageViewTriangle = null;
        target.radioBtnTriangle = null;
        target.cardViewTriangle = null;
        target.compareFace = null;
        target.btnNextStep = null;

        // Each listener is removed before its stored view is dropped, because the forwarding
        // listeners capture the fragment and would otherwise keep it reachable from the views.
        viewRadioBtnSquare.setOnClickListener(null);

        viewRadioBtnSquare = null;
        viewCardViewSquare.setOnClickListener(null);

        viewCardViewSquare = null;
        viewRadioBtnOvale.setOnClickListener(null);

        viewRadioBtnOvale = null;
        viewCardViewOvale.setOnClickListener(null);

        viewCardViewOvale = null;
        viewRadioBtnCircle.setOnClickListener(null);

        viewRadioBtnCircle = null;
        viewCardViewCircle.setOnClickListener(null);

        viewCardViewCircle = null;
        viewRadioBtnTriangle.setOnClickListener(null);

        viewRadioBtnTriangle = null;
        viewCardViewTriangle.setOnClickListener(null);

        viewCardViewTriangle = null;
        // Same removal for the compare link and the next-step button, the last two listeners set
        // in the constructor.
        viewCompareFace.setOnClickListener(null);

        viewCompareFace = null;
        viewBtnNextStep.setOnClickListener(null);

        viewBtnNextStep = null;
    }
}
