/*
 * Checks that ProductDistanceComparator orders stores by decreasing distance. A caller therefore
 * has to reverse the sorted list to get the nearest store first.
 */
package ca.zalmerix.newlook.utils.geo;

import ca.zalmerix.newlook.data.model.StoreLocation;

import org.junit.Test;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import static org.junit.Assert.assertEquals;

public class ProductDistanceComparatorTest {

    private static StoreLocation store(float distance) {
        StoreLocation store = new StoreLocation();
        store.setDistance(distance);
        return store;
    }

    @Test
    public void sortsTheFarthestStoreFirstSoThatTheReversedListStartsWithTheNearest() {
        List<StoreLocation> stores = new ArrayList<>();
        stores.add(store(12.5f));
        stores.add(store(0.8f));
        stores.add(store(27f));

        // Sorting 12.5, 0.8 and 27 gives 27, 12.5, 0.8, farthest first.
        Collections.sort(stores, new ProductDistanceComparator());

        assertEquals(27f, stores.get(0).getDistance(), 0f);
        assertEquals(12.5f, stores.get(1).getDistance(), 0f);
        assertEquals(0.8f, stores.get(2).getDistance(), 0f);
    }
}
