package ca.zalmerix.newlook.ui.others;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.hardware.Camera;
import android.os.Environment;
import android.os.Looper;
import android.provider.Settings;
import android.support.v7.widget.RecyclerView;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ToggleButton;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowCamera;
import org.robolectric.shadows.ShadowPackageManager;

import java.io.File;
import java.util.Arrays;

import ca.zalmerix.newlook.AppTest;
import ca.zalmerix.newlook.R;
import ca.zalmerix.newlook.ui.authentication.AuthenticationActivity;
import ca.zalmerix.newlook.ui.home.HomeActivity;
import ca.zalmerix.newlook.ui.home.fragments.MyPhotosFragmentTest;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Tests the photo screen with two fake cameras: id 0 faces back and id 1 faces front. The screen
 * is opened from the home's photos tab, and the user's part is played directly. That means
 * answering the permission request the activity started as an intent, and running the preview
 * surface callbacks. The tests check that the camera permission is asked for first and storage
 * only on capture. They also check that a photo lands under Pictures/New Look in the user's or the
 * guest's folder, and how a refused camera leads to a rationale dialog and then to a snackbar that
 * opens the app's settings.
 */
public class TakePhotoActivityTest extends AppTest {

    @Before
    public void backAndFrontCameras() {
        // Clearing first means only the two cameras added here exist, whatever an earlier test
        // registered.
        ShadowCamera.clearCameraInfo();
        camera(0, Camera.CameraInfo.CAMERA_FACING_BACK, 90);
        camera(1, Camera.CameraInfo.CAMERA_FACING_FRONT, 270);
    }

    @Test
    public void aPhotoTakenIsSavedInTheUsersFolderAndPreviewed() throws Exception {
        HomeActivity home = signIn("marie.tremblay@example.com", "Lunettes2018", HomeActivity.class);
        TakePhotoActivity take = takePhotos(home);

        // Opening the screen asks for the camera permission alone.
        assertArrayEquals(new String[]{Manifest.permission.CAMERA}, answerPermissions(take, true));
        surfaceCreated(take);
        // Once the surface exists the back camera, id 0, is opened by default.
        assertEquals(0, ShadowCamera.getLastOpenedCameraId());
        take.findViewById(R.id.take_picture).performClick();
        // The storage permission is asked only when a picture is taken, not when the screen opens.
        assertArrayEquals(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, answerPermissions(take, true));
        shadowOf(Looper.getMainLooper()).idle();

        File folder = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES),
                "New Look/marie.tremblay@example.com");
        // Exactly one file is written, in a folder named after the signed-in user's email.
        assertEquals(1, folder.list().length);
        assertEquals(View.VISIBLE, take.findViewById(R.id.linearLayoutGalery).getVisibility());
        assertEquals(1, ((RecyclerView) take.findViewById(R.id.recycler_thumbnails)).getAdapter().getItemCount());
        take.findViewById(R.id.next_photo_btn).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.VISIBLE, take.findViewById(R.id.linearLayoutPhoto).getVisibility());
        take.findViewById(R.id.done_btn).performClick();
        assertTrue(take.isFinishing());
    }

    @Test
    public void aRefusedCameraClosesTheScreenThenAsksWithReasonsThenPointsToTheSettings() throws Exception {
        HomeActivity home = guestHome();
        ShadowPackageManager permissions = shadowOf(home.getPackageManager());
        TakePhotoActivity first = takePhotos(home);
        // With the rationale flag set, the first refusal closes the screen instead of showing
        // anything.
        permissions.setShouldShowRequestPermissionRationale(Manifest.permission.CAMERA, true);
        answerPermissions(first, false);
        assertTrue(first.isFinishing());

        TakePhotoActivity second = takePhotos(home);
        AlertDialog reasons = ShadowAlertDialog.getLatestAlertDialog();
        // The second opening shows the rationale dialog before asking; its positive button sends
        // the request again.
        assertEquals(second.getString(R.string.permission_CAMERA_msg), shadowOf(reasons).getMessage().toString());
        reasons.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Clearing the rationale flag before the second refusal makes the activity show the
        // snackbar instead of closing.
        permissions.setShouldShowRequestPermissionRationale(Manifest.permission.CAMERA, false);
        answerPermissions(second, false);
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(second.isFinishing());
        assertEquals(second.getString(R.string.permission_CAMERA_ask_again),
                ((TextView) second.findViewById(R.id.snackbar_text)).getText().toString());
        second.findViewById(R.id.snackbar_action).performClick();
        Intent settings = shadowOf(second).getNextStartedActivity();
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, settings.getAction());
        // The snackbar action opens this app's details page in the system settings.
        assertEquals("package:ca.zalmerix.newlook", settings.getDataString());
    }

    @Test
    public void switchingCamerasOpensTheFrontOneAndAGuestsPhotoGoesToTheGuestFolder() throws Exception {
        // Granting both permissions up front means no request is made, so no answer is needed.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
        TakePhotoActivity take = takePhotos(guestHome());
        surfaceCreated(take);

        take.findViewById(R.id.switchCamera).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The switch opens the front camera, id 1.
        assertEquals(1, ShadowCamera.getLastOpenedCameraId());
        take.findViewById(R.id.take_picture).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        // After the capture the shutter toggle is unchecked again.
        assertFalse(((ToggleButton) take.findViewById(R.id.take_picture)).isChecked());
        // A guest's photo goes to the "guest" folder rather than an email folder.
        assertEquals(1, new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES),
                "New Look/guest").list().length);
    }

    private static HomeActivity guestHome() throws Exception {
        AuthenticationActivity welcome = launch(AuthenticationActivity.class,
                AuthenticationActivity.createIntent(RuntimeEnvironment.getApplication()));
        welcome.findViewById(R.id.btn_welcome_guest).performClick();
        // The welcome screen's guest button leads to the home activity without signing in.
        return next(welcome, HomeActivity.class);
    }

    private static TakePhotoActivity takePhotos(HomeActivity home) throws Exception {
        // The floating button on the photos tab starts the camera screen.
        MyPhotosFragmentTest.openPhotos(home).findViewById(R.id.fab).performClick();
        return next(home, TakePhotoActivity.class);
    }

    private static void camera(int id, int facing, int orientation) {
        Camera.CameraInfo info = new Camera.CameraInfo();
        // The orientation is stored with the facing, so each fake camera reports the rotation
        // given in the @Before method.
        info.facing = facing;
        info.orientation = orientation;
        ShadowCamera.addCameraInfo(id, info);
    }

    /** The system's part: the surface of the camera preview is ready. */
    private static void surfaceCreated(Activity activity) {
        // The preview surface is taken to be the first child of the photo layout.
        SurfaceView preview = (SurfaceView) ((LinearLayout) activity.findViewById(R.id.linearLayoutPhoto)).getChildAt(0);
        // The fake holder does not create a surface by itself, so each registered callback is told
        // directly, as the system would do.
        for (SurfaceHolder.Callback callback : shadowOf(preview).getFakeSurfaceHolder().getCallbacks()) {
            callback.surfaceCreated(preview.getHolder());
        }
    }

    /** The system's part: the user answers the permission request the activity made; returns what was asked. */
    private static String[] answerPermissions(Activity activity, boolean granted) {
        ShadowActivity.IntentForResult request;
        // Other activities started for a result are skipped until the permission request intent is
        // found.
        do {
            request = shadowOf(activity).getNextStartedActivityForResult();
        } while (!"android.content.pm.action.REQUEST_PERMISSIONS".equals(request.intent.getAction()));
        String[] names = request.intent.getStringArrayExtra("android.content.pm.extra.REQUEST_PERMISSIONS_NAMES");
        // One result per permission asked, all granted or all denied.
        int[] results = new int[names.length];
        Arrays.fill(results, granted ? PackageManager.PERMISSION_GRANTED : PackageManager.PERMISSION_DENIED);
        if (granted) {
            // Granting in the application as well means later permission checks see the
            // permissions as held.
            shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(names);
        }
        // The answer goes back as the result of that same request intent, carrying the names and
        // the result codes in the extras used for permission requests.
        shadowOf(activity).receiveResult(request.intent, Activity.RESULT_OK, new Intent()
                .putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_NAMES", names)
                .putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_RESULTS", results));
        return names;
    }
}
