// Stand-in for Google Play services' BitmapDescriptor: these machines have no Play services app. It names the
// image of a marker by its drawable resource.
package com.google.android.gms.maps.model;

public final class BitmapDescriptor {

    private final int resourceId;

    BitmapDescriptor(int resourceId) {
        this.resourceId = resourceId;
    }
}
