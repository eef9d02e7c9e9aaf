/*
 * Declares the cache queries and writes for stores, their two sets of hour rows, categories and
 * filter items; reads return RxJava Flowables and inserts take varargs arrays.
 */
package ca.zalmerix.newlook.data.local.dao;

import ca.zalmerix.newlook.data.local.cache2.CacheBundle;
import ca.zalmerix.newlook.data.local.cache2.KeyValueEntry;
import ca.zalmerix.newlook.data.local.cache2.KeyValueRecord;
import ca.zalmerix.newlook.data.model.Brand;
import ca.zalmerix.newlook.data.model.Region;
import ca.zalmerix.newlook.data.model.StoreLocation;

import io.reactivex.Flowable;

import java.util.List;

public interface ProductDao {
    Flowable<Brand> getProduct(long productId);

    /**
     * ProductLocalSource.searchStores passes the title already wrapped in % on both sides.
     */
    Flowable<List<CacheBundle>> searchProducts(String title);

    void clearProductAttributes();

    void clearProducts();

    Flowable<CacheBundle> getProductWithDetails(long lookbookId);

    Flowable<List<CacheBundle>> getProductsWithDetails();

    Flowable<List<CacheBundle>> getAllProductsWithDetails();

    Flowable<List<CacheBundle>> getProductsByCategory(long region);

    /**
     * Takes the KeyValueRecord rows that SessionStorage fills from a store's English hours;
     * insertProductTags takes the French ones.
     */
    void insertProductAttributes(KeyValueRecord... o);

    void insertProductTags(KeyValueEntry... o);

    void insertProducts(StoreLocation... o);

    void clearCategories();

    void insertCategories(Brand... brands);

    Flowable<List<Brand>> getCategories();

    void insertFilterItems(Region... terms);

    Flowable<List<Region>> getFilterItems();

    void clearFilterItems();

    void clearProductTags();

}
