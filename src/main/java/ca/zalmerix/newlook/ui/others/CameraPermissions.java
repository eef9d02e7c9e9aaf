/*
 * Gates the camera preview of ComparatorShapeActivity behind the CAMERA runtime permission.
 * requestCameraPermission does one of three things: it starts the preview at once, or it shows a
 * rationale whose callback later asks again or gives up, or it asks the system directly with
 * request code 1. The activity must forward its permission result to onRequestPermissionsResult,
 * which sends code 1 to the preview, a settings snackbar or finishing.
 */
package ca.zalmerix.newlook.ui.others;

import android.Manifest;
import android.support.v4.app.ActivityCompat;

import permissions.dispatcher.PermissionRequest;
import permissions.dispatcher.PermissionUtils;

import java.lang.ref.WeakReference;

final class CameraPermissions {
    private static final String [] CAMERA_PERMISSIONS = {Manifest.permission.CAMERA};

    /**
     * Order matters here. A granted permission returns before any rationale is shown, and the
     * rationale is shown only when the system reports an earlier denial without "don't ask again".
     */
    static void requestCameraPermission(ComparatorShapeActivity target) {
        if (PermissionUtils.hasSelfPermissions(target, CAMERA_PERMISSIONS)) {
            target.setUpPreview();
            return;
        }
        if (PermissionUtils.shouldShowRequestPermissionRationale(target, CAMERA_PERMISSIONS)) {
            target.showPermissionRationale(new ShapeCameraPermissionCallback(target));
            return;
        }
        // Request code 1 must match the case in onRequestPermissionsResult and the code used by
        // the rationale callback.
        ActivityCompat.requestPermissions(target, CAMERA_PERMISSIONS, 1);
    }

    static void onRequestPermissionsResult(ComparatorShapeActivity target, int requestCode,
                                              int [] grantResults) {
        switch (requestCode) {
            case 1:
                // A denial with no rationale left to show means further requests will not prompt
                // the user. In that case the user is pointed to settings instead of the activity
                // closing.
                if (PermissionUtils.verifyPermissions(grantResults)) {
                    target.setUpPreview();
                } else if (!PermissionUtils.shouldShowRequestPermissionRationale(target, CAMERA_PERMISSIONS)) {
                    target.showSettingsSnackbar();
                } else {
                    target.finishActivity();   //  permission didn't granted
                }
                break;
            default:
                break;
        }
    }

    private static final class ShapeCameraPermissionCallback implements PermissionRequest {
        /**
         * Held weakly so that a rationale dialog holding this callback does not keep a destroyed
         * activity alive. Each method returns silently once the activity has been collected.
         */
        private final WeakReference<ComparatorShapeActivity> activityRef;

        private ShapeCameraPermissionCallback(ComparatorShapeActivity target) {
            activityRef = new WeakReference<>(target);
        }

        @Override public void proceed() {
            final ComparatorShapeActivity target = activityRef.get();
            if (target == null) return;

            ActivityCompat.requestPermissions(target, CAMERA_PERMISSIONS, 1);
        }

        @Override public void cancel() {
            final ComparatorShapeActivity target = activityRef.get();
            if (target == null) return;

            target.finishActivity();
        }
    }
}
