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

import io.c.j;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class ProductLocalSource implements StoreDataSource {

    private final ConfiguredRoomDatabse database;

    public ProductLocalSource(ConfiguredRoomDatabse database){
        this.database = database;
    }

    @Override
    public j<List<Brand>> getLookbooks() {
        io.c.i.a_2<List<Brand>> data = io.c.i.a_2.f();
        database.getCacheDao()
                .getCategories()
                .a(io.c.a.b.a_2.a())
                .a(lookbooks -> {
                    data.a_(lookbooks);
                    data.b();
                });
        return data;
    }

    @Override
    public j<Brand> getLookbook(long id) {
        io.c.i.a_2<Brand> data = io.c.i.a_2.f();
        database.getCacheDao()
                .getProduct(id)
                .b(io.c.h.a_2.b())
                .a(io.c.a.b.a_2.a())
                .a(lookbook -> {
                    data.a_(lookbook);
                    data.b();
                });
        return data;
    }

    @Override
    public j<List<StoreLocation>> getStoresNearby(Double latitude, Double longitude) {
        io.c.i.a_2<List<StoreLocation>> data = io.c.i.a_2.f();
        database.getCacheDao()
                .getProductsWithDetails()
                .a(bundles -> {
                    List<StoreLocation> lookbooks = new ArrayList<>();
                    for (int i = 0; i < bundles.size(); i++) {
                        CacheBundle next = bundles.get(i);
                        StoreLocation lookbook = next.getStore();
                        lookbook.setHoursEn(toAttributes(next.getAttributes()));
                        lookbook.setHoursFr(toTags(next.getTags()));
                        lookbooks.add(lookbook);
                    }
                    return lookbooks;
                })
                .a(list -> {
                    List<StoreLocation> products = new ArrayList<>();
                    for (int i = 0; i < list.size(); i++) {
                        StoreLocation product = list.get(i);
                        product.setDistance((float) GeoUtils.distance(latitude, longitude, product.getLatitude(), product.getLongitude()));
                        products.add(product);
                    }

                    Collections.sort(products, new ProductDistanceComparator());
                    if (products.size() >= 10) {
                        products.subList(0, 9).clear();
                    }

                    // drop stores farther than 30 from the given position
                    for (int i = products.size() - 1; i >= 0; i--) {
                        StoreLocation product = products.get(i);
                        if (product.getDistance() > 30) {
                            products.remove(i);
                        }
                    }
                    Collections.reverse(products);
                    return products;
                })
                .b(io.c.h.a_2.b())
                .a(io.c.a.b.a_2.a())
                .a(lookbooks -> {
                    data.a_(lookbooks);
                    data.b();
                });
        return data;
    }

    @Override
    public j<List<StoreLocation>> searchStores(String query) {
        String title = "%" + query + "%";
        io.c.i.a_2<List<StoreLocation>> data = io.c.i.a_2.f();
        database.getCacheDao()
                .searchProducts(title)
                .a(bundles -> {
                    List<StoreLocation> lookbooks = new ArrayList<>();
                    for (int i = 0; i < bundles.size(); i++) {
                        CacheBundle next = bundles.get(i);
                        StoreLocation lookbook = next.getStore();
                        lookbook.setHoursEn(toAttributes(next.getAttributes()));
                        lookbook.setHoursFr(toTags(next.getTags()));
                        lookbooks.add(lookbook);
                    }
                    return lookbooks;
                })
                .b(io.c.h.a_2.b())
                .a(io.c.a.b.a_2.a())
                .a(lookbooks -> {
                    data.a_(lookbooks);
                    data.b();
                });
        return data;
    }

    @Override
    public j<List<StoreLocation>> getAllStores() {
        io.c.i.a_2<List<StoreLocation>> data = io.c.i.a_2.f();
        database.getCacheDao()
                .getAllProductsWithDetails()
                .a(bundles -> {
                    List<StoreLocation> lookbooks = new ArrayList<>();
                    for (int i = 0; i < bundles.size(); i++) {
                        CacheBundle next = bundles.get(i);
                        StoreLocation lookbook = next.getStore();
                        lookbook.setHoursEn(toAttributes(next.getAttributes()));
                        lookbook.setHoursFr(toTags(next.getTags()));
                        lookbooks.add(lookbook);
                    }
                    return lookbooks;
                })
                .b(io.c.h.a_2.b())
                .a(io.c.a.b.a_2.a())
                .a(lookbooks -> {
                    data.a_(lookbooks);
                    data.b();
                });
        return data;
    }

    @Override
    public j<List<StoreLocation>> getStoresByRegion(long region) {
        io.c.i.a_2<List<StoreLocation>> data = io.c.i.a_2.f();
        database.getCacheDao()
                .getProductsByCategory(region)
                .a(bundles -> {
                    List<StoreLocation> lookbooks = new ArrayList<>();
                    for (int i = 0; i < bundles.size(); i++) {
                        CacheBundle next = bundles.get(i);
                        StoreLocation lookbook = next.getStore();
                        lookbook.setHoursEn(toAttributes(next.getAttributes()));
                        lookbook.setHoursFr(toTags(next.getTags()));
                        lookbooks.add(lookbook);
                    }
                    return lookbooks;
                })
                .b(io.c.h.a_2.b())
                .a(io.c.a.b.a_2.a())
                .a(lookbooks -> {
                    data.a_(lookbooks);
                    data.b();
                });
        return data;
    }

    @Override
    public j<StoreLocation> getStore(long id) {
        io.c.i.a_2<StoreLocation> data = io.c.i.a_2.f();
        database.getCacheDao()
                .getProductWithDetails(id)
                .a(bundle -> {
                    StoreLocation lookbook = bundle.getStore();
                    lookbook.setHoursEn(toAttributes(bundle.getAttributes()));
                    lookbook.setHoursFr(toTags(bundle.getTags()));
                    return lookbook;
                })
                .b(io.c.h.a_2.b())
                .a(io.c.a.b.a_2.a())
                .a(lookbook -> {
                    data.a_(lookbook);
                    data.b();
                });
        return data;
    }


    private List<KeyValue> toAttributes(List<KeyValueRecord> records){
        List<KeyValue> values = new ArrayList<>();
        for (int i = 0; i < records.size(); i++) {
            KeyValue value = new KeyValue();
            value.setKey(records.get(i).getKey());
            value.setValue(records.get(i).getValue());
            values.add(value);
        }
        return values;
    }

    private List<KeyValue> toTags(List<KeyValueEntry> entries){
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
