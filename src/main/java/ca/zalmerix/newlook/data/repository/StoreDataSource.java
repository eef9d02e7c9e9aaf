package ca.zalmerix.newlook.data.repository;

import ca.zalmerix.newlook.data.model.Brand;
import ca.zalmerix.newlook.data.model.StoreLocation;

import io.reactivex.Observable;

import java.util.List;

public interface StoreDataSource {

    Observable<List<Brand>> getLookbooks();

    Observable<List<StoreLocation>> getAllStores();

    Observable<List<StoreLocation>> getStoresByRegion(long brandId);

    Observable<StoreLocation> getStore(long id);

    Observable<Brand> getLookbook(long brandId);

    Observable<List<StoreLocation>> getStoresNearby(Double latitude, Double longitude);

    Observable<List<StoreLocation>> searchStores(String query);
}
