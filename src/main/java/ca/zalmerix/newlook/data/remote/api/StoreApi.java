/*
 * Declares the store-locator endpoints for Retrofit; every method returns the raw Response, so
 * callers check the status before using the body. Four methods call the same get-stores path and
 * differ only in which query parameters they add to the task value.
 */
package ca.zalmerix.newlook.data.remote.api;

import ca.zalmerix.newlook.data.model.Brand;
import ca.zalmerix.newlook.data.model.StoreLocation;
import ca.zalmerix.newlook.data.response.LookbookListResponse;
import ca.zalmerix.newlook.data.response.StoreListResponse;

import io.reactivex.Observable;

import retrofit2.Response;
import retrofit2.http.GET;
import retrofit2.http.Path;
import retrofit2.http.Query;

public interface StoreApi {

    @GET("/rest/V2/get-regions")
    Observable<Response<LookbookListResponse>> getRegions();

    @GET("/rest/V2/get-region/{ID_REGION}")
    Observable<Response<Brand>> getRegion(@Path("ID_REGION") String regionId);

    /**
     * Latitude and longitude are boxed, so a null coordinate is left out of the query rather than
     * sent as zero.
     */
    @GET("/rest/V2/get-stores")
    Observable<Response<StoreListResponse>> getStoresNearby(@Query("task") String task,
                                            @Query("latitude") Double latitude,
                                            @Query("longitude") Double longitude);

    @GET("/rest/V2/get-stores")
    Observable<Response<StoreListResponse>> getStoresByRegion(@Query("task") String task,
                                              @Query("region_id") String regionId);

    @GET("/rest/V2/get-stores")
    Observable<Response<StoreListResponse>> getStores(@Query("task") String task);

    @GET("/rest/V2/get-stores")
    Observable<Response<StoreListResponse>> getStoresByName(@Query("task") String task, @Query("name") String name);

    @GET("/rest/V2/get-store/{ID_STORE}")
    Observable<Response<StoreLocation>> getStore(@Path("ID_STORE") String storeId);

}
