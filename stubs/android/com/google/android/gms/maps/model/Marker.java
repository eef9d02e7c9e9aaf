// Stand-in for Google Play services' Marker: these machines have no Play services app. A marker that
// GoogleMap.addMarker placed, with the options it was given.
package com.google.android.gms.maps.model;

public final class Marker {

    private final LatLng position;
    private final String title;
    private final BitmapDescriptor icon;

    public Marker(MarkerOptions options) {
        position = options.getPosition();
        title = options.getTitle();
        icon = options.getIcon();
    }
}
