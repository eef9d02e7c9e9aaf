/*
 * Orders store locations by distance from largest to smallest, because second is compared to
 * first.
 */
package ca.zalmerix.newlook.utils.geo;

import ca.zalmerix.newlook.data.model.StoreLocation;

import java.util.Comparator;

public class ProductDistanceComparator implements Comparator<StoreLocation> {

    @Override
    public int compare(StoreLocation first, StoreLocation second) {
        return Float.compare(second.getDistance(), first.getDistance());
    }
}
