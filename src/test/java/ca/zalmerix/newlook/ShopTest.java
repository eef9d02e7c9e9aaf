/*
 * Gives shopping tests helpers that bring the app to its home screen, signed in or as a guest, and
 * then drive it as a user would. signedInHome and guestHome run the services the sign-in started
 * and wait on keys in Hawk storage. A test therefore starts only after the sync has stored what
 * the home screen reads. The list helpers scroll each row into place before reading it, because a
 * RecyclerView only lays out rows near its visible area. Each step idles the main looper so posted
 * work lands before the next check. searches counts search requests in the shared server log.
 */
package ca.zalmerix.newlook;

import android.app.Activity;
import android.content.DialogInterface;
import android.os.Looper;
import android.support.design.widget.NavigationView;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.orhanobut.hawk.Hawk;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowInstrumentation;

import java.util.ArrayList;
import java.util.List;

import ca.zalmerix.newlook.ui.authentication.AuthenticationActivity;
import ca.zalmerix.newlook.ui.home.HomeActivity;

import static org.robolectric.Shadows.shadowOf;

/**
 * Base of the shopping job tests: Marie signed in, or a guest, on the home screen after the data sync the app starts
 * (run as the host runs started services), and the user's gestures on lists, drawers and dialogs.
 */
public abstract class ShopTest extends AppTest {

    protected static HomeActivity signedInHome() throws Exception {
        HomeActivity home = signIn("marie.tremblay@example.com", "Lunettes2018", HomeActivity.class);
        runStartedServices();
        // Returns only once both the wish list and the filter keys are stored, so tests that look
        // at stars or filters see synced data.
        idleUntil(() -> Hawk.contains("userWishList") && Hawk.contains("filter_key"));
        return home;
    }

    protected static HomeActivity guestHome() throws Exception {
        AuthenticationActivity welcome = launch(AuthenticationActivity.class,
                AuthenticationActivity.createIntent(RuntimeEnvironment.getApplication()));
        click(welcome.findViewById(R.id.btn_welcome_guest));
        runStartedServices();
        // A guest has no profile or wish list to sync, so this waits on the lookbook key alone
        // before taking the home screen the welcome screen started.
        idleUntil(() -> Hawk.contains("lookbook_key"));
        return next(welcome, HomeActivity.class);
    }

    protected static void open(HomeActivity home, int drawerItem) {
        ((NavigationView) home.findViewById(R.id.navigation_view)).getMenu().performIdentifierAction(drawerItem, 0);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The screen shows again after the one it started finished: it pauses and resumes as the host does. */
    protected static void back(Activity activity) {
        // Pause comes before resume, as when a started screen covered this one, so whatever the
        // screen does on resume runs as it would on a device.
        ShadowInstrumentation.getInstrumentation().callActivityOnPause(activity);
        ShadowInstrumentation.getInstrumentation().callActivityOnResume(activity);
        shadowOf(Looper.getMainLooper()).idle();
    }

    protected static void answerDialog(int button) {
        // Acts on the newest dialog only; the cast fails if that dialog is not an AppCompat
        // AlertDialog.
        click(((AlertDialog) ShadowDialog.getLatestDialog()).getButton(button));
    }

    protected static void confirmDialog() {
        answerDialog(DialogInterface.BUTTON_POSITIVE);
    }

    /** The list of a Shopping tab, once it shows products. */
    protected static RecyclerView shopTab(HomeActivity home, int section) throws Exception {
        ((TabLayout) home.findViewById(R.id.tabs)).getTabAt(section).select();
        // The tab fragments are children of the fragment in home_frame, so they are searched in
        // that fragment's child manager.
        Fragment shopping = home.getSupportFragmentManager().findFragmentById(R.id.home_frame);
        // A one-slot array lets the lambda hand the found list out, since a lambda cannot assign a
        // local variable.
        RecyclerView[] list = new RecyclerView[1];
        idleUntil(() -> {
            for (Fragment tab : shopping.getChildFragmentManager().getFragments()) {
                // Only a tab whose view exists has been created, so tabs that were never shown are
                // passed over.
                if (tab.getArguments().getInt("section_number") == section && tab.getView() != null) {
                    list[0] = tab.getView().findViewById(R.id.recycler_home);
                }
            }
            // More than one item is required, so a list showing one item or none keeps the wait
            // going.
            return list[0] != null && list[0].getAdapter().getItemCount() > 1;
        });
        return list[0];
    }

    /** The product names a list shows, from its first row to its last. */
    protected static List<String> names(RecyclerView list) {
        List<String> names = new ArrayList<>();
        for (int position = 0; position < list.getAdapter().getItemCount(); position++) {
            // Rows without a product_name view are skipped, so the result can hold fewer names
            // than the adapter has items.
            TextView name = rowAt(list, position).findViewById(R.id.product_name);
            if (name != null) {
                names.add(name.getText().toString());
            }
        }
        // Puts the list back at the top so a later lookup starts from the first row.
        list.scrollToPosition(0);
        shadowOf(Looper.getMainLooper()).idle();
        return names;
    }

    protected static View row(RecyclerView list, String name) {
        // Checks rows in adapter order and returns the first whose product name equals the text
        // exactly; if no row matches, the test fails.
        for (int position = 0; position < list.getAdapter().getItemCount(); position++) {
            View row = rowAt(list, position);
            TextView text = row.findViewById(R.id.product_name);
            if (text != null && text.getText().toString().equals(name)) {
                return row;
            }
        }
        throw new AssertionError("no row " + name);
    }

    /** The first view of a list's rows that shows the text. */
    protected static TextView view(RecyclerView list, String text) {
        for (int position = 0; position < list.getAdapter().getItemCount(); position++) {
            List<View> found = new ArrayList<>();
            // Only visible views of each row are searched, and each row is scrolled into place
            // first.
            UserSteps.find(rowAt(list, position), text, found);
            if (!found.isEmpty()) {
                return (TextView) found.get(0);
            }
        }
        throw new AssertionError("no view " + text);
    }

    protected static View rowAt(RecyclerView list, int position) {
        // findViewByPosition only returns a row that is laid out, so the list scrolls to it and
        // idles first; otherwise an off-screen position gives null.
        list.scrollToPosition(position);
        shadowOf(Looper.getMainLooper()).idle();
        return list.getLayoutManager().findViewByPosition(position);
    }

    protected static boolean starred(View row) {
        ImageView star = row.findViewById(R.id.product_wishlist);
        // Compares the resource the star drawable was created from, as Robolectric records it,
        // with the filled star; any other resource counts as not starred.
        return shadowOf(star.getDrawable()).getCreatedFromResId() == R.drawable.ic_star_fill;
    }

    /** Scrolls a list down as far as it goes, as a user's swipe does. */
    protected static void scrollDown(RecyclerView list) {
        // RecyclerView stops the large distance at the end of its content, so one call reaches the
        // bottom; idling then runs work the scroll posted.
        list.scrollBy(0, 100000);
        shadowOf(Looper.getMainLooper()).idle();
    }

    protected static int searches() {
        int count = 0;
        // Reads the whole log on each call, so the count covers every search request logged so
        // far, not just those of the latest step.
        for (String request : server.requestLog()) {
            if (request.startsWith("POST /1/indexes/")) {
                count++;
            }
        }
        return count;
    }
}
