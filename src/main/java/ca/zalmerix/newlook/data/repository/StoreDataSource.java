package ca.zalmerix.newlook.data.repository;

import ca.zalmerix.newlook.data.model.Brand;
import ca.zalmerix.newlook.data.model.StoreLocation;

import io.c.j;

import java.util.List;

public interface StoreDataSource {

    j<List<Brand>> getLookbooks();

    j<List<StoreLocation>> getAllStores();

    j<List<StoreLocation>> getStoresByRegion(long brandId);

    j<StoreLocation> getStore(long id);

    j<Brand> getLookbook(long brandId);

    j<List<StoreLocation>> getStoresNearby(Double latitude, Double longitude);

    j<List<StoreLocation>> searchStores(String query);
}
