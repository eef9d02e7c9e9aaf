package ca.zalmerix.newlook.ui.appointment.fragments;

import permissions.dispatcher.PermissionUtils;

/**
 * Helper class to request permissions
 */
final class AppointmentStoresPermissions {
  // Permission
  private static final String[] permissions = new String[] {
      android.Manifest.permission.ACCESS_COARSE_LOCATION
  };

  /**
   * Request code 0 here must match the code checked in handlePermissionResult. When coarse
   * location is already granted, the location is requested at once without prompting.
   */
  static void requestLocationPermission(AppointmentStoresFragment fragment) {
    if (PermissionUtils.hasSelfPermissions(fragment.getActivity(), permissions)) {
      // Already have permission, do the thing
      fragment.requestCurrentLocation();
    } else {
      // Do not have permissions, request them now
      fragment.requestPermissions(permissions, 0);
    }
  }

  /**
   * Callback received when a permissions request has been completed.
   *
   * @param requestCode code used in the onRequestPermissionsResult call
   * @param grantResults the grant results
   */
  static void handlePermissionResult(AppointmentStoresFragment fragment, int requestCode, int[] grantResults) {
    // Results for any other request code belong to other requests and are ignored.
    if (requestCode != 0) {
      return;
    }

    if (PermissionUtils.verifyPermissions(grantResults)) {
      // Permission has been granted
      fragment.requestCurrentLocation();
    } else {
      // On denial the flow still continues without a location, so the screen does not wait on a
      // permission the user refused.
      fragment.onLocationReady();
    }

  }
}
