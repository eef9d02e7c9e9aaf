/*
 * Declares the shop's REST endpoints for Retrofit, which generates the implementation: each method
 * maps to one HTTP call under /rest/V2 and returns an RxJava Observable that sends the request
 * only when subscribed. Methods typed Observable<Response<T>> emit the raw response for any HTTP
 * status, so callers must check the status themselves. The other methods deliver only the parsed
 * body and signal non-2xx statuses as errors. Some paths serve two methods, such as
 * /rest/V2/makes/me for reading and replacing the user's makes.
 */
package ca.zalmerix.newlook.data.remote.api;

import ca.zalmerix.newlook.data.model.CustomerProfile;
import ca.zalmerix.newlook.data.model.DeviceRegistration;
import ca.zalmerix.newlook.data.model.MakesRequest;
import ca.zalmerix.newlook.data.model.Manufacturer;
import ca.zalmerix.newlook.data.model.OrderItem;
import ca.zalmerix.newlook.data.model.OrderRequest;
import ca.zalmerix.newlook.data.model.OrderSummary;
import ca.zalmerix.newlook.data.model.PaymentRequest;
import ca.zalmerix.newlook.data.model.ProductComparison;
import ca.zalmerix.newlook.data.model.ProductDetail;
import ca.zalmerix.newlook.data.model.Totals;
import ca.zalmerix.newlook.data.model.Address;
import ca.zalmerix.newlook.data.model.cart.FilterGroup;
import ca.zalmerix.newlook.data.response.CartItemsResponse;
import ca.zalmerix.newlook.data.response.EmptyPayload;
import ca.zalmerix.newlook.data.response.EmptyResponse;
import ca.zalmerix.newlook.data.response.FacetListResponse;
import ca.zalmerix.newlook.data.response.ItemsResponse;
import ca.zalmerix.newlook.data.response.LookbookIdResponse;
import ca.zalmerix.newlook.data.response.MessageResponse;
import ca.zalmerix.newlook.data.response.OrderSummaryResponse;
import ca.zalmerix.newlook.data.response.ProductListResponse;
import ca.zalmerix.newlook.di.ProfileRequest;

import io.reactivex.Observable;

import java.util.List;

import retrofit2.Response;
import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Path;
import retrofit2.http.Query;

public interface ShopApi {

    @GET("/rest/V2/profile")
    Observable<CustomerProfile> getProfile();

    @POST("/rest/V2/schedule-appointment")
    Observable<MessageResponse> scheduleAppointment(@Body ProfileRequest appointment);

    @PUT("/rest/V2/push-subscriptions")
    Observable<DeviceRegistration> updatePushSubscription(@Body DeviceRegistration registration);


    /**
     * The no-cache request header tells any HTTP cache on the way not to answer with a stored
     * response; the wishlist add and remove calls set it too.
     */
    @Headers("Cache-Control: no-cache")
    @PUT("/rest/V2/profile")
    Observable<CustomerProfile> updateProfile(@Body CustomerProfile profile);

    @PUT("/rest/V2/makes/me")
    Observable<List<Manufacturer>> updateMyMakes(@Body MakesRequest request);

    @POST("/rest/V2/cart/checkout")
    Observable<EmptyResponse> checkout(@Body PaymentRequest request);

    @POST("/rest/V2/cart/shipping")
    Observable<FacetListResponse> updateShipping(@Body OrderRequest request);

    /**
     * The id is URL-encoded into the path, so characters such as a slash do not add path segments;
     * Retrofit rejects a null id before sending.
     */
    @GET("/rest/V2/product/{product_id}")
    Observable<ProductDetail> getProduct(@Path("product_id") String product_id);

    /**
     * The all-regions query is fixed in the relative URL, so every call sends it;
     * StoreApi.getRegions calls the same path without it and parses a different type.
     */
    @GET("/rest/V2/get-regions?all-regions=true")
    Observable<ProductListResponse> getRegions();

    @POST("/rest/V2/cart/clens-order")
    Observable<Totals> createLensOrder(@Body OrderRequest request);

    /**
     * Wrapped in Response so the caller sees the status code and headers as well as the id list,
     * whose body is null when the status is not successful.
     */
    @GET("/rest/V2/wishlist-item-id")
     Observable<Response<List<String>>> getWishlistIds();

    @Headers("Cache-Control: no-cache")
    @POST("/rest/V2/wishlist-item/{PRODUCT_ID}")
    Observable<Response<Void>> addToWishlist(@Path("PRODUCT_ID") String linkItemProductId);
    @DELETE("/rest/V2/wishlist-item/{PRODUCT_ID}")
    @Headers("Cache-Control: no-cache")
    Observable<Response<Void>> removeFromWishlist(@Path("PRODUCT_ID") String linkItemProductId);

    @GET("/rest/V2/get-orders")
    Observable<Response<CartItemsResponse>> getOrders();

    @GET("/rest/V2/get-order/{ID_ORDER}")
    Observable<OrderSummary> getOrder(@Path("ID_ORDER") String orderId);

    /**
     * Uses the literal segment latest where getOrder puts an order id.
     */
    @GET("/rest/V2/get-order/latest")
    Observable<OrderSummaryResponse> getLatestOrder();


    @GET("/rest/V2/address")
    Observable<Response<Address>> getAddresses();


    @GET("/rest/V2/filters")
    Observable<List<FilterGroup>> getFilters();


    @GET("/rest/V2/lens-order-products/{ID_ORDER}")
    Observable<Response<ProductComparison>> getLensOrderProducts(@Path("ID_ORDER") String orderId);

    @GET("/rest/V2/lens-orders")
    Observable<Response<ItemsResponse>> getLensOrders();

    @GET("/rest/V2/lens-order/{orderId}")
    Observable<OrderItem> getLensOrder(@Path("orderId") String linkItemSourceId);

    @POST("/rest/V2/read-notification/{notif_id}")
    Observable<Response<Void>> markNotificationRead(@Path("notif_id") String notificationId);

    @GET("/rest/V2/lookbook/current")
    Observable<LookbookIdResponse> getLookbook();

    @GET("/rest/V2/makes")
    Observable<List<Manufacturer>> getMakes();


    @GET("/rest/V2/makes/me")
    Observable<List<Manufacturer>> getMyMakes();

    /**
     * The device identifier goes into the URL query string, not a body; Retrofit leaves the
     * parameter out when the value is null.
     */
    @POST("/rest/V2/disconnect")
    Observable<EmptyPayload> disconnect(@Query("device_identifier") String androidId);
}
