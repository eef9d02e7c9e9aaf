/*
 * Binds the fragment's recycler and next-step button from the inflated view and routes button
 * clicks to onNextStep through a debouncing click listener. unbind reverses every binding, and a
 * second call throws IllegalStateException.
 */
package ca.zalmerix.newlook.ui.appointment.fragments;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ca.zalmerix.newlook.R;

public class AppointmentFragment_ViewBinding implements Unbinder
{
    private AppointmentFragment target;

    private View nextStepView;

    public AppointmentFragment_ViewBinding(final AppointmentFragment target, View source)
    {
        this.target = target;

        View view;
        target.recycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recycler'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.btn_next_step, "field 'btnNextStep' and method 'onNextStep'");
        target.btnNextStep = Utils.castView(view, R.id.btn_next_step, "field 'btnNextStep'", Button.class);
        nextStepView = view;
        view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener()
        {
            @Override
            public void doClick(View clickedView)
            {
                target.onNextStep();
            }
        });
    }

    @Override
    public void unbind()
    {
        AppointmentFragment target = this.target;
        // The target is cleared before the fields, so any later unbind call fails at this check.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.recycler = null;
        target.btnNextStep = null;

        // Removing the listener drops the view's reference to the fragment held through the click
        // callback.
        nextStepView.setOnClickListener(null);
        nextStepView = null;
    }
}
