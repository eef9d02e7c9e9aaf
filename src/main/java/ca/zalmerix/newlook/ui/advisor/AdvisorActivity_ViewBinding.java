/*
 * Looks up the advisor activity's views by id, stores them in its fields, and routes clicks on the
 * step label to onNextStepClicked. unbind clears every field and the click listener, and it may
 * run only once.
 */
package ca.zalmerix.newlook.ui.advisor;

import android.support.design.widget.CollapsingToolbarLayout;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import ca.zalmerix.newlook.R;

public class AdvisorActivity_ViewBinding implements Unbinder {
    private AdvisorActivity target;
    private View stepNumberView;

    public AdvisorActivity_ViewBinding(final AdvisorActivity target, View source) {
        this.target = target;

        View view;
        // ButterKnife's findRequiredView throws if the layout lacks this id, so a missing step
        // label fails at binding time.
        view = Utils.findRequiredView(source, R.id.step_number, "field 'stepNumber' and method 'onNextStepClicked'");
        target.stepNumber = Utils.castView(view, R.id.step_number, "field 'stepNumber'", TextView.class);
        // Kept so unbind can remove the listener after the target's field has been cleared.
        stepNumberView = view;
        // A debouncing listener drops rapid repeat clicks, so one tap cannot advance the steps
        // twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onNextStepClicked();
            }
        });
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.collapsingToolbar = Utils.findRequiredViewAsType(source, R.id.collapsing_toolbar, "field 'collapsingToolbar'", CollapsingToolbarLayout.class);
        target.measurementsFrame = Utils.findRequiredViewAsType(source, R.id.measurements_frame, "field 'measurementsFrame'", FrameLayout.class);
    }

    @Override
    public void unbind() {
        AdvisorActivity target = this.target;
        // A second unbind throws instead of dereferencing an already-cleared target.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.stepNumber = null;
        target.toolbar = null;
        target.collapsingToolbar = null;
        target.measurementsFrame = null;

        // Removing the listener stops a later click from calling into an unbound activity.
        stepNumberView.setOnClickListener(null);
        stepNumberView = null;
    }
}
