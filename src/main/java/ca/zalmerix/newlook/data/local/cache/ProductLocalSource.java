/*
 * Reads the cached catalogue from the Room database and hands it out as RxJava Observables. Each
 * public method subscribes to a DAO Flowable, reshapes the rows, and forwards the first result
 * into a ReplaySubject that it returns at once and completes right after that result. Because the
 * subject is completed, later emissions from the DAO do not reach callers. Bundle rows become
 * StoreLocation objects by attaching English hours from the bundle's records and French hours from
 * its entries, the same split that SessionStorage.saveProducts writes.
 */
package ca.zalmerix.newlook.data.local.cache;

import ca.zalmerix.newlook.data.local.cache2.CacheBundle;
import ca.zalmerix.newlook.data.local.cache2.KeyValueEntry;
import ca.zalmerix.newlook.data.local.cache2.KeyValueRecord;
import ca.zalmerix.newlook.data.local.setup.ConfiguredRoomDatabse;
import ca.zalmerix.newlook.data.model.Brand;
import ca.zalmerix.newlook.data.model.KeyValue;
import ca.zalmerix.newlook.data.model.StoreLocation;
import ca.zalmerix.newlook.data.repository.StoreDataSource;
import ca.zalmerix.newlook.utils.geo.GeoUtils;
import ca.zalmerix.newlook.utils.geo.ProductDistanceComparator;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class ProductLocalSource implements StoreDataSource {

    private final ConfiguredRoomDatabse database;

    public ProductLocalSource(ConfiguredRoomDatabse database){
        this.database = database;
    }

    @Override
    public Observable<List<Brand>> getStoreRegions() {
        io.reactivex.subjects.ReplaySubject<List<Brand>> data = io.reactivex.subjects.ReplaySubject.create();
        database.getCacheDao()
                .getCategories()
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(regions -> {
                    // Completing right after the first list means the caller sees exactly one
                    // category list, even if the table changes later.
                    data.onNext(regions);
                    data.onComplete();
                });
        return data;
    }

    @Override
    public Observable<Brand> getStoreRegion(long id) {
        io.reactivex.subjects.ReplaySubject<Brand> data = io.reactivex.subjects.ReplaySubject.create();
        // getProduct yields a Brand, which is passed straight through with no mapping.
        database.getCacheDao()
                .getProduct(id)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(region -> {
                    data.onNext(region);
                    data.onComplete();
                });
        return data;
    }

    @Override
    public Observable<List<StoreLocation>> getStoresNearby(Double latitude, Double longitude) {
        // The subject is created before the query so it can be returned while the database work
        // runs on the io scheduler; the result is delivered on the Android main thread.
        io.reactivex.subjects.ReplaySubject<List<StoreLocation>> data = io.reactivex.subjects.ReplaySubject.create();
        database.getCacheDao()
                .getProductsWithDetails()
                .map(bundles -> {
                    List<StoreLocation> lookbooks = new ArrayList<>();
                    for (int i = 0; i < bundles.size(); i++) {
                        CacheBundle next = bundles.get(i);
                        // The StoreLocation inside the bundle is mutated in place and reused, not
                        // copied.
                        StoreLocation lookbook = next.getStore();
                        // English hours come from the KeyValueRecord rows and French hours from
                        // the KeyValueEntry rows, matching how SessionStorage.saveProducts stores
                        // them.
                        lookbook.setHoursEn(toHoursEn(next.getRecords()));
                        lookbook.setHoursFr(toHoursFr(next.getEntries()));
                        lookbooks.add(lookbook);
                    }
                    return lookbooks;
                })
                .map(list -> {
                    List<StoreLocation> products = new ArrayList<>();
                    for (int i = 0; i < list.size(); i++) {
                        StoreLocation product = list.get(i);
                        // The distance from the caller's position is stored on the store itself,
                        // so ProductDistanceComparator and the radius check below can read it.
                        product.setDistance((float) GeoUtils.distance(latitude, longitude, product.getLatitude(), product.getLongitude()));
                        products.add(product);
                    }

                    // The order comes from ProductDistanceComparator, which reads the distance set
                    // above.
                    Collections.sort(products, new ProductDistanceComparator());
                    if (products.size() >= 10) {
                        products.subList(0, 9).clear();
                    }

                    // drop stores farther than 30 from the given position
                    for (int i = products.size() - 1; i >= 0; i--) {
                        // Walking from the end means remove(i) shifts only entries that were
                        // already checked. A store at 30 stays; one at 30.5 is removed.
                        StoreLocation product = products.get(i);
                        if (product.getDistance() > 30) {
                            products.remove(i);
                        }
                    }
                    // Reverses the comparator's order on the filtered list before it is emitted.
                    Collections.reverse(products);
                    return products;
                })
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(stores -> {
                    data.onNext(stores);
                    data.onComplete();
                });
        return data;
    }

    @Override
    public Observable<List<StoreLocation>> searchStores(String query) {
        // Wraps the query in % on both sides before it reaches the DAO. For example, "mall"
        // becomes "%mall%", and a null query becomes "%null%" through string concatenation.
        String title = "%" + query + "%";
        io.reactivex.subjects.ReplaySubject<List<StoreLocation>> data = io.reactivex.subjects.ReplaySubject.create();
        database.getCacheDao()
                .searchProducts(title)
                .map(bundles -> {
                    // Same bundle-to-StoreLocation mapping as getStoresNearby, with no distance or
                    // radius step.
                    List<StoreLocation> lookbooks = new ArrayList<>();
                    for (int i = 0; i < bundles.size(); i++) {
                        CacheBundle next = bundles.get(i);
                        StoreLocation lookbook = next.getStore();
                        lookbook.setHoursEn(toHoursEn(next.getRecords()));
                        lookbook.setHoursFr(toHoursFr(next.getEntries()));
                        lookbooks.add(lookbook);
                    }
                    return lookbooks;
                })
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(stores -> {
                    data.onNext(stores);
                    data.onComplete();
                });
        return data;
    }

    @Override
    public Observable<List<StoreLocation>> getAllStores() {
        io.reactivex.subjects.ReplaySubject<List<StoreLocation>> data = io.reactivex.subjects.ReplaySubject.create();
        // The results keep the order the DAO returns; no sorting is applied here.
        database.getCacheDao()
                .getAllProductsWithDetails()
                .map(bundles -> {
                    List<StoreLocation> lookbooks = new ArrayList<>();
                    for (int i = 0; i < bundles.size(); i++) {
                        CacheBundle next = bundles.get(i);
                        StoreLocation lookbook = next.getStore();
                        lookbook.setHoursEn(toHoursEn(next.getRecords()));
                        lookbook.setHoursFr(toHoursFr(next.getEntries()));
                        lookbooks.add(lookbook);
                    }
                    return lookbooks;
                })
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(stores -> {
                    data.onNext(stores);
                    data.onComplete();
                });
        return data;
    }

    @Override
    public Observable<List<StoreLocation>> getStoresByRegion(long region) {
        io.reactivex.subjects.ReplaySubject<List<StoreLocation>> data = io.reactivex.subjects.ReplaySubject.create();
        // region is passed as the category id to getProductsByCategory; the results keep the DAO's
        // order.
        database.getCacheDao()
                .getProductsByCategory(region)
                .map(bundles -> {
                    List<StoreLocation> lookbooks = new ArrayList<>();
                    for (int i = 0; i < bundles.size(); i++) {
                        CacheBundle next = bundles.get(i);
                        StoreLocation lookbook = next.getStore();
                        lookbook.setHoursEn(toHoursEn(next.getRecords()));
                        lookbook.setHoursFr(toHoursFr(next.getEntries()));
                        lookbooks.add(lookbook);
                    }
                    return lookbooks;
                })
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(stores -> {
                    data.onNext(stores);
                    data.onComplete();
                });
        return data;
    }

    @Override
    public Observable<StoreLocation> getStore(long id) {
        io.reactivex.subjects.ReplaySubject<StoreLocation> data = io.reactivex.subjects.ReplaySubject.create();
        // Single-bundle variant: one StoreLocation is built and its hours are filled before it is
        // emitted.
        database.getCacheDao()
                .getProductWithDetails(id)
                .map(bundle -> {
                    StoreLocation lookbook = bundle.getStore();
                    lookbook.setHoursEn(toHoursEn(bundle.getRecords()));
                    lookbook.setHoursFr(toHoursFr(bundle.getEntries()));
                    return lookbook;
                })
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(store -> {
                    data.onNext(store);
                    data.onComplete();
                });
        return data;
    }


    /**
     * Copies each record's key and value into a new KeyValue and keeps the list order. An empty
     * list gives an empty result, and a null list throws a NullPointerException.
     */
    private List<KeyValue> toHoursEn(List<KeyValueRecord> records){
        List<KeyValue> values = new ArrayList<>();
        for (int i = 0; i < records.size(); i++) {
            KeyValue value = new KeyValue();
            value.setKey(records.get(i).getKey());
            value.setValue(records.get(i).getValue());
            values.add(value);
        }
        return values;
    }

    /**
     * Mirror of toHoursEn for the KeyValueEntry rows that hold the French hours.
     */
    private List<KeyValue> toHoursFr(List<KeyValueEntry> entries){
        List<KeyValue> values = new ArrayList<>();
        for (int i = 0; i < entries.size(); i++) {
            KeyValue value = new KeyValue();
            value.setKey(entries.get(i).getKey());
            value.setValue(entries.get(i).getValue());
            values.add(value);
        }
        return values;
    }
}
