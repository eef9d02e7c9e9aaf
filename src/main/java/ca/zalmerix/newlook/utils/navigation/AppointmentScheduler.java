package ca.zalmerix.newlook.utils.navigation;

import android.content.Context;

import ca.zalmerix.newlook.ui.appointment.AppointmentActivity;

public class AppointmentScheduler {

    public static void schedule(Context context) {
        context.startActivity(AppointmentActivity.createIntent(context, -1, null));
    }
}
