/*
 * Tests the photo gallery screen of the home activity, using files written straight into the
 * public pictures folder. Photos are empty files whose last-modified time sets their order, newest
 * first. The tests walk through the preview, the selection mode toggled by the action_galery menu
 * item, sharing and deleting selected photos, the toolbar icon after a deletion, and the empty
 * state for a guest. openPhotos switches screens through the navigation menu and returns the
 * fragment view that each test reads.
 */
package ca.zalmerix.newlook.ui.home.fragments;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.support.design.widget.NavigationView;
import android.support.v4.view.GravityCompat;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.View;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.time.Duration;
import java.util.List;

import ca.zalmerix.newlook.AppTest;
import ca.zalmerix.newlook.R;
import ca.zalmerix.newlook.ui.authentication.AuthenticationActivity;
import ca.zalmerix.newlook.ui.home.HomeActivity;
import ca.zalmerix.newlook.ui.others.PhotoPreviewActivity;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class MyPhotosFragmentTest extends AppTest {

    @Before
    public void publicDirectoriesOnExternalStorage() {
        // Points the public directory at the external storage root before each test, so the folder
        // built below resolves to a writable path that the app reads as well.
        ShadowEnvironment.setExternalStoragePublicDirectory(Environment.getExternalStorageDirectory().toPath());
    }

    @Test
    public void photosShowNewestFirstAndSelectedOnesAreSharedAndDeleted() throws Exception {
        HomeActivity home = signIn("marie.tremblay@example.com", "Lunettes2018", HomeActivity.class);
        // Photos are kept per account, in a subfolder named after the signed-in email.
        File folder = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES),
                "New Look/marie.tremblay@example.com");
        // Times of 1000000, 2000000 and 3000000 ms set the order: IMG_3 is the newest and shows
        // first, while IMG_1 shows last.
        File oldest = photo(folder, "IMG_1.jpg", 1000000);
        photo(folder, "IMG_2.jpg", 2000000);
        File newest = photo(folder, "IMG_3.jpg", 3000000);
        View photos = openPhotos(home);
        RecyclerView grid = photos.findViewById(R.id.content_galery_recycler);
        assertEquals(3, grid.getAdapter().getItemCount());

        // The first cell is the newest photo. Outside selection mode a click opens the preview at
        // index 0 of a pager holding all three photos.
        grid.getChildAt(0).performClick();
        PhotoPreviewActivity preview = next(home, PhotoPreviewActivity.class);
        ViewPager pager = preview.findViewById(R.id.photo_pager);
        assertEquals(newest.getAbsolutePath(), preview.getIntent().getStringExtra("photo_path"));
        assertEquals(0, pager.getCurrentItem());
        assertEquals(3, pager.getAdapter().getCount());

        // Enters selection mode. From here, the clicks on cells 0 and 2 count as a selection of
        // two.
        shadowOf(home).clickMenuItem(R.id.action_galery);
        grid.getChildAt(0).performClick();
        grid.getChildAt(2).performClick();
        // Runs queued main-thread work so the menu title shows the selection count.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("2 photos selected", shadowOf(home).getOptionsMenu().findItem(R.id.action_galery).getTitle());
        shadowOf(home).clickMenuItem(R.id.action_share);
        // The share goes through a chooser whose inner intent sits in EXTRA_INTENT. The URIs use
        // the app's provider authority and keep grid order, so cell 0 gives the newest file and
        // cell 2 the oldest.
        Intent share = shadowOf(home).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND_MULTIPLE, share.getAction());
        List<Uri> shared = share.getParcelableArrayListExtra(Intent.EXTRA_STREAM);
        assertEquals(2, shared.size());
        assertEquals("ca.zalmerix.newlook.provider", shared.get(0).getAuthority());
        assertEquals(newest.getName(), shared.get(0).getLastPathSegment());
        assertEquals(oldest.getName(), shared.get(1).getLastPathSegment());

        // Delete asks for confirmation. The positive button removes both selected files, leaving
        // only IMG_2 on disk and one cell in the grid.
        shadowOf(home).clickMenuItem(R.id.action_delete);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertArrayEquals(new String[]{"IMG_2.jpg"}, folder.list());
        assertEquals(1, grid.getAdapter().getItemCount());
    }

    @Test
    public void afterADeletionNothingStaysSelectedAndTheMenuIconOpensTheDrawerAgain() throws Exception {
        HomeActivity home = signIn("marie.tremblay@example.com", "Lunettes2018", HomeActivity.class);
        File folder = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES),
                "New Look/marie.tremblay@example.com");
        photo(folder, "IMG_1.jpg", 1000000);
        photo(folder, "IMG_2.jpg", 2000000);
        View photos = openPhotos(home);
        RecyclerView grid = photos.findViewById(R.id.content_galery_recycler);
        // Selects and deletes one photo as in the first test, to reach the state right after a
        // deletion.
        shadowOf(home).clickMenuItem(R.id.action_galery);
        grid.getChildAt(0).performClick();
        shadowOf(home).clickMenuItem(R.id.action_delete);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        // Toggling selection again with one photo left must leave the selection item hidden, and
        // share must start no activity, so nothing stays selected.
        shadowOf(home).clickMenuItem(R.id.action_galery);
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(shadowOf(home).getOptionsMenu().findItem(R.id.action_galery).isVisible());
        shadowOf(home).clickMenuItem(R.id.action_share);
        assertNull(shadowOf(home).getNextStartedActivity());

        // Reads the toolbar's navigation button from the support Toolbar's private field
        // mNavButtonView. After two clicks on it, the drawer must end open.
        View menuIcon = ReflectionHelpers.getField((Toolbar) photos.findViewById(R.id.toolbar), "mNavButtonView");
        click(menuIcon);
        click(menuIcon);
        DrawerLayout drawer = home.findViewById(R.id.drawer_layout);
        // The drawer slides in over the next frames.
        for (int frame = 0; frame < 60; frame++) {
            // Sixty steps of 16 ms move the clock on by about a second. computeScroll is called at
            // each step to move the drawer's slide forward.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
            drawer.computeScroll();
        }
        assertTrue(drawer.isDrawerOpen(GravityCompat.START));
    }

    @Test
    public void aGuestWithoutPhotosSeesTheEmptyState() throws Exception {
        // A guest starts from the welcome screen rather than signing in.
        AuthenticationActivity welcome = launch(AuthenticationActivity.class,
                AuthenticationActivity.createIntent(RuntimeEnvironment.getApplication()));
        welcome.findViewById(R.id.btn_welcome_guest).performClick();
        HomeActivity home = next(welcome, HomeActivity.class);
        // The photo goes into a signed-in account's folder, yet the guest screen must still show
        // the empty state, with the selection item hidden and the add button visible.
        photo(new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES),
                "New Look/marie.tremblay@example.com"), "IMG_1.jpg", 1000000);

        View photos = openPhotos(home);

        assertEquals(View.VISIBLE, photos.findViewById(R.id.empty_list).getVisibility());
        assertEquals(home.getString(R.string.empty_photos_description_title),
                ((TextView) photos.findViewById(R.id.empty_description_title)).getText().toString());
        Menu menu = shadowOf(home).getOptionsMenu();
        assertFalse(menu.findItem(R.id.action_galery).isVisible());
        assertEquals(View.VISIBLE, photos.findViewById(R.id.fab).getVisibility());
    }

    /**
     * Runs pending main-thread work after the menu action so the fragment switch completes, then
     * returns the view of whatever fragment now sits in home_frame.
     */
    public static View openPhotos(HomeActivity home) {
        ((NavigationView) home.findViewById(R.id.navigation_view)).getMenu().performIdentifierAction(R.id.nav_photos, 0);
        shadowOf(Looper.getMainLooper()).idle();
        return home.getSupportFragmentManager().findFragmentById(R.id.home_frame).getView();
    }

    /**
     * Creates an empty file with the given last-modified time in milliseconds. If a file of that
     * name already exists, it is kept and only its time is reset.
     */
    private static File photo(File folder, String name, long time) throws Exception {
        folder.mkdirs();
        File photo = new File(folder, name);
        photo.createNewFile();
        photo.setLastModified(time);
        return photo;
    }
}
