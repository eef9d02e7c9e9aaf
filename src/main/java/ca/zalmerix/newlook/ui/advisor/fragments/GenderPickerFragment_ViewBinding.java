/*
 * Connects GenderPickerFragment's annotated fields and click handlers to the views of its inflated
 * layout, and later undoes that wiring. The constructor finds each view in source and stores it in
 * the target's field. For each clickable view it attaches a debouncing listener that casts the
 * clicked view and calls the matching handler, and it keeps that view so unbind can remove the
 * listener. unbind can succeed only once: it clears the target's fields, detaches every listener
 * and drops the held views.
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

public class GenderPickerFragment_ViewBinding implements Unbinder {
    /**
     * Non-null while bound; unbind sets it to null and relies on that for its run-once check.
     */
    private GenderPickerFragment target;

    /**
     * These views are held only so that unbind can clear their click listeners.
     */
    private View viewRadioBtnMan;
    private View viewCardViewMan;
    private View viewRadioBtnWoman;
    private View viewCardViewWoman;
    private View viewBtnNextStep;

    public GenderPickerFragment_ViewBinding(final GenderPickerFragment target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType throws with the quoted description when the id is not in the
        // layout.
        target.imageViewMan = Utils.findRequiredViewAsType(source, R.id.imageViewMan, "field 'imageViewMan'", ImageView.class);
        // The radio button is both a field and a click source, so it is looked up once, cast for
        // the field, and the same view receives the listener.
        view = Utils.findRequiredView(source, R.id.radioBtnMan, "field 'radioBtnMan' and method 'onRadioButtonClicked'");
        target.radioBtnMan = Utils.castView(view, R.id.radioBtnMan, "field 'radioBtnMan'", AppCompatRadioButton.class);
        viewRadioBtnMan = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // castParam casts the clicked view to the handler's parameter type, here
                // AppCompatRadioButton.
                target.onRadioButtonClicked(Utils.castParam(v, "doClick", 0, "onRadioButtonClicked", 0, AppCompatRadioButton.class));
            }
        });
        view = Utils.findRequiredView(source, R.id.cardViewMan, "field 'cardViewMan' and method 'onCardViewClicked'");
        target.cardViewMan = Utils.castView(view, R.id.cardViewMan, "field 'cardViewMan'", CardView.class);
        viewCardViewMan = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // The card handler's parameter is a CardView, so the clicked view is cast to that.
                target.onCardViewClicked(Utils.castParam(v, "doClick", 0, "onCardViewClicked", 0, CardView.class));
            }
        });
        target.imageViewWoman = Utils.findRequiredViewAsType(source, R.id.imageViewWoman, "field 'imageViewWoman'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.radioBtnWoman, "field 'radioBtnWoman' and method 'onRadioButtonClicked'");
        target.radioBtnWoman = Utils.castView(view, R.id.radioBtnWoman, "field 'radioBtnWoman'", AppCompatRadioButton.class);
        viewRadioBtnWoman = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onRadioButtonClicked(Utils.castParam(v, "doClick", 0, "onRadioButtonClicked", 0, AppCompatRadioButton.class));
            }
        });
        view = Utils.findRequiredView(source, R.id.cardViewWoman, "field 'cardViewWoman' and method 'onCardViewClicked'");
        target.cardViewWoman = Utils.castView(view, R.id.cardViewWoman, "field 'cardViewWoman'", CardView.class);
        viewCardViewWoman = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onCardViewClicked(Utils.castParam(v, "doClick", 0, "onCardViewClicked", 0, CardView.class));
            }
        });
        // onNextStep takes no argument, so its listener calls it without any cast.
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
        GenderPickerFragment target = this.target;
        // A second unbind throws instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the fields stops the fragment from holding the views after unbinding.
        target.imageViewMan = null;
        target.radioBtnMan = null;
        target.cardViewMan = null;
        target.imageViewWoman = null;
        target.radioBtnWoman = null;
        target.cardViewWoman = null;
        target.btnNextStep = null;

        // Each anonymous listener captures the target, so clearing them removes the views'
        // references to the fragment.
        viewRadioBtnMan.setOnClickListener(null);
        viewRadioBtnMan = null;
        viewCardViewMan.setOnClickListener(null);
        viewCardViewMan = null;
        viewRadioBtnWoman.setOnClickListener(null);
        viewRadioBtnWoman = null;
        viewCardViewWoman.setOnClickListener(null);
        viewCardViewWoman = null;
        viewBtnNextStep.setOnClickListener(null);
        viewBtnNextStep = null;
    }
}
