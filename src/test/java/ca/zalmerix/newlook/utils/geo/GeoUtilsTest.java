/*
 * Checks that GeoUtils.distance returns the great-circle distance in kilometres and returns zero
 * for identical points.
 */
package ca.zalmerix.newlook.utils.geo;

import org.junit.Test;

import static org.junit.Assert.assertEquals;

public class GeoUtilsTest {

    @Test
    public void distanceIsTheGreatCircleDistanceInKilometres() {
        // Montreal to Quebec City, about 233 km, within 2 km.
        assertEquals(233.0, GeoUtils.distance(45.5017, -73.5673, 46.8139, -71.2080), 2.0);
        assertEquals(0.0, GeoUtils.distance(45.5017, -73.5673, 45.5017, -73.5673), 1e-9);
    }
}
