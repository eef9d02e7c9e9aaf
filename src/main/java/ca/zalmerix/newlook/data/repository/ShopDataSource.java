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
    Observable<List<Product>> loadForItems(List<FilterGroup> params, int page);

    Observable<List<Product>> loadByQuery(String term, int page);

    Observable<String> getToken();

    Observable<DeviceRegistration> updateCart(DeviceRegistration data);

    Observable<Address> getSession();

    Observable<List<Product>> loadByCategory(FaceProfile categories, int page);

    Observable<List<Product>> loadByCustomer(CustomerProfile category, int page);

    Observable<List<FilterGroup>> listSizes();

    Observable<Boolean> isEnabled(String measure);

    Observable<Boolean> isAvailable(String measure);

    Observable<List<Product>> loadByCustomerPage(CustomerProfile category, int pageId);

    Observable<List<String>> listNames();

    Observable<List<Manufacturer>> loadByIds(int[] ids);

    Observable<Boolean> isLoggedIn(String measure);

    Observable<String> buildUrl(ProfileRequest data);

    Observable<ProductComparison> loadPromotion(String counts);

    Observable<List<Manufacturer>> listFavorites();

    Observable<CartSummary> getConfig();

    Observable<Totals> loadFacetDetails(OrderRequest form);

    Observable<List<OrderSummary>> listOrders();

    Observable<List<OrderItem>> listDetails();

    Observable<List<ShippingMethod>> loadFacets(OrderRequest cfg);

    Observable<List<Manufacturer>> filterItems(List<Manufacturer> method);

    Observable<OrderItem> loadDetails(String orderId);

    Observable<OrderSummary> loadOrder(String config);

    Observable<Boolean> isFavorite(PaymentRequest meas);

    Observable<Boolean> hasItem(String message);

    Observable<List<Product>> searchPage(String term, int page);

    Observable<List<Region>> loadProducts();

    Observable<List<Product>> loadAll();

    Observable<ProductDetail> loadSection(String sku);
}
