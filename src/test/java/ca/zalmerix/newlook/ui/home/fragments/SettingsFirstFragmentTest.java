/*
 * Checks the settings screen for a signed-in user: its two tabs, the push topic switches and the
 * log-out confirmation. A toggle is verified in two places: the DeviceRegistration stored under
 * the Hawk key "Device", and the count of PUT push-subscriptions requests. Log-out is checked in
 * both directions. Cancelling the dialog must send nothing. Confirming must post the disconnect,
 * empty Hawk and land on the welcome screen.
 */
package ca.zalmerix.newlook.ui.home.fragments;

import android.content.DialogInterface;
import android.os.Looper;
import android.support.design.widget.NavigationView;
import android.support.design.widget.TabLayout;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.SwitchCompat;
import android.view.View;

import com.orhanobut.hawk.Hawk;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import ca.zalmerix.newlook.AppTest;
import ca.zalmerix.newlook.R;
import ca.zalmerix.newlook.data.model.DeviceRegistration;
import ca.zalmerix.newlook.ui.authentication.AuthenticationActivity;
import ca.zalmerix.newlook.ui.home.HomeActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class SettingsFirstFragmentTest extends AppTest {

    @Test
    public void signedInTheTopicsSwitchesAreSavedOnTheServer() throws Exception {
        HomeActivity home = signIn("marie.tremblay@example.com", "Lunettes2018", HomeActivity.class);
        View settings = openSettings(home);
        TabLayout tabs = settings.findViewById(R.id.tabs);
        assertEquals("Notifications", tabs.getTabAt(0).getText().toString());
        assertEquals("About", tabs.getTabAt(1).getText().toString());
        // Inside the tabs the About page's own toolbar is hidden; the guest case in
        // SettingsSecondFragmentTest expects it visible.
        assertEquals(View.GONE, ((View) settings.findViewById(R.id.version_name).getParent())
                .findViewById(R.id.toolbar).getVisibility());
        SwitchCompat ready = settings.findViewById(R.id.switch1);
        SwitchCompat status = settings.findViewById(R.id.switch2);
        SwitchCompat exclusive = settings.findViewById(R.id.switch3);
        assertTrue(ready.isChecked());
        assertTrue(status.isChecked());
        assertFalse(exclusive.isChecked());

        exclusive.performClick();
        // Each wait reads the stored registration, so a switch counts as saved only once its
        // stored topic flips, not when the switch redraws.
        idleUntil(() -> ((DeviceRegistration) Hawk.get("Device")).getTopics().getExclusiveContent());
        ready.performClick();
        idleUntil(() -> !((DeviceRegistration) Hawk.get("Device")).getTopics().getCommandReady());

        // The untouched topic must stay on, and exactly two PUTs mean one request per toggle with
        // none for the starting state.
        assertTrue(((DeviceRegistration) Hawk.get("Device")).getTopics().getCommandStatus());
        assertEquals(2, server.requestLog().stream().filter("PUT /rest/V2/push-subscriptions -> 200"::equals).count());
    }

    @Test
    public void loggingOutAfterConfirmingClearsTheSessionAndReturnsToSignIn() throws Exception {
        HomeActivity home = signIn("marie.tremblay@example.com", "Lunettes2018", HomeActivity.class);
        View settings = openSettings(home);

        settings.findViewById(R.id.log_out_btn).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        // Draining the main looper lets anything the cancelled dialog posted run before the log is
        // read, so the missing disconnect is meaningful.
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(server.requestLog().stream().anyMatch(line -> line.startsWith("POST /rest/V2/disconnect")));
        settings.findViewById(R.id.log_out_btn).performClick();
        AlertDialog confirm = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals(home.getString(R.string.deconnect_me), confirm.getButton(DialogInterface.BUTTON_POSITIVE).getText());
        confirm.getButton(DialogInterface.BUTTON_POSITIVE).performClick();

        AuthenticationActivity auth = next(home, AuthenticationActivity.class);
        assertTrue(home.isFinishing());
        assertTrue(server.requestLog().contains("POST /rest/V2/disconnect -> 200"));
        // Zero entries means confirming log-out removes every Hawk value, the stored device
        // registration included.
        assertEquals(0, Hawk.count());
        assertEquals(View.VISIBLE, auth.findViewById(R.id.btn_welcome_signin).getVisibility());
    }

    /**
     * Opens settings through the drawer menu item, drains the main looper so the fragment
     * transaction commits, and returns the view of whatever fragment then sits in home_frame.
     */
    private static View openSettings(HomeActivity home) {
        ((NavigationView) home.findViewById(R.id.navigation_view)).getMenu().performIdentifierAction(R.id.nav_settings, 0);
        shadowOf(Looper.getMainLooper()).idle();
        return home.getSupportFragmentManager().findFragmentById(R.id.home_frame).getView();
    }
}
