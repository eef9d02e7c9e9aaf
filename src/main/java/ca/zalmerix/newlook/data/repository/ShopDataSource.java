/*
 * Declares the shop-facing data operations: product listing and search, wishlist, orders,
 * checkout, shipping, regions and push subscription. Every method answers asynchronously with an
 * Observable. Queries that take an int page return one page of Product at a time. Request types
 * such as OrderRequest, PaymentRequest and DeviceRegistration go in, and model types come back.
 */
package ca.zalmerix.newlook.data.repository;

import ca.zalmerix.newlook.data.model.Address;
import ca.zalmerix.newlook.data.model.CartSummary;
import ca.zalmerix.newlook.data.model.CustomerProfile;
import ca.zalmerix.newlook.data.model.DeviceRegistration;
import ca.zalmerix.newlook.data.model.FaceProfile;
import ca.zalmerix.newlook.data.model.Manufacturer;
import ca.zalmerix.newlook.data.model.OrderItem;
import ca.zalmerix.newlook.data.model.OrderRequest;
import ca.zalmerix.newlook.data.model.OrderSummary;
import ca.zalmerix.newlook.data.model.PaymentRequest;
import ca.zalmerix.newlook.data.model.Product;
import ca.zalmerix.newlook.data.model.ProductComparison;
import ca.zalmerix.newlook.data.model.ProductDetail;
import ca.zalmerix.newlook.data.model.Region;
import ca.zalmerix.newlook.data.model.ShippingMethod;
import ca.zalmerix.newlook.data.model.Totals;
import ca.zalmerix.newlook.data.model.cart.FilterGroup;
import ca.zalmerix.newlook.di.ProfileRequest;

import io.reactivex.Observable;

import java.util.List;

public interface ShopDataSource {
    /**
     * Takes the selected filter groups plus a page number; listFilters supplies the FilterGroup
     * type used here.
     */
    Observable<List<Product>> loadByFilters(List<FilterGroup> filters, int page);

    Observable<List<Product>> loadByQuery(String term, int page);

    Observable<String> getLookbookId();

    Observable<DeviceRegistration> updatePushSubscription(DeviceRegistration registration);

    Observable<Address> getAddress();

    Observable<List<Product>> loadByCategory(FaceProfile profile, int page);

    Observable<List<Product>> loadByCustomer(CustomerProfile customer, int page);

    Observable<List<FilterGroup>> listFilters();

    /**
     * Takes a device id and reports the outcome only as a Boolean.
     */
    Observable<Boolean> disconnect(String deviceId);

    Observable<Boolean> removeFromWishlist(String productId);

    Observable<List<Product>> loadByCustomerPage(CustomerProfile customer, int page);

    Observable<List<String>> listWishlistIds();

    /**
     * Takes a plain array of ids and answers with the resulting Manufacturer list.
     */
    Observable<List<Manufacturer>> updateMyMakes(int[] ids);

    Observable<Boolean> markNotificationRead(String notificationId);

    /**
     * Takes a ProfileRequest from the di package and answers with a String.
     */
    Observable<String> scheduleAppointment(ProfileRequest appointment);

    Observable<ProductComparison> loadLensOrderProducts(String orderId);

    Observable<List<Manufacturer>> listFavorites();

    Observable<CartSummary> getLatestOrder();

    /**
     * Answers with Totals rather than with the created order.
     */
    Observable<Totals> createLensOrder(OrderRequest request);

    Observable<List<OrderSummary>> listOrders();

    Observable<List<OrderItem>> listLensOrders();

    /**
     * Takes an OrderRequest, the same type that createLensOrder accepts, and returns the
     * ShippingMethod choices.
     */
    Observable<List<ShippingMethod>> loadShippingMethods(OrderRequest request);

    Observable<List<Manufacturer>> loadMakes(List<Manufacturer> makes);

    Observable<OrderItem> loadLensOrder(String orderId);

    Observable<OrderSummary> loadOrder(String orderId);

    /**
     * Checkout reports its outcome only as a Boolean.
     */
    Observable<Boolean> checkout(PaymentRequest request);

    Observable<Boolean> addToWishlist(String productId);

    Observable<List<Product>> searchPage(String term, int page);

    Observable<List<Region>> loadRegions();

    Observable<List<Product>> loadWishlist();

    Observable<ProductDetail> loadProduct(String productId);
}
