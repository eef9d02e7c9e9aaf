/*
 * Checks or requests coarse location permission for the store picker. When the permission is held
 * or granted, it triggers the fragment's last-location lookup. A denial goes to
 * onLocationPermissionDenied.
 */
package ca.zalmerix.newlook.ui.lensesrenewal.fragments;

import android.Manifest;

import permissions.dispatcher.PermissionUtils;

final class LocationPermissionHelper {

    /**
     * Only coarse location is requested, which fetchLastLocation accepts in place of fine.
     */
    private static final String[] LOCATION_PERMISSIONS = {
            Manifest.permission.ACCESS_COARSE_LOCATION
    };

    static void requestLocationPermission(final LensRenewalStoresPickerFragment fragment) {
        if (PermissionUtils.hasSelfPermissions(fragment.getActivity(), LOCATION_PERMISSIONS)) {
            fragment.fetchLastLocation();
        } else {
            // Request code 2 must match the check in handlePermissionResult.
            fragment.requestPermissions(LOCATION_PERMISSIONS, 2);
        }
    }

    static void handlePermissionResult(final LensRenewalStoresPickerFragment fragment,
                                       final int requestCode,
                                       final int[] grantResults) {
        if (requestCode != 2) {
            return;
        }
        // verifyPermissions requires every result to be granted before the lookup runs.
        if (PermissionUtils.verifyPermissions(grantResults)) {
            fragment.fetchLastLocation();
        } else {
            fragment.onLocationPermissionDenied();
        }
    }
}
