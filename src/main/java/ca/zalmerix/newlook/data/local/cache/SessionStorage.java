/*
 * Holds session data in two places. Small values such as the device registration, wish list,
 * filter groups and lookbook key go into Hawk under fixed keys. Categories, stores with their
 * hours, and filter items go into Room tables through the cache DAO. Hawk readers return an empty
 * list or null when a key is absent. clearSession wipes the device, the "FilterName" groups and
 * the DAO tables, but it leaves the wish list, the "filter_key" filters and the lookbook key in
 * place.
 */
package ca.zalmerix.newlook.data.local.cache;

import ca.zalmerix.newlook.data.local.cache2.KeyValueEntry;
import ca.zalmerix.newlook.data.local.cache2.KeyValueRecord;
import ca.zalmerix.newlook.data.local.setup.ConfiguredRoomDatabse;
import ca.zalmerix.newlook.data.model.Brand;
import ca.zalmerix.newlook.data.model.DeviceRegistration;
import ca.zalmerix.newlook.data.model.KeyValue;
import ca.zalmerix.newlook.data.model.Region;
import ca.zalmerix.newlook.data.model.StoreLocation;
import ca.zalmerix.newlook.data.model.cart.FilterGroup;

import com.orhanobut.hawk.Hawk;

import io.reactivex.Flowable;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class SessionStorage {

    private final ConfiguredRoomDatabse database;

    public SessionStorage(ConfiguredRoomDatabse database) {
        this.database = database;
    }

    public void clearSession(){
        clearDevice();
        clearFilterItems();
        clearFilterNames();
        clearProducts();
        clearCategories();
    }

    /**
     * Reads the "FilterName" list, which is separate from the "filter_key" list that getFilters
     * returns.
     */
    public List<FilterGroup> getFilterNames() {
        if (Hawk.contains("FilterName"))
            return (List<FilterGroup>) Hawk.get("FilterName");
        return new ArrayList<>();
    }

    public void saveWishList(List<String> products) {
        // A null list is ignored, so the previous wish list stays.
        if (products != null)
            Hawk.put("userWishList", products);
    }

    public void clearFilterNames() {
        if (Hawk.contains("FilterName"))
            Hawk.delete("FilterName");
    }

    public void saveFilters(List<FilterGroup> syncFilters) {
        Hawk.put("filter_key", syncFilters);
    }

    public Flowable<List<Region>> getFilterItemsObservable(){
        return database.getCacheDao().getFilterItems();
    }

    public void clearFilterItems() {
        database.getCacheDao().clearFilterItems();
    }

    public void clearCategories() {
        database.getCacheDao().clearCategories();
    }

    public void clearProducts(){
        database.getCacheDao().clearProducts();
        database.getCacheDao().clearProductAttributes();
        database.getCacheDao().clearProductTags();
    }

    public List<String> getWishList() {
        if (Hawk.contains("userWishList"))
            return (List<String>) Hawk.get("userWishList");
        else
            return new ArrayList<String>(0);
    }

    public List<FilterGroup> getFilters() {
        if (Hawk.contains("filter_key")) {
            List<FilterGroup> filters = (List<FilterGroup>) Hawk.get("filter_key");
            // Sorts the stored list in place by ascending sortOrder; for example, orders 3, 1, 2
            // come back as 1, 2, 3. The sorted order is not written back to Hawk.
            Collections.sort(filters, (o1, o2) -> o1.getSortOrder() - o2.getSortOrder());
            return filters;
        } else
            return new ArrayList<>();
    }

    public DeviceRegistration getDevice() {
        if (hasDevice())
            return (DeviceRegistration) Hawk.get("Device");
        return null;
    }

    public void saveLookbookKey(String category) {
        Hawk.put("lookbook_key", category);
    }

    public void saveCategories(List<Brand> brands){
        // A correctly sized array lets toArray fill it directly for the vararg insert.
        Brand[] categories = new Brand[brands.size()];
        database.getCacheDao().insertCategories(brands.toArray(categories));
    }

    public boolean hasDevice() {
        return Hawk.contains("Device");
    }

    public void saveProducts(List<StoreLocation> products) {
        StoreLocation[] objects = new StoreLocation[products.size()];
        // The stores are inserted first; their hour rows are then built and written one store at a
        // time.
        database.getCacheDao().insertProducts(products.toArray(objects));
        for (int i = 0; i < products.size(); i++) {
            StoreLocation product = products.get(i);

            List<KeyValueRecord> attributes = new ArrayList<>();
            List<KeyValueEntry> tags = new ArrayList<>();

            // The names are crossed. dealsEn holds the French hours and becomes KeyValueEntry rows
            // through insertProductTags. dealsFr holds the English hours and becomes
            // KeyValueRecord rows through insertProductAttributes. ProductLocalSource reads them
            // back the same way.
            List<KeyValue> dealsEn = product.getHoursFr();
            List<KeyValue> dealsFr = product.getHoursEn();

            for (int j = 0; j < dealsEn.size(); j++) {
                KeyValueEntry tag = new KeyValueEntry();
                KeyValue next = dealsEn.get(j);
                // Each hour row gets the owning store's id in its expiresAt field, which is the
                // only reference to the store written here.
                tag.setExpiresAt(product.getId());
                tag.setKey(next.getKey());
                tag.setValue(next.getValue());
                tags.add(tag);
            }

            KeyValueEntry[] tagsArray = new KeyValueEntry[tags.size()];
            database.getCacheDao().insertProductTags(tags.toArray(tagsArray));

            for (int j = 0; j < dealsFr.size(); j++) {
                KeyValueRecord tag = new KeyValueRecord();
                KeyValue next = dealsFr.get(j);
                tag.setExpiresAt(product.getId());
                tag.setKey(next.getKey());
                tag.setValue(next.getValue());
                attributes.add(tag);
            }

            KeyValueRecord[] array = new KeyValueRecord[attributes.size()];
            database.getCacheDao().insertProductAttributes(attributes.toArray(array));
        }
    }

    public void saveDevice(DeviceRegistration device) {
        // Removes any earlier registration before the new one is stored.
        clearDevice();
        Hawk.put("Device",device);
    }

    public void addWishListItem(String id) {
        // Acts only when a wish list was saved before; with no stored list, the id is dropped.
        // Duplicates are skipped, so adding "42" twice stores it once.
        if (Hawk.contains("userWishList")) {
            List<String> products = (List<String>) Hawk.get("userWishList");
            if (!products.contains(id)) {
                products.add(id);
                Hawk.put("userWishList", products);
            }
        }
    }

    public void saveFilterNames(List<FilterGroup> items) {
        Hawk.put("FilterName", items);
    }

    public void clearDevice() {
        if (Hawk.contains("Device"))
            Hawk.delete("Device");
    }

    public void removeWishListItem(String id) {
        if (Hawk.contains("userWishList")) {
            // List.remove(Object) removes the first matching id, and the list is written back only
            // when something changed.
            List<String> products = (List<String>) Hawk.get("userWishList");
            if (products.contains(id)) {
                products.remove(id);
                Hawk.put("userWishList", products);
            }
        }

    }

    public void saveFilterItems(List<Region> items) {
        Region[] objects = new Region[items.size()];
        database.getCacheDao().insertFilterItems(items.toArray(objects));
    }

    public String getLookbookKey() {
        // Returns null when no lookbook key was saved.
        if (Hawk.contains("lookbook_key"))
            return (String) Hawk.get("lookbook_key");
        return null;
    }
}
