/*
 * Binds a StyleFramesPickerFragment to its layout: a header image, a framesType text view, and
 * four style choices (classic, sport, trendy, vintage). Each style has a radio button routed to
 * onRadioButtonClicked and a card routed to onCardViewClicked, both passing the tapped view after
 * a type check. The next-step button calls onNextStep. The nine clickable views are also held here
 * so unbind can strip their listeners after nulling the fragment's eleven view fields, and unbind
 * succeeds only once.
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
 * Lifecycle: constructed with the fragment and root view, then unbind once; no other methods.
 */
public class StyleFramesPickerFragment_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until unbind.
     */
    private StyleFramesPickerFragment target;

    /**
     * One slot per listener-bearing view: four radio buttons, four cards and the next-step button.
     */
    private View viewRadioBtnClassic;
    private View viewCardViewClassic;
    private View viewRadioBtnSport;
    private View viewCardViewSport;
    private View viewRadioBtnTrendy;
    private View viewCardViewTrendy;
    private View viewRadioBtnVintage;
    private View viewCardViewVintage;
    private View viewBtnNextStep;

    /**
     * Each required lookup throws if its id is absent or the view has the wrong class, naming the
     * field in the message, so a layout missing any of these views fails here.
     */
    public StyleFramesPickerFragment_ViewBinding(final StyleFramesPickerFragment target, View source) {
        this.target = target;

        View view;
        // Display-only views come first and get no listener.
        target.imageViewHeader = Utils.findRequiredViewAsType(source, R.id.imageViewHeader, "field 'imageViewHeader'", ImageView.class);
        // The frames_type id is bound to the field framesType as a TextView.
        target.framesType = Utils.findRequiredViewAsType(source, R.id.frames_type, "field 'framesType'", TextView.class);
        // Fetched as a plain View so it can be both cast into the field and given a listener.
        view = Utils.findRequiredView(source, R.id.radioBtnClassic, "field 'radioBtnClassic' and method 'onRadioButtonClicked'");
        target.radioBtnClassic = Utils.castView(view, R.id.radioBtnClassic, "field 'radioBtnClassic'", AppCompatRadioButton.class);
        viewRadioBtnClassic = view;
        // Debounced, so a burst of taps is delivered as one call.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // The radio button is type-checked and passed, which lets one handler serve all
                // four styles.
                target.onRadioButtonClicked(Utils.castParam(v, "doClick", 0, "onRadioButtonClicked", 0, AppCompatRadioButton.class));
            }
        });
        view = Utils.findRequiredView(source, R.id.cardViewClassic, "field 'cardViewClassic' and method 'onCardViewClicked'");
        target.cardViewClassic = Utils.castView(view, R.id.cardViewClassic, "field 'cardViewClassic'", CardView.class);
        viewCardViewClassic = view;
        // Card taps use their own handler, separate from the radio button of the same style.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onCardViewClicked(Utils.castParam(v, "doClick", 0, "onCardViewClicked", 0, CardView.class));
            }
        });
        // Sport repeats the classic pattern of radio button then card.
        view = Utils.findRequiredView(source, R.id.radioBtnSport, "field 'radioBtnSport' and method 'onRadioButtonClicked'");
        target.radioBtnSport = Utils.castView(view, R.id.radioBtnSport, "field 'radioBtnSport'", AppCompatRadioButton.class);
        viewRadioBtnSport = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onRadioButtonClicked(Utils.castParam(v, "doClick", 0, "onRadioButtonClicked", 0, AppCompatRadioButton.class));
            }
        });
        view = Utils.findRequiredView(source, R.id.cardViewSport, "field 'cardViewSport' and method 'onCardViewClicked'");
        target.cardViewSport = Utils.castView(view, R.id.cardViewSport, "field 'cardViewSport'", CardView.class);
        viewCardViewSport = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onCardViewClicked(Utils.castParam(v, "doClick", 0, "onCardViewClicked", 0, CardView.class));
            }
        });
        // Trendy repeats the same pattern.
        view = Utils.findRequiredView(source, R.id.radioBtnTrendy, "field 'radioBtnTrendy' and method 'onRadioButtonClicked'");
        target.radioBtnTrendy = Utils.castView(view, R.id.radioBtnTrendy, "field 'radioBtnTrendy'", AppCompatRadioButton.class);
        viewRadioBtnTrendy = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onRadioButtonClicked(Utils.castParam(v, "doClick", 0, "onRadioButtonClicked", 0, AppCompatRadioButton.class));
            }
        });
        view = Utils.findRequiredView(source, R.id.cardViewTrendy, "field 'cardViewTrendy' and method 'onCardViewClicked'");
        target.cardViewTrendy = Utils.castView(view, R.id.cardViewTrendy, "field 'cardViewTrendy'", CardView.class);
        viewCardViewTrendy = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onCardViewClicked(Utils.castParam(v, "doClick", 0, "onCardViewClicked", 0, CardView.class));
            }
        });
        // Vintage repeats the same pattern.
        view = Utils.findRequiredView(source, R.id.radioBtnVintage, "field 'radioBtnVintage' and method 'onRadioButtonClicked'");
        target.radioBtnVintage = Utils.castView(view, R.id.radioBtnVintage, "field 'radioBtnVintage'", AppCompatRadioButton.class);
        viewRadioBtnVintage = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onRadioButtonClicked(Utils.castParam(v, "doClick", 0, "onRadioButtonClicked", 0, AppCompatRadioButton.class));
            }
        });
        view = Utils.findRequiredView(source, R.id.cardViewVintage, "field 'cardViewVintage' and method 'onCardViewClicked'");
        target.cardViewVintage = Utils.castView(view, R.id.cardViewVintage, "field 'cardViewVintage'", CardView.class);
        viewCardViewVintage = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onCardViewClicked(Utils.castParam(v, "doClick", 0, "onCardViewClicked", 0, CardView.class));
            }
        });
        // The next-step button is bound last; its handler takes no view.
        view = Utils.findRequiredView(source, R.id.btn_next_step, "field 'btnNextStep' and method 'onNextStep'");
        target.btnNextStep = Utils.castView(view, R.id.btn_next_step, "field 'btnNextStep'", Button.class);
        viewBtnNextStep = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // Any checks before moving on are left to onNextStep in the fragment.
                target.onNextStep();
            }
        });
    }

    /**
     * Reverses the constructor's work: fields first, then listeners.
     */
    @Override
    public void unbind() {
        StyleFramesPickerFragment target = this.target;
        // A second call throws, since target was nulled by the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Dropping the reference here means this binding no longer keeps the fragment alive.
        this.target = null;

        // Every field set in the constructor is nulled, including the two display-only views.
        target.imageViewHeader = null;
        target.framesType = null;
        target.radioBtnClassic = null;
        target.cardViewClassic = null;
        target.radioBtnSport = null;
        target.cardViewSport = null;
        target.radioBtnTrendy = null;
        target.cardViewTrendy = null;
        target.radioBtnVintage = null;
        target.cardViewVintage = null;
        target.btnNextStep = null;

        // Listeners are anonymous classes that capture the fragment, so each is removed and its
        // view reference dropped.
        viewRadioBtnClassic.setOnClickListener(null);
        viewRadioBtnClassic = null;
        viewCardViewClassic.setOnClickListener(null);
        viewCardViewClassic = null;
        viewRadioBtnSport.setOnClickListener(null);
        viewRadioBtnSport = null;
        viewCardViewSport.setOnClickListener(null);
        viewCardViewSport = null;
        viewRadioBtnTrendy.setOnClickListener(null);
        viewRadioBtnTrendy = null;
        viewCardViewTrendy.setOnClickListener(null);
        viewCardViewTrendy = null;
        viewRadioBtnVintage.setOnClickListener(null);
        viewRadioBtnVintage = null;
        viewCardViewVintage.setOnClickListener(null);
        viewCardViewVintage = null;
        // The last of the nine listener views is released.
        viewBtnNextStep.setOnClickListener(null);
        viewBtnNextStep = null;
    }
}
