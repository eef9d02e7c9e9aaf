/*
 * Declares the store and store-region lookups that StoreRepositoryImpl serves from the remote API.
 * Ids are longs here; the implementation sends them as strings.
 */
package ca.zalmerix.newlook.data.repository;

import ca.zalmerix.newlook.data.model.Brand;
import ca.zalmerix.newlook.data.model.StoreLocation;

import io.reactivex.Observable;

import java.util.List;

public interface StoreDataSource {

    Observable<List<Brand>> getStoreRegions();

    Observable<List<StoreLocation>> getAllStores();

    Observable<List<StoreLocation>> getStoresByRegion(long regionId);

    Observable<StoreLocation> getStore(long id);

    Observable<Brand> getStoreRegion(long regionId);

    Observable<List<StoreLocation>> getStoresNearby(Double latitude, Double longitude);

    Observable<List<StoreLocation>> searchStores(String query);
}
