/*
 * Runs the fine location permission flow for StoresFragment with the PermissionsDispatcher
 * helpers. requestLocationPermission either calls requestLocation at once, shows a rationale
 * dialog, or asks the system directly with request code 4. The fragment must forward the system
 * result to handlePermissionResult, which ignores other codes and routes grant or denial back to
 * the fragment. The rationale dialog gets a callback that holds the fragment only weakly.
 */
package ca.zalmerix.newlook.ui.home.fragments;

import permissions.dispatcher.PermissionRequest;
import permissions.dispatcher.PermissionUtils;

import java.lang.ref.WeakReference;

final class StoresFragmentPermissions {
  private static final String[] LOCATION_PERMISSIONS = {"android.permission.ACCESS_FINE_LOCATION"};

  static void requestLocationPermission(StoresFragment target) {
    if (PermissionUtils.hasSelfPermissions(target.getActivity(), LOCATION_PERMISSIONS)) {
      // Permission already granted
      target.requestLocation();
    } else {
      // Permission is not granted, we should request the permission

      if (PermissionUtils.shouldShowRequestPermissionRationale(target,
          LOCATION_PERMISSIONS)) {
        // Explain why the permission is needed before asking again
        target.showPermissionDialog(new LocationPermissionCallback(target));
      } else {
        // We can directly ask for the permission.
        target.requestPermissions(LOCATION_PERMISSIONS, 4);
      }
    }
  }

  static void handlePermissionResult(StoresFragment target, int requestCode, int[] grantResults) {
    // Request code 4 must match the code passed to requestPermissions in both places, or the
    // result is dropped here.
    if (requestCode != 4) {
      return;
    }
    if (PermissionUtils.verifyPermissions(grantResults)) {
      target.requestLocation();
    } else if (!PermissionUtils.shouldShowRequestPermissionRationale(target,
        LOCATION_PERMISSIONS)) {
      // Denied with no rationale to show
      target.showPermissionSnackbar();
      // No rationale after a denial usually means the user chose not to be asked again, so the
      // snackbar is shown before the shared denial handler.
      target.onLocationPermissionDenied();
    } else {
      target.onLocationPermissionDenied();
    }
  }

  private static final class LocationPermissionCallback implements PermissionRequest {
    /**
     * Held weakly so a pending dialog callback does not keep a destroyed fragment alive; proceed
     * and cancel then do nothing.
     */
    private final WeakReference<StoresFragment> weakTarget;

    private LocationPermissionCallback(StoresFragment target) {
      this.weakTarget = new WeakReference<>(target);
    }

    @Override
    public void proceed() {
      StoresFragment target = this.weakTarget.get();
      if (target == null) {
        return;
      }

      // Request permissions

      target.requestPermissions(LOCATION_PERMISSIONS, 4);
    }

    @Override
    public void cancel() {
      StoresFragment target = this.weakTarget.get();
      if (target == null) {
        return;
      }

      // Handle the denial
      target.onLocationPermissionDenied();
    }
  }
}
