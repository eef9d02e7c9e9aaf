/*
 * Guards two steps of TakePhotoActivity with runtime permissions: the camera views need CAMERA
 * (request code 5), and taking a picture needs WRITE_EXTERNAL_STORAGE (request code 6). Each
 * request method runs its step directly when the permission is granted, or shows a rationale whose
 * callback asks again or gives up, or asks the system. The activity forwards results to
 * onRequestPermissionsResult, which dispatches on the request code. Camera refusals end in dismiss
 * and storage refusals end in exit, both after a denial and after a cancelled rationale.
 */
package ca.zalmerix.newlook.ui.others;

import android.Manifest;
import android.support.v4.app.ActivityCompat;

import permissions.dispatcher.PermissionRequest;
import permissions.dispatcher.PermissionUtils;

import java.lang.ref.WeakReference;

final class TakePhotoPermissions {
  private static final String [] CAMERA_PERMISSIONS = {Manifest.permission.CAMERA};
  private static final String [] STORAGE_PERMISSIONS = {Manifest.permission.WRITE_EXTERNAL_STORAGE};

  // Request code 5 is the camera permission, 6 the storage permission
  static void onRequestPermissionsResult(TakePhotoActivity target, int requestCode,
    int [] grantResults) {
    // Codes other than 5 and 6 are ignored, so another permission flow in the same activity can
    // use its own codes.
    switch (requestCode) {
      case 5:
        // verifyPermissions passes only when every entry in grantResults is granted.
        if (PermissionUtils.verifyPermissions(grantResults)) {
          target.initCameraViews();
        } else if (!PermissionUtils.shouldShowRequestPermissionRationale(target, CAMERA_PERMISSIONS)) {
          // The permission was denied with no rationale left to show, so asking again would not
          // prompt the user. The user is sent toward settings instead of the screen closing.
          target.showCameraPermissionSnackbar();
        } else {
          target.dismiss();   //  permission didn't granted
        }
        break;
      case 6:
        // A granted storage result goes straight on to the capture that was waiting for it.
        if (PermissionUtils.verifyPermissions(grantResults)) {
          target.takePicture();
        } else if (!PermissionUtils.shouldShowRequestPermissionRationale(target, STORAGE_PERMISSIONS)) {
            target.showStoragePermissionSnackbar();
        } else {
          target.exit();   //  permission didn't granted
        }
        break;
      default:
        break;
    }
  }

  /**
   * initCameraViews may run here, synchronously, or only later from the code-5 result after the
   * user answers.
   */
  static void requestCameraPermission(TakePhotoActivity target) {
    if (PermissionUtils.hasSelfPermissions(target, CAMERA_PERMISSIONS)) {
      target.initCameraViews();
      return;
    }
    if (PermissionUtils.shouldShowRequestPermissionRationale(target, CAMERA_PERMISSIONS)) {
      target.showCameraPermissionRationale(new TakePhotoCameraPermissionCallback(target));
      return;
    }
    ActivityCompat.requestPermissions(target, CAMERA_PERMISSIONS, 5);
  }

  /**
   * takePicture runs either here, when storage is already granted, or later from the code-6
   * result.
   */
  static void requestStoragePermission(TakePhotoActivity target) {
    if (PermissionUtils.hasSelfPermissions(target, STORAGE_PERMISSIONS)) {
      target.takePicture();
        return;
    }
    if (PermissionUtils.shouldShowRequestPermissionRationale(target, STORAGE_PERMISSIONS)) {
      target.showStoragePermissionRationale(new TakePhotoStoragePermissionCallback(target));
      return;
    }
    ActivityCompat.requestPermissions(target, STORAGE_PERMISSIONS, 6);
  }

  /**
   * Both callbacks hold the activity weakly and do nothing if it has been collected by the time
   * the user answers the rationale.
   */
  private static final class TakePhotoCameraPermissionCallback implements PermissionRequest {
    private final WeakReference<TakePhotoActivity> activityRef;

    private TakePhotoCameraPermissionCallback(TakePhotoActivity target) {
      activityRef = new WeakReference<>(target);
    }

    @Override public void proceed() {
      final TakePhotoActivity target = activityRef.get();
      if (target == null) return;

      // Code 5 routes the answer to the camera branch of onRequestPermissionsResult.
      ActivityCompat.requestPermissions(target, CAMERA_PERMISSIONS, 5);
    }

    @Override public void cancel() {
      final TakePhotoActivity target = activityRef.get();
      if (target == null) return;

      target.dismiss();
    }
  }

  private static final class TakePhotoStoragePermissionCallback implements PermissionRequest {
    private final WeakReference<TakePhotoActivity> activityRef;

    private TakePhotoStoragePermissionCallback(TakePhotoActivity target) {
      activityRef = new WeakReference<>(target);
    }

    @Override public void proceed() {
      final TakePhotoActivity target = activityRef.get();
      if (target == null) return;

      // Code 6 routes the answer to the storage branch of onRequestPermissionsResult.
      ActivityCompat.requestPermissions(target, STORAGE_PERMISSIONS, 6);
    }

    @Override public void cancel() {
      final TakePhotoActivity target = activityRef.get();
      if (target == null) return;

      target.exit();
    }
  }
}
