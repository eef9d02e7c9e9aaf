/*
 * Computes the haversine great-circle distance in kilometres between two points whose latitudes
 * and longitudes are given in degrees.
 */
package ca.zalmerix.newlook.utils.geo;

public class GeoUtils {

    private static final double EARTH_RADIUS_KM = 6371.0;

    public static double distance(double lat1, double lon1, double lat2, double lon2) {
        double dLat = Math.toRadians(lat2 - lat1);
        double dLon = Math.toRadians(lon2 - lon1);
        double a = Math.sin(dLat / 2) * Math.sin(dLat / 2)
                + Math.cos(Math.toRadians(lat1)) * Math.cos(Math.toRadians(lat2))
                * Math.sin(dLon / 2) * Math.sin(dLon / 2);
        // Rounding can push sqrt(a) slightly above 1 for nearly opposite points, and asin would
        // then return NaN; the clamp caps it at 1, giving at most half the earth's circumference.
        return 2 * EARTH_RADIUS_KM * Math.asin(Math.min(1.0, Math.sqrt(a)));
    }
}
