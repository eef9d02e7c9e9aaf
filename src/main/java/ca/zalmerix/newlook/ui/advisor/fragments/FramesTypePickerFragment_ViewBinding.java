/*
 * Binds a FramesTypePickerFragment to its layout. The layout has one header image and two choices,
 * sun and optical, and each choice appears as both a radio button and a card. Radio buttons
 * forward taps to onRadioButtonClicked and cards to onCardViewClicked, each passing the tapped
 * view after a type check. The next-step button calls onNextStep. unbind nulls the fragment's six
 * view fields and then removes the five listeners through the views kept in this object.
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
 * Set by the constructor and cleared by unbind; null afterwards marks the binding as spent.
 */
public class FramesTypePickerFragment_ViewBinding implements Unbinder {
    private FramesTypePickerFragment target;

    /**
     * References to the five clickable views, kept only so their listeners can be removed in
     * unbind.
     */
    private View viewRadioBtnSun;
    private View viewCardViewSun;
    private View viewRadioBtnOptical;
    private View viewCardViewOptical;
    private View viewBtnNextStep;

    /**
     * Any missing id or mismatched view type throws during construction, with a message naming the
     * field.
     */
    public FramesTypePickerFragment_ViewBinding(final FramesTypePickerFragment target, View source) {
        this.target = target;

        View view;
        // The header image is display-only, so it gets no listener.
        target.imageViewHeader = Utils.findRequiredViewAsType(source, R.id.imageViewHeader, "field 'imageViewHeader'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.radioBtnSun, "field 'radioBtnSun' and method 'onRadioButtonClicked'");
        target.radioBtnSun = Utils.castView(view, R.id.radioBtnSun, "field 'radioBtnSun'", AppCompatRadioButton.class);
        viewRadioBtnSun = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // Both radio buttons share this handler; the passed AppCompatRadioButton tells
                // which one was tapped.
                target.onRadioButtonClicked(Utils.castParam(v, "doClick", 0, "onRadioButtonClicked", 0, AppCompatRadioButton.class));
            }
        });
        view = Utils.findRequiredView(source, R.id.cardViewSun, "field 'cardViewSun' and method 'onCardViewClicked'");
        target.cardViewSun = Utils.castView(view, R.id.cardViewSun, "field 'cardViewSun'", CardView.class);
        viewCardViewSun = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // Both cards share this handler and receive the tapped CardView.
                target.onCardViewClicked(Utils.castParam(v, "doClick", 0, "onCardViewClicked", 0, CardView.class));
            }
        });
        // Same pattern for the optical choice.
        view = Utils.findRequiredView(source, R.id.radioBtnOptical, "field 'radioBtnOptical' and method 'onRadioButtonClicked'");
        target.radioBtnOptical = Utils.castView(view, R.id.radioBtnOptical, "field 'radioBtnOptical'", AppCompatRadioButton.class);
        viewRadioBtnOptical = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onRadioButtonClicked(Utils.castParam(v, "doClick", 0, "onRadioButtonClicked", 0, AppCompatRadioButton.class));
            }
        });
        view = Utils.findRequiredView(source, R.id.cardViewOptical, "field 'cardViewOptical' and method 'onCardViewClicked'");
        target.cardViewOptical = Utils.castView(view, R.id.cardViewOptical, "field 'cardViewOptical'", CardView.class);
        viewCardViewOptical = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onCardViewClicked(Utils.castParam(v, "doClick", 0, "onCardViewClicked", 0, CardView.class));
            }
        });
        // The same btn_next_step id and onNextStep handler are used by the other picker bindings.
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

    @Override
    public void unbind() {
        FramesTypePickerFragment target = this.target;
        // Throws on a second call, so the owner must unbind exactly once.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Fields are nulled before listeners are removed; removal goes through this object's own
        // references, so the order is not a problem.
        target.imageViewHeader = null;
        target.radioBtnSun = null;
        target.cardViewSun = null;
        target.radioBtnOptical = null;
        target.cardViewOptical = null;
        target.btnNextStep = null;

        // Detaching each listener drops its reference to the fragment.
        viewRadioBtnSun.setOnClickListener(null);
        viewRadioBtnSun = null;
        viewCardViewSun.setOnClickListener(null);
        viewCardViewSun = null;
        viewRadioBtnOptical.setOnClickListener(null);
        viewRadioBtnOptical = null;
        viewCardViewOptical.setOnClickListener(null);
        viewCardViewOptical = null;
        viewBtnNextStep.setOnClickListener(null);
        viewBtnNextStep = null;
    }
}
