/*
 * Captures photos with the device camera, writes each one as a JPEG into a per-account folder
 * under the public Pictures directory, and shows the saved shots as a thumbnail strip with a large
 * preview. The camera permission is requested on every start, and the shutter first asks for
 * storage permission. The package-private methods in the permissions region are never called from
 * inside this class; they are the targets of the flow started through TakePhotoPermissions. A
 * capture disables the shutter, the JPEG callback saves the bytes, and the screen swaps from the
 * live-camera layout to the gallery layout until "next photo" swaps it back and restarts the
 * preview. The surface and its CameraPreview wrapper are created once per activity, while the
 * camera itself is released in onStop and reopened when initCameraViews runs again.
 */
package ca.zalmerix.newlook.ui.others;

import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.hardware.Camera;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.Settings;
import android.support.design.widget.Snackbar;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;
import android.widget.ToggleButton;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import ca.zalmerix.newlook.R;
import ca.zalmerix.newlook.data.model.Banner;
import ca.zalmerix.newlook.di.SessionManager;
import ca.zalmerix.newlook.ui.home.adapters.ThumbnailRecyclerAdapter;
import dagger.android.AndroidInjection;
import permissions.dispatcher.PermissionRequest;

import com.bumptech.glide.Glide;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class TakePhotoActivity extends AppCompatActivity implements ThumbnailRecyclerAdapter.OnThumbnailSelectedListener {

    //region View Declarations
    @BindView(R.id.flash_camera) ImageView mFlashCameraImg;
    @BindView(R.id.toolbar) Toolbar toolbar;
    @BindView(R.id.take_picture) ToggleButton takePhotoButton;
    @BindView(R.id.linearLayoutGalery) LinearLayout mLinearLayoutGalery;
    @BindView(R.id.linearLayoutPhoto) LinearLayout mLinearLayoutPhoto;
    @BindView(R.id.recycler_thumbnails) RecyclerView mRecyclerThumbnails;
    @BindView(R.id.preview_imageview) ImageView mImageViewPreview;
    //endregion View Declarations

    SessionManager session;

    private Unbinder unbinder;
    /**
     * Created lazily by initCameraViews and then kept for the life of the activity; switchCamera
     * treats null as "camera views not ready yet".
     */
    private SurfaceView cameraPreview;
    /**
     * Wraps the surface above and owns the open Camera; null until initCameraViews, so each user
     * of it checks for null or runs only after it exists.
     */
    private CameraPreview preview;
    /**
     * Starts on the back camera and is flipped only by switchCamera; it survives releases, so
     * reopening after onStop uses the last chosen side.
     */
    private int cameraFacing = Camera.CameraInfo.CAMERA_FACING_BACK;
    /**
     * Starts off, and is reapplied each time a camera is opened because a fresh camera does not
     * keep earlier parameters.
     */
    private boolean flashOn;
    private ThumbnailRecyclerAdapter thumbnailAdapter;
    /**
     * Saved photos in capture order; each Banner's position is the list size at insertion, so the
     * positions are 0, 1, 2 and so on.
     */
    private final List<Banner> photos = new ArrayList<>();

    private void setupToolbar() {
        setSupportActionBar(toolbar);
        Drawable upArrow = ContextCompat.getDrawable(this, R.drawable.ic_arrow_back);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setHomeAsUpIndicator(upArrow);
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setTitle(R.string.take_photos);
        }
    }

    private void setupThumbnails() {
        mRecyclerThumbnails.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        thumbnailAdapter = new ThumbnailRecyclerAdapter(this, this, false);
        mRecyclerThumbnails.setAdapter(thumbnailAdapter);
    }

    private File getPhotosFolder() {
        // For a guest this gives Pictures/New Look/guest; a signed-in account gets its own
        // subfolder named after its email.
        final String folder = "New Look/".concat(session.isLoggedIn() ? session.getUser().getEmail() : "guest");
        return new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), folder);
    }

    //region Camera
    private void openCamera() {
        preview.open(cameraFacing);
        // Flash is set after opening because the newly opened camera starts with its own default
        // parameters.
        applyFlashMode();
    }

    private void applyFlashMode() {
        // There is no camera before initCameraViews or after a release; flashOn has already
        // changed by then and is applied on the next openCamera.
        Camera camera = preview == null ? null : preview.camera;
        if (camera == null) {
            return;
        }
        Camera.Parameters parameters = camera.getParameters();
        List<String> flashModes = parameters.getSupportedFlashModes();
        String flashMode = flashOn ? Camera.Parameters.FLASH_MODE_ON : Camera.Parameters.FLASH_MODE_OFF;
        // The supported list is null on devices without flash, and a mode the device lacks is
        // skipped, so setParameters only ever receives a supported value.
        if (flashModes != null && flashModes.contains(flashMode)) {
            parameters.setFlashMode(flashMode);
            camera.setParameters(parameters);
        }
    }

    private void savePicture(byte[] data) {
        File folder = getPhotosFolder();
        // The file name comes from the capture time in milliseconds, for example
        // IMG_1700000000000.jpg.
        File photo = new File(folder, "IMG_" + System.currentTimeMillis() + ".jpg");
        try {
            // The result of mkdirs is ignored; if the folder cannot be created, opening the stream
            // throws and the catch below handles it.
            folder.mkdirs();
            FileOutputStream out = new FileOutputStream(photo);
            try {
                out.write(data);
            } finally {
                // The stream is closed in finally, so the file handle is released even when the
                // write throws.
                out.close();
            }
        } catch (IOException e) {
            timber.log.Timber.e(e);
            Toast.makeText(this, R.string.something_wrong_happened, Toast.LENGTH_SHORT).show();
            takePhotoButton.setChecked(false);
            takePhotoButton.setEnabled(true);
            // After takePicture the platform camera has stopped its preview, so a failed save must
            // restart it or the screen stays frozen.
            preview.start();
            return;
        }
        // The position is taken before the add: the first photo gets 0, the second gets 1.
        photos.add(new Banner(photo.getAbsolutePath(), photos.size(), true));
        // The adapter gets a copy, so later additions to photos do not change its items behind its
        // back.
        thumbnailAdapter.setItems(new ArrayList<>(photos));
        showPhoto(photo.getAbsolutePath());
        takePhotoButton.setChecked(false);
        takePhotoButton.setEnabled(true);
        // The gallery layout stays visible and the preview stays stopped until nextPhoto is
        // clicked.
        mLinearLayoutPhoto.setVisibility(View.GONE);
        mLinearLayoutGalery.setVisibility(View.VISIBLE);
    }

    private void showPhoto(String path) {
        Glide.with(this).load(path).into(mImageViewPreview);
    }

    //endregion Camera

    //region Clicks
    @OnClick(R.id.flash_camera)
    void toggleFlash() {
        flashOn = !flashOn;
        mFlashCameraImg.setImageResource(flashOn ? R.drawable.ic_flash_on : R.drawable.ic_flash_off);
        applyFlashMode();
    }

    @OnClick(R.id.take_picture)
    void onTakingPictureClicked() {
        // Capturing always goes through the storage permission first, because the photo is written
        // to external storage.
        TakePhotoPermissions.requestStoragePermission(this);
    }

    @OnClick(R.id.switchCamera)
    void switchCamera() {
        // Before the camera views exist there is nothing to switch, and the facing is left
        // unchanged.
        if (cameraPreview == null) {
            return;
        }
        cameraFacing = cameraFacing == Camera.CameraInfo.CAMERA_FACING_BACK
                ? Camera.CameraInfo.CAMERA_FACING_FRONT : Camera.CameraInfo.CAMERA_FACING_BACK;
        // The current camera is released before the other side is opened, since the platform
        // camera allows only one open client.
        preview.release();
        openCamera();
    }

    @OnClick(R.id.next_photo_btn)
    void nextPhoto() {
        mLinearLayoutGalery.setVisibility(View.GONE);
        mLinearLayoutPhoto.setVisibility(View.VISIBLE);
        // This restarts the preview that stopped when the last picture was taken.
        preview.start();
    }

    @OnClick(R.id.done_btn)
    void done() {
        finish();
    }
    //endregion Clicks

    @Override
    public void onThumbnailSelected(Banner selectedBanner, List<Banner> selectedPhotos) {
        // Only the tapped photo is previewed; the selection list is not used here.
        showPhoto(selectedBanner.getUrl());
    }

    //region Permissions
    void initCameraViews() {
        if (cameraPreview == null) {
            cameraPreview = new SurfaceView(this);
            preview = new CameraPreview(cameraPreview);
            // The surface goes in at index 0 with a height of 0 and a weight of 1, so it sits
            // above the other children and fills the space they leave.
            mLinearLayoutPhoto.addView(cameraPreview, 0,
                    new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1f));
        }
        // The camera opens only when the preview holds none, so a repeated call keeps the camera
        // that is already open.
        if (preview.camera == null) {
            openCamera();
        }
    }

    void takePicture() {
        Camera camera = preview == null ? null : preview.camera;
        if (camera == null) {
            // The toggle was checked by the click itself, so it is unchecked again when no capture
            // can run.
            takePhotoButton.setChecked(false);
            return;
        }
        // The shutter stays disabled until savePicture re-enables it, which blocks a second
        // capture while one is in progress.
        takePhotoButton.setEnabled(false);
        // Only the JPEG callback is set; the shutter and raw callbacks are null, so data holds the
        // encoded JPEG bytes.
        camera.takePicture(null, null, (data, pictureCamera) -> savePicture(data));
    }

    void showCameraPermissionRationale(final PermissionRequest request) {
        showPermissionRationale(R.string.permission_CAMERA_title, R.string.permission_CAMERA_msg, request);
    }

    void showStoragePermissionRationale(final PermissionRequest request) {
        showPermissionRationale(R.string.permission_WRITE_EXTERNAL_STORAGE_title,
                R.string.permission_WRITE_EXTERNAL_STORAGE_msg, request);
    }

    private void showPermissionRationale(int title, int message, final PermissionRequest request) {
        // The dialog cannot be cancelled, so the pending request always ends in either proceed
        // (Allow) or cancel (Deny).
        new AlertDialog.Builder(this)
                .setCancelable(false)
                .setTitle(title)
                .setMessage(message)
                .setPositiveButton(R.string.allow, (dialog, which) -> request.proceed())
                .setNegativeButton(R.string.deny, (dialog, which) -> request.cancel())
                .show();
    }

    void showCameraPermissionSnackbar() {
        showSettingsSnackbar(R.string.permission_CAMERA_ask_again);
    }

    void showStoragePermissionSnackbar() {
        // Storage permission was refused, so no capture will follow and the checked shutter is
        // reset.
        takePhotoButton.setChecked(false);
        showSettingsSnackbar(R.string.permission_WRITE_EXTERNAL_STORAGE_ask_again);
    }

    private void showSettingsSnackbar(int message) {
        // The snackbar stays until acted on; its action opens this app's details page in system
        // settings, where the permission can be granted by hand.
        Snackbar
                .make(mLinearLayoutPhoto, getResources().getString(message), Snackbar.LENGTH_INDEFINITE)
                .setAction(getString(R.string.settings), v -> {
                    Intent intent = new Intent();
                    intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                    intent.setData(Uri.fromParts("package", getPackageName(), null));
                    startActivity(intent);
                })
                .show();
    }

    void dismiss() {
        finish();
    }

    void exit() {
        finish();
    }
    //endregion Permissions

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Injection runs before super.onCreate, which is where dagger-android expects it; this is
        // what fills session.
        AndroidInjection.inject(this);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_take_photo);
        unbinder = ButterKnife.bind(this);
        setupToolbar();
        setupThumbnails();
    }

    @Override
    protected void onStart() {
        super.onStart();
        // This runs on every start, so returning from the settings page asks for the camera
        // permission again.
        TakePhotoPermissions.requestCameraPermission(this);
    }

    @Override
    protected void onStop() {
        // The camera is given up whenever the screen is not visible; preview is null if the camera
        // views were never created.
        if (preview != null) {
            preview.release();
        }
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        unbinder.unbind();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Grant results are forwarded to TakePhotoPermissions, which decides which of the
        // permission methods here to call.
        TakePhotoPermissions.onRequestPermissionsResult(this, requestCode, grantResults);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            // The toolbar's up arrow behaves like the back button.
            onBackPressed();
        }
        return super.onOptionsItemSelected(item);
    }
}
