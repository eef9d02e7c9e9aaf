/*
 * Lets the user pick one of four face shapes over a live front-camera preview and returns the
 * choice to the caller. Each shape button shows its outline over the preview, records a number
 * from 1 to 4 and enables Done. Done returns RESULT_OK with that number in the shapeNbr extra. The
 * camera is requested in onStart through CameraPermissions, which also receives the permission
 * result, and released in onStop, so each return to the screen asks again and reopens it.
 * setUpPreview, the rationale dialog, the settings snackbar and finishActivity are package-private
 * and not called within this class.
 */
package ca.zalmerix.newlook.ui.others;

import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.hardware.Camera;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.support.design.widget.Snackbar;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.view.SurfaceView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import ca.zalmerix.newlook.R;
import permissions.dispatcher.PermissionRequest;

public class ComparatorShapeActivity extends AppCompatActivity {

    //region View Declarations
    @BindView(R.id.toolbar) Toolbar toolbar;
    @BindView(R.id.camera_preview) SurfaceView cameraPreview;
    @BindView(R.id.shape_overlay) ImageView shapeOverlay;
    @BindView(R.id.shape_done) Button shapeDone;
    //endregion View Declarations

    private Unbinder unbinder;
    /**
     * Created in onCreate once the views are bound; it holds the camera from setUpPreview until
     * onStop.
     */
    private CameraPreview preview;
    /**
     * Stays 0 until a shape is tapped.
     */
    private int shapeNbr;

    private void setupToolbar() {
        setSupportActionBar(toolbar);
        Drawable upArrow = ContextCompat.getDrawable(this, R.drawable.ic_arrow_back);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setHomeAsUpIndicator(upArrow);
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowTitleEnabled(false);
        }
    }

    //region Camera
    void setUpPreview() {
        // Opens a camera only when none is held, so a repeat call keeps the current camera instead
        // of opening a second one.
        if (preview.camera == null) {
            preview.open(Camera.CameraInfo.CAMERA_FACING_FRONT);
        }
    }
    //endregion Camera

    //region Permissions
    void showPermissionRationale(final PermissionRequest request) {
        // The dialog cannot be cancelled, so the request always ends through one of its two
        // buttons: proceed or cancel.
        new AlertDialog.Builder(this)
                .setCancelable(false)
                .setTitle(R.string.permission_CAMERA_title)
                .setMessage(R.string.permission_CAMERA_compare_msg)
                .setPositiveButton(R.string.allow, (dialog, which) -> request.proceed())
                .setNegativeButton(R.string.deny, (dialog, which) -> request.cancel())
                .show();
    }

    void showSettingsSnackbar() {
        // Stays up until the user acts. The action opens this app's system details page, where the
        // permission can be turned on by hand.
        Snackbar
                .make(cameraPreview, getResources().getString(R.string.permission_CAMERA_ask_again),
                        Snackbar.LENGTH_INDEFINITE)
                .setAction(getString(R.string.settings), v -> {
                    Intent intent = new Intent();
                    intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                    intent.setData(Uri.fromParts("package", getPackageName(), null));
                    startActivity(intent);
                })
                .show();
    }

    void finishActivity() {
        // Tells the caller that no shape was chosen.
        setResult(RESULT_CANCELED);
        finish();
    }
    //endregion Permissions

    @OnClick({R.id.shape_square, R.id.shape_oval, R.id.shape_round, R.id.shape_triangle})
    void onShapeClicked(View view) {
        switch (view.getId()) {
            case R.id.shape_square:
                shapeNbr = 1;
                shapeOverlay.setImageResource(R.drawable.comparator_square);
                break;
            case R.id.shape_oval:
                shapeNbr = 2;
                shapeOverlay.setImageResource(R.drawable.comparator_oval);
                break;
            case R.id.shape_round:
                shapeNbr = 3;
                shapeOverlay.setImageResource(R.drawable.comparator_round);
                break;
            case R.id.shape_triangle:
                shapeNbr = 4;
                shapeOverlay.setImageResource(R.drawable.comparator_triangle);
                break;
        }
        shapeDone.setEnabled(true);
    }

    @OnClick(R.id.shape_done)
    void onDoneClicked() {
        Intent data = new Intent();
        data.putExtra("shapeNbr", shapeNbr);
        setResult(RESULT_OK, data);
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_comparator_shape);
        unbinder = ButterKnife.bind(this);
        setupToolbar();
        // Must come after bind, because the preview needs the bound SurfaceView.
        preview = new CameraPreview(cameraPreview);
    }

    @Override
    protected void onStart() {
        super.onStart();
        CameraPermissions.requestCameraPermission(this);
    }

    @Override
    protected void onStop() {
        // Releasing here, before super.onStop, means the camera is not held while the screen is
        // hidden. setUpPreview reopens it after the next permission check.
        preview.release();
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unbinding after super.onDestroy clears the view fields and the click listeners.
        unbinder.unbind();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Forwards the grant result so CameraPermissions can continue the flow it started in
        // onStart.
        CameraPermissions.onRequestPermissionsResult(this, requestCode, grantResults);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            // The up arrow acts like back, and the call still falls through to super.
            onBackPressed();
        }
        return super.onOptionsItemSelected(item);
    }
}
