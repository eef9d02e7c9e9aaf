/*
 * Starts the appointment screen for no particular appointment (the -1 argument), passing the id of
 * the store the calling Activity was opened with under the "store_passed" extra, or null when that
 * extra is absent or the context is not an Activity.
 */
package ca.zalmerix.newlook.utils.navigation;

import android.app.Activity;
import android.content.Context;

import ca.zalmerix.newlook.data.model.StoreLocation;
import ca.zalmerix.newlook.ui.appointment.AppointmentActivity;

public class AppointmentScheduler {

    // From a store's screen, that store is the one preselected.
    public static void schedule(Context context) {
        StoreLocation store = context instanceof Activity
                ? (StoreLocation) ((Activity) context).getIntent().getSerializableExtra("store_passed") : null;
        context.startActivity(AppointmentActivity.createIntent(context, -1,
                store == null ? null : String.valueOf(store.getId())));
    }
}
