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

import io.c.j;

import java.util.List;

public interface ShopDataSource {
    j<List<Product>> loadForItems(List<FilterGroup> params, int page);

    j<List<Product>> loadByQuery(String term, int page);

    j<String> getToken();

    j<DeviceRegistration> updateCart(DeviceRegistration data);

    j<Address> getSession();

    j<List<Product>> loadByCategory(FaceProfile categories, int page);

    j<List<Product>> loadByCustomer(CustomerProfile category, int page);

    j<List<FilterGroup>> listSizes();

    j<Boolean> isEnabled(String measure);

    j<Boolean> isAvailable(String measure);

    j<List<Product>> loadByCustomerPage(CustomerProfile category, int pageId);

    j<List<String>> listNames();

    j<List<Manufacturer>> loadByIds(int[] ids);

    j<Boolean> isLoggedIn(String measure);

    j<String> buildUrl(ProfileRequest data);

    j<ProductComparison> loadPromotion(String counts);

    j<List<Manufacturer>> listFavorites();

    j<CartSummary> getConfig();

    j<Totals> loadFacetDetails(OrderRequest form);

    j<List<OrderSummary>> listOrders();

    j<List<OrderItem>> listDetails();

    j<List<ShippingMethod>> loadFacets(OrderRequest cfg);

    j<List<Manufacturer>> filterItems(List<Manufacturer> method);

    j<OrderItem> loadDetails(String orderId);

    j<OrderSummary> loadOrder(String config);

    j<Boolean> isFavorite(PaymentRequest meas);

    j<Boolean> hasItem(String message);

    j<List<Product>> searchPage(String term, int page);

    j<List<Region>> loadProducts();

    j<List<Product>> loadAll();

    j<ProductDetail> loadSection(String sku);
}
