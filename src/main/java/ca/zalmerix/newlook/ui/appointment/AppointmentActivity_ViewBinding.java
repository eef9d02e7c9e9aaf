/*
 * Binds three views of an AppointmentActivity: the toolbar, the step text and the frame layout
 * used as a container. There are no click handlers, so unbind only nulls the three fields.
 */
package ca.zalmerix.newlook.ui.appointment;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ca.zalmerix.newlook.R;

public class AppointmentActivity_ViewBinding implements Unbinder {
    private AppointmentActivity target;

    /**
     * Each lookup throws if its id is missing from source or its view has a different class.
     */
    public AppointmentActivity_ViewBinding(AppointmentActivity target, View source) {
        this.target = target;

        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.stepText = Utils.findRequiredViewAsType(source, R.id.step_text, "field 'stepText'", TextView.class);
        target.appointmentFrame = Utils.findRequiredViewAsType(source, R.id.appointment_frame, "field 'appointmentFrame'", FrameLayout.class);
    }

    @Override
    public void unbind() {
        AppointmentActivity target = this.target;
        // A second unbind throws because target was already cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.toolbar = null;
        target.stepText = null;
        target.appointmentFrame = null;
    }
}
