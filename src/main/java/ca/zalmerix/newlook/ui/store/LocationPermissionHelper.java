/*
 * Asks for coarse location before the store map turns on its my-location layer, and sends the
 * outcome back to StoreActivity. enableMyLocation either sets up the map at once or stores a
 * pending callback holding the map. It then shows a rationale or requests the permission with code
 * 3. onPermissionResult, fed from the activity's permission result, uses that callback to set up
 * the map whether the permission was granted or refused. On refusal it also shows a denial or
 * settings message.
 */
package ca.zalmerix.newlook.ui.store;

import android.support.v4.app.ActivityCompat;

import com.google.android.gms.maps.GoogleMap;

import java.lang.ref.WeakReference;

import permissions.dispatcher.GrantableRequest;
import permissions.dispatcher.PermissionUtils;

final class LocationPermissionHelper {

    private static final String[] locationPermissions = {
            android.Manifest.permission.ACCESS_COARSE_LOCATION
    };

    /**
     * Shared between enableMyLocation and onPermissionResult so the map is still at hand after the
     * system permission dialog; being static, a later request replaces an earlier one, and it is
     * cleared after each code-3 result.
     */
    private static LocationPermissionCallback pendingCallback;

    static void onPermissionResult(StoreActivity target, int requestCode, int[] grantResults) {

        switch (requestCode) {
            // Only code 3 is handled, the code used by both request sites here; any other code
            // passes through untouched.
            case 3:
                if (PermissionUtils.verifyPermissions(grantResults)) {
                    if (pendingCallback != null) {
                        pendingCallback.grant();
                    }
                } else if (!PermissionUtils.shouldShowRequestPermissionRationale(target, locationPermissions)) {
                    // Refused, and Android says no rationale should be shown, which it reports
                    // once the user chose not to be asked again, so the user is pointed to app
                    // settings instead.
                    target.showSettingsSnackbar();
                } else {
                    target.showLocationPermissionDenied();
                }
                // On refusal the map is still set up, only without the location layer, since
                // setupMap checks the permission itself.
                if (pendingCallback != null && !PermissionUtils.verifyPermissions(grantResults)) {
                    target.setupMap(pendingCallback.map);
                }
                pendingCallback = null;
                break;
        }
    }

    static void enableMyLocation(StoreActivity target, GoogleMap googleMap) {

        if (PermissionUtils.hasSelfPermissions(target, locationPermissions)) {
            target.setupMap(googleMap);
            return;
        }

        pendingCallback = new LocationPermissionCallback(target, googleMap);
        if (PermissionUtils.shouldShowRequestPermissionRationale(target, locationPermissions)) {
            target.showPermissionRationale(pendingCallback);
        } else {
            ActivityCompat.requestPermissions(target, locationPermissions, 3);
        }
    }

    /**
     * Holds the activity weakly so a pending request does not keep it reachable; each method
     * returns without effect once the activity is gone.
     */
    private static final class LocationPermissionCallback implements GrantableRequest {
        private final WeakReference<StoreActivity> activityRef;
        private final GoogleMap map;

        private LocationPermissionCallback(StoreActivity activity, GoogleMap map) {
            this.activityRef = new WeakReference<>(activity);
            this.map = map;
        }

        @Override
        public void proceed() {
            StoreActivity activity = activityRef.get();
            if (activity == null) return;
            ActivityCompat.requestPermissions(activity, locationPermissions, 3);
        }

        @Override
        public void cancel() {
            StoreActivity activity = activityRef.get();
            if (activity == null) return;
            activity.showLocationPermissionDenied();
            activity.setupMap(map);
        }

        @Override
        public void grant() {
            StoreActivity activity = activityRef.get();
            if (activity == null) return;
            activity.setupMap(map);
        }
    }

}
