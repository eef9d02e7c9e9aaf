// Stand-in for Google Play services' CameraPosition: these machines have no Play services app.
package com.google.android.gms.maps.model;

public final class CameraPosition {

    public final LatLng target;
    public final float zoom;

    private CameraPosition(LatLng target, float zoom) {
        this.target = target;
        this.zoom = zoom;
    }

    public static final class Builder {

        private LatLng target;
        private float zoom;

        public Builder() {
        }

        public Builder target(LatLng location) {
            target = location;
            return this;
        }

        public Builder zoom(float zoom) {
            this.zoom = zoom;
            return this;
        }

        /**
         * Builds with a null target too; Play services throws NullPointerException there.
         */
        public CameraPosition build() {
            return new CameraPosition(target, zoom);
        }
    }
}
