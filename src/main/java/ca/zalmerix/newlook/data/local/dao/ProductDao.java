package ca.zalmerix.newlook.data.local.dao;

import ca.zalmerix.newlook.data.local.cache2.CacheBundle;
import ca.zalmerix.newlook.data.local.cache2.KeyValueEntry;
import ca.zalmerix.newlook.data.local.cache2.KeyValueRecord;
import ca.zalmerix.newlook.data.model.Brand;
import ca.zalmerix.newlook.data.model.Region;
import ca.zalmerix.newlook.data.model.StoreLocation;

import io.c.e_2;

import java.util.List;

public interface ProductDao {
    e_2<Brand> getProduct(long productId);

    e_2<List<CacheBundle>> searchProducts(String title);

    void clearProductAttributes();

    void clearProducts();

    e_2<CacheBundle> getProductWithDetails(long lookbookId);

    e_2<List<CacheBundle>> getProductsWithDetails();

    e_2<List<CacheBundle>> getAllProductsWithDetails();

    e_2<List<CacheBundle>> getProductsByCategory(long region);

    void insertProductAttributes(KeyValueRecord... o);

    void insertProductTags(KeyValueEntry... o);

    void insertProducts(StoreLocation... o);

    void clearCategories();

    void insertCategories(Brand... brands);

    e_2<List<Brand>> getCategories();

    void insertFilterItems(Region... terms);

    e_2<List<Region>> getFilterItems();

    void clearFilterItems();

    void clearProductTags();

}
