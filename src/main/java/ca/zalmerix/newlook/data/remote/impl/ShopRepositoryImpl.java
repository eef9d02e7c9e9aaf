package ca.zalmerix.newlook.data.remote.impl;

import android.content.Context;

import ca.zalmerix.newlook.R;
import ca.zalmerix.newlook.data.local.cache.SessionStorage;
import ca.zalmerix.newlook.data.model.Address;
import ca.zalmerix.newlook.data.model.CartSummary;
import ca.zalmerix.newlook.data.model.CustomerProfile;
import ca.zalmerix.newlook.data.model.DeviceRegistration;
import ca.zalmerix.newlook.data.model.FaceProfile;
import ca.zalmerix.newlook.data.model.MakesRequest;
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
import ca.zalmerix.newlook.data.search.ProductSearchRepository;
import ca.zalmerix.newlook.data.remote.api.ShopApi;
import ca.zalmerix.newlook.data.response.CartItemsResponse;
import ca.zalmerix.newlook.data.response.EmptyPayload;
import ca.zalmerix.newlook.data.response.EmptyResponse;
import ca.zalmerix.newlook.data.response.FacetListResponse;
import ca.zalmerix.newlook.data.response.ItemsResponse;
import ca.zalmerix.newlook.data.response.MessageResponse;
import ca.zalmerix.newlook.data.response.OrderSummaryResponse;
import ca.zalmerix.newlook.data.response.ProductListResponse;
import ca.zalmerix.newlook.data.repository.ShopDataSource;
import ca.zalmerix.newlook.exceptions.AppErrorException;
import ca.zalmerix.newlook.exceptions.AppWarningException;
import ca.zalmerix.newlook.di.ProfileRequest;
import ca.zalmerix.newlook.utils.DateUtils;
import ca.zalmerix.newlook.utils.search.FilterQueryBuilder;

import com.a.a.a.j;

import io.c.n;

import java.io.IOException;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

public class ShopRepositoryImpl implements ShopDataSource {
    private final ShopApi api;
    private final ProductSearchRepository cache;
    private final Context context;
    private final SessionStorage preferences;


    public ShopRepositoryImpl(ShopApi api, ProductSearchRepository cache, SessionStorage preferences, Context context) {
        this.api = api;
        this.cache = cache;
        this.preferences = preferences;
        this.context = context;
    }

    @Override
    public io.c.j<List<Region>> loadProducts() {
        io.c.i.a_2<List<Region>> subject = io.c.i.a_2.f();
        api.getRegions().b(io.c.h.a_2.b()).a(io.c.a.b.a_2.a())
                .a(new io.c.f.a_2() {
                    public void onSuccess(ProductListResponse response) {
                        subject.a_(response.getItems());
                    }

                    @Override
                    public void a(Throwable error) {
                        subject.a(error);
                    }

                    @Override
                    public void a_(Object o) {
                        onSuccess((ProductListResponse) o);
                    }

                    @Override
                    public void b() {
                        subject.b();
                    }
                });
        return subject;
    }

    @Override
    public io.c.j<String> buildUrl(ProfileRequest customer) {
        io.c.i.a_2<String> subject = io.c.i.a_2.f();
        api.scheduleAppointment(customer).b(io.c.h.a_2.b()).a(io.c.a.b.a_2.a(), false)
                .a(new io.c.f.a_2() {
                    public void onSuccess(MessageResponse response) {
                        subject.a_(response.getMessage());
                    }

                    @Override
                    public void a(Throwable error) {
                        subject.a(error);
                    }

                    @Override
                    public void a_(Object o) {
                        onSuccess((MessageResponse) o);
                    }

                    @Override
                    public void b() {
                        subject.b();
                    }
                });
        return subject;
    }

    @Override
    public io.c.j<DeviceRegistration> updateCart(DeviceRegistration subscription) {
        return api.updatePushSubscription(subscription);
    }

    @Override
    public io.c.j<List<Product>> loadByCategory(FaceProfile cacheKey, int page) {
        io.c.i.a_2<List<Product>> subject = io.c.i.a_2.f();

        String sexQuery = "";
        if (cacheKey.getSex() != null) {
            sexQuery = "sex:" + cacheKey.getSex();
        }
        if (cacheKey.getFaceShape() != null) {
            sexQuery = sexQuery + " AND face_shape:" + cacheKey.getFaceShape();
        }
        if (cacheKey.getFaceSize() != null) {
            sexQuery =  sexQuery + " AND size:" + cacheKey.getFaceSize();
        }
        if (cacheKey.getProductClass() != null) {
            sexQuery = sexQuery + " AND class:" + cacheKey.getProductClass();
        }

        // 1: sun frames, 2: optical frames
        if (cacheKey.getFrameType() == 1) {
            sexQuery = sexQuery + " AND categories.level0:Solaires";
        } else if (cacheKey.getFrameType() == 2) {
            sexQuery = sexQuery + " AND categories.level0:Ophtalmiques";
        }

        cache.search(new j("").b(Product.getAttributeNames()).a(sexQuery).a(20))
                .a((n) new io.c.f.a_2() {
                    @Override
                    public void a(Throwable error) {
                        subject.a(error);
                        subject.b();
                    }

                    public void onSuccess(List<Product> products) {
                        subject.a_(products);
                    }

                    @Override
                    public void a_(Object o) {
                        onSuccess((List<Product>) o);
                    }

                    @Override
                    public void b() {
                    }
                });
        return subject;
    }

    @Override
    public io.c.j<List<Product>> loadByCustomer(CustomerProfile cacheKey, int page) {
        io.c.i.a_2<List<Product>> subject = io.c.i.a_2.f();
        String q;
        if (cacheKey.getGender() == 1) {
            q = "sex:" + (Locale.getDefault().getLanguage().equals("fr") ? "Homme" : "Man");
        } else {
            q = "sex:" + (Locale.getDefault().getLanguage().equals("fr") ? "Femme" : "Woman");
        }

        int pIndex = Arrays.asList(context.getResources().getStringArray(R.array.sizes_keys)).indexOf(cacheKey.getFaceSize());
        int sIndex = Arrays.asList(context.getResources().getStringArray(R.array.shapes_keys)).indexOf(cacheKey.getFaceShape());

        String query = q;
        if (pIndex != -1) {
            query = query + " AND size:\"" + context.getResources().getStringArray(R.array.sizes)[pIndex] + "\"";
        }
        if (sIndex != -1) {
            query = query + " AND face_shape:\"" + context.getResources().getStringArray(R.array.shapes)[sIndex] + "\"";
        }

        cache.search(new j("").b(Product.getAttributeNames()).a(query).a(20).b(page))
                .a((n) new io.c.f.a_2() {
                    @Override
                    public void a(Throwable error) {
                        subject.a(error);
                        subject.b();
                    }

                    public void onSuccess(List<Product> products) {
                        subject.a_(products);
                    }

                    @Override
                    public void a_(Object o) {
                        onSuccess((List<Product>) o);
                    }

                    @Override
                    public void b() {
                    }
                });

        return subject;
    }

    @Override
    public io.c.j<Boolean> isFavorite(PaymentRequest cacheKey) {
        io.c.i.a_2<Boolean> subject = io.c.i.a_2.f();

        api.checkout(cacheKey).b(io.c.h.a_2.b()).a(io.c.a.b.a_2.a(), false)
                .a(new io.c.f.a_2() {
                    @Override
                    public void a(Throwable error) {
                        subject.a(error);
                    }

                    public void onSuccess(EmptyResponse emptyResponse) {
                        subject.a_(true);
                    }

                    @Override
                    public void a_(Object o) {
                        onSuccess((EmptyResponse) o);
                    }

                    @Override
                    public void b() {
                        subject.b();
                    }
                });

        return subject;
    }

    @Override
    public io.c.j<List<ShippingMethod>> loadFacets(OrderRequest cacheKey) {
        io.c.i.a_2<List<ShippingMethod>> subject = io.c.i.a_2.f();
        api.updateShipping(cacheKey).b(io.c.h.a_2.b()).a(io.c.a.b.a_2.a(), false)
                .a(new io.c.f.a_2() {
                    @Override
                    public void a(Throwable error) {
                        subject.a(error);
                    }

                    public void onSuccess(FacetListResponse response) {
                        subject.a_(response.getItems());
                    }

                    @Override
                    public void a_(Object o) {
                        onSuccess((FacetListResponse) o);
                    }

                    @Override
                    public void b() {
                        subject.b();
                    }
                });
        return subject;
    }

    @Override
    public io.c.j<ProductDetail> loadSection(String sectionId) {
        return api.getProduct(sectionId);
    }

    @Override
    public io.c.j<List<Product>> loadByQuery(String query, int page) {
        io.c.i.a_2<List<Product>> subject = io.c.i.a_2.f();
        j query2 = new j().b(Product.getAttributeNames()).a(20).b(page);
        switch (query) {
            case "popular":
                query2.c("popular");
                query2.a((CharSequence) "Yes");
                break;

            case "2for1":
                query2.a("categories.level0:Promotions");
                break;

            case "new":
                long nowTime = new Date().getTime() / 1000l;
                query2.a("new_to_date > " + nowTime + " AND new_from_date < " + nowTime);
                break;

            case "lookbook":
                if (preferences.getLookbookKey() != null) {
                    query2.c("lookbook_id");
                    query2.a((CharSequence) preferences.getLookbookKey());
                }
                break;

            default:
                break;
        }

        cache.search(query2).a((n) new io.c.f.a_2() {
            @Override
            public void a(Throwable error) {
                subject.a(error);
                subject.b();
            }

            public void onSuccess(List<Product> products) {
                subject.a_(products);
            }

            @Override
            public void a_(Object o) {
                onSuccess((List<Product>) o);
            }

            @Override
            public void b() {
            }
        });

        return subject;
    }

    @Override
    public io.c.j<List<Manufacturer>> filterItems(List<Manufacturer> makes) {
        return api.getMakes().a(cursor -> {
            // Mark the makes that appear in the given list (case-insensitive)
            if (makes != null && !makes.isEmpty()) {
                for (int i = 0; i < cursor.size(); i++) {
                    for (int f = 0; f < makes.size(); f++) {
                        String make1 = cursor.get(i).getMakeName().toLowerCase();
                        String make2 = makes.get(f).getMakeName().toLowerCase();
                        if (make1.equals(make2)) {
                            cursor.get(i).setVisible(true);
                        }
                    }
                }
            }

            return cursor;
        });
    }


    @Override
    public io.c.j<List<Product>> loadForItems(List<FilterGroup> filters, int page) {
        io.c.i.a_2<List<Product>> subject = io.c.i.a_2.f();

        cache.search(
                new j("").b(Product.getAttributeNames()).a(FilterQueryBuilder.build(filters))
                        .a(20).b(page))
                .a((n) new io.c.f.a_2() {
                    @Override
                    public void a(Throwable error) {
                        subject.a(error);
                        subject.b();
                    }

                    public void onSuccess(List<Product> list) {
                        subject.a_(list);
                    }

                    @Override
                    public void a_(Object o) {
                        onSuccess((List<Product>) o);
                    }

                    @Override
                    public void b() {
                    }
                });

        return subject;
    }

    @Override
    public io.c.j<List<Manufacturer>> loadByIds(int[] ids) {
        return api.updateMyMakes(new MakesRequest(ids));
    }

    @Override
    public io.c.j<CartSummary> getConfig() {
        io.c.i.a_2<CartSummary> subject = io.c.i.a_2.f();

        api.getLatestOrder().b(io.c.h.a_2.b()).a(io.c.a.b.a_2.a())
                .a(new io.c.f.a_2() {
                    @Override
                    public void a(Throwable error) {
                        subject.a(error);
                    }

                    public void onSuccess(OrderSummaryResponse response) {
                        if (response != null && response.getOrder() != null &&
                                response.getOrder().getOrderCrmId() != null) {
                            CartSummary model = new CartSummary();
                            model.setOrder(response.getOrder());
                            model.setTotalActive(response.getTotalActive());
                            subject.a_(model);
                        } else {
                            a(new AppErrorException());
                        }
                    }

                    @Override
                    public void a_(Object o) {
                        onSuccess((OrderSummaryResponse) o);
                    }

                    @Override
                    public void b() {
                        subject.b();
                    }
                });


        return subject;
    }

    @Override
    public io.c.j<List<Product>> loadByCustomerPage(CustomerProfile customer, int page) {
        io.c.i.a_2<List<Product>> subject = io.c.i.a_2.f();
        DateUtils.formatTimestamp(DateUtils.parseDate(customer.getDob()).getTime());

        j query2 = new j("").b(Product.getAttributeNames()).a(20).b(page);

        cache.search(query2).a((n) new io.c.f.a_2() {
            @Override
            public void a(Throwable error) {
                subject.a(error);
                subject.b();
            }

            public void onSuccess(List<Product> products) {
                subject.a_(products);
            }

            @Override
            public void a_(Object o) {
                onSuccess((List<Product>) o);
            }

            @Override
            public void b() {
            }
        });

        return subject;
    }

    @Override
    public io.c.j<Totals> loadFacetDetails(OrderRequest cacheKey) {
        return api.createLensOrder(cacheKey);
    }

    @Override
    public io.c.j<Boolean> hasItem(String sectionId) {
        preferences.addWishListItem(sectionId);
        io.c.i.a_2<Boolean> subject = io.c.i.a_2.f();
        api.addToWishlist(sectionId).b(io.c.h.a_2.b()).a(io.c.a.b.a_2.a())
                .a(new io.c.f.a_2() {
                    @Override
                    public void a(Throwable error) {
                        subject.a(error);
                    }

                    public void onSuccess(g.m<Void> response) {
                        subject.a_(true);
                    }

                    @Override
                    public void a_(Object o) {
                        onSuccess((g.m<Void>) o);
                    }

                    @Override
                    public void b() {
                        subject.b();
                    }
                });
        return subject;
    }

    @Override
    public io.c.j<List<Product>> searchPage(String q, int page) {
        io.c.i.a_2<List<Product>> subject = io.c.i.a_2.f();

        cache.search(new j("").b(Product.getAttributeNames()).a(20).a(q)
                .b(page)).a((n) new io.c.f.a_2() {
            @Override
            public void a(Throwable error) {
                subject.a(error);
                subject.b();
            }

            public void onSuccess(List<Product> list) {
                subject.a_(list);
            }

            @Override
            public void a_(Object o) {
                onSuccess((List<Product>) o);
            }

            @Override
            public void b() {
            }
        });

        return subject;
    }

    @Override
    public io.c.j<List<Product>> loadAll() {
        io.c.i.a_2<List<Product>> subject = io.c.i.a_2.f();

        cache.search(preferences.getWishList()).b(io.c.h.a_2.b()).a(io.c.a.b.a_2.a(), false)
                .a(new io.c.f.a_2() {
                    @Override
                    public void a(Throwable error) {
                        subject.a(error);
                        subject.b();
                    }

                    public void onSuccess(List<Product> list) {
                        if (list != null && list.size() > 0) {
                            subject.a_(list);
                        } else {
                            a(new AppErrorException());
                        }
                    }

                    @Override
                    public void a_(Object o) {
                        onSuccess((List<Product>) o);
                    }

                    @Override
                    public void b() {
                    }
                });


        return subject;
    }

    @Override
    public io.c.j<Boolean> isAvailable(String sectionId) {
        preferences.removeWishListItem(sectionId);
        io.c.i.a_2<Boolean> subject = io.c.i.a_2.f();
        api.removeFromWishlist(sectionId).b(io.c.h.a_2.b()).a(io.c.a.b.a_2.a())
                .a(new io.c.f.a_2() {
                    @Override
                    public void a(Throwable error) {
                        subject.a(error);
                    }

                    public void onSuccess(g.m<Void> response) {
                        subject.a_(true);
                    }

                    @Override
                    public void a_(Object o) {
                        onSuccess((g.m<Void>) o);
                    }

                    @Override
                    public void b() {
                        subject.b();
                    }
                });
        return subject;
    }

    @Override
    public io.c.j<List<String>> listNames() {
        io.c.i.a_2<List<String>> subject = io.c.i.a_2.f();

        api.getWishlistIds().b(io.c.h.a_2.b()).a(io.c.a.b.a_2.a())
                .a(new io.c.f.a_2() {

                    @Override
                    public void a(Throwable error) {
                        subject.a(error);
                    }

                    public void onSuccess(g.m<List<String>> listResponse) {
                        subject.a_(listResponse.e());
                    }

                    @Override
                    public void a_(Object o) {
                        onSuccess((g.m<List<String>>) o);
                    }

                    @Override
                    public void b() {
                        subject.b();
                    }
                });


        return subject;
    }

    @Override
    public io.c.j<OrderSummary> loadOrder(String orderId) {
        return api.getOrder(orderId);
    }

    @Override
    public io.c.j<List<OrderSummary>> listOrders() {
        io.c.i.a_2<List<OrderSummary>> singleSubject = io.c.i.a_2.f();

        api.getOrders().b(io.c.h.a_2.b()).a(io.c.a.b.a_2.a(), false)
                .a(new io.c.f.a_2() {
                    public void onSuccess(g.m<CartItemsResponse> response) {

                        if (response != null && response.e() != null &&
                                response.e().getItems() != null && !response.e().getItems().isEmpty()) {
                            singleSubject.a_(response.e().getItems());

                            // Fail with an IOException shortly after the items were delivered
                            if (response.a().j() == null && response.a().k() != null) {
                                io.c.b_2.a(100, TimeUnit.MILLISECONDS)
                                        .a(new io.c.d.a_2() {
                                            @Override
                                            public void a() throws Exception {
                                                singleSubject.a(new IOException());
                                            }
                                        });
                            } else {
                                singleSubject.b();
                            }
                        } else {
                            a(new AppErrorException());
                        }

                    }

                    @Override
                    public void a_(Object o) {
                        onSuccess((g.m<CartItemsResponse>) o);
                    }

                    @Override
                    public void a(Throwable error) {
                        singleSubject.a(error);
                        singleSubject.b();
                    }

                    @Override
                    public void b() {
                    }
                });

        return singleSubject;
    }

    @Override
    public io.c.j<OrderItem> loadDetails(String orderId) {
        return api.getLensOrder(orderId);
    }

    @Override
    public io.c.j<List<OrderItem>> listDetails() {
        io.c.i.a_2<List<OrderItem>> singleSubject = io.c.i.a_2.f();

        api.getLensOrders().b(io.c.h.a_2.b()).a(io.c.a.b.a_2.a(), false)
                .a(new io.c.f.a_2() {
                    public void onSuccess(g.m<ItemsResponse> response) {
                        if (response != null && response.e() != null &&
                                response.e().getItems() != null && !response.e().getItems().isEmpty()) {
                            singleSubject.a_(response.e().getItems());

                            if (response.a().j() == null && response.a().k() != null) {
                                io.c.b_2.a(100, TimeUnit.MILLISECONDS)
                                        .a(new io.c.d.a_2() {
                                            @Override
                                            public void a() throws Exception {
                                                singleSubject.a(new IOException());
                                            }
                                        });
                            } else {
                                singleSubject.b();
                            }
                        } else {
                            a(new AppErrorException());
                        }

                    }

                    @Override
                    public void a(Throwable error) {
                        singleSubject.a(error);
                        singleSubject.b();
                    }

                    @Override
                    public void a_(Object o) {
                        onSuccess((g.m<ItemsResponse>) o);
                    }

                    @Override
                    public void b() {

                    }
                });

        return singleSubject;
    }

    @Override
    public io.c.j<ProductComparison> loadPromotion(String orderId) {
        io.c.i.a_2<ProductComparison> single = io.c.i.a_2.f();

        api.getLensOrderProducts(orderId).b(io.c.h.a_2.b()).a(io.c.a.b.a_2.a(), false)
                .a(new io.c.f.a_2() {
                    public void onSuccess(g.m<ProductComparison> response) {
                        single.a_(response.e());

                        if (response.a().j() == null && response.a().k() != null) {
                            io.c.b_2.a(100, TimeUnit.MILLISECONDS)
                                    .a(new io.c.d.a_2() {
                                        @Override
                                        public void a() throws Exception {
                                            single.a(new IOException());
                                        }
                                    });
                        } else {
                            single.b();
                        }
                    }

                    @Override
                    public void a(Throwable error) {
                        single.a(error);
                        single.b();
                    }

                    @Override
                    public void a_(Object o) {
                        onSuccess((g.m<ProductComparison>) o);
                    }

                    @Override
                    public void b() {

                    }
                });

        return single;
    }

    @Override
    public io.c.j<Address> getSession() {
        io.c.i.a_2<Address> subject = io.c.i.a_2.f();
        api.getAddresses().b(io.c.h.a_2.b()).a(io.c.a.b.a_2.a(), false)
                .a(new io.c.f.a_2() {
                    public void onSuccess(g.m<Address> addressResponse) {
                        if (addressResponse.e() != null) {
                            subject.a_(addressResponse.e());
                            if (addressResponse.a().j() == null && addressResponse.a().k() != null) {
                                io.c.b_2.a(100, TimeUnit.MILLISECONDS)
                                        .a(() -> subject.a(new IOException()));
                            } else {
                                subject.b();
                            }
                        } else {
                            subject.a(new AppWarningException());
                            subject.b();
                        }

                    }

                    @Override
                    public void a_(Object o) {
                        onSuccess((g.m<Address>) o);
                    }

                    @Override
                    public void a(Throwable error) {
                        subject.a(error);
                        subject.b();
                    }

                    @Override
                    public void b() {

                    }
                });
        return subject;
    }

    @Override
    public io.c.j<Boolean> isEnabled(String orderId) {
        io.c.i.a_2<Boolean> subject = io.c.i.a_2.f();

        api.disconnect(orderId).b(io.c.h.a_2.b()).a(io.c.a.b.a_2.a()).a(new io.c.f.a_2() {
            @Override
            public void a(Throwable error) {
                subject.a(error);
            }

            public void onSuccess(EmptyPayload emptyPayload) {
                subject.a_(true);
            }

            @Override
            public void a_(Object o) {
                onSuccess((EmptyPayload) o);
            }

            @Override
            public void b() {
                subject.b();
            }
        });

        return subject;
    }

    @Override
    public io.c.j<List<Manufacturer>> listFavorites() {
        return api.getMyMakes();
    }

    @Override
    public io.c.j<Boolean> isLoggedIn(String type) {
        io.c.i.a_2<Boolean> subject = io.c.i.a_2.f();

        api.markNotificationRead(type).b(io.c.h.a_2.b()).a(io.c.a.b.a_2.a())
                .a(new io.c.f.a_2() {
                    public void onSuccess(g.m<Void> response) {
                        subject.a_(true);
                    }

                    @Override
                    public void a(Throwable error) {
                        subject.a(error);
                    }

                    @Override
                    public void a_(Object o) {
                        onSuccess((g.m<Void>) o);
                    }

                    @Override
                    public void b() {
                        subject.b();
                    }
                });

        return subject;
    }

    @Override
    public io.c.j<List<FilterGroup>> listSizes() {
        return api.getFilters();
    }

    @Override
    public io.c.j<String> getToken() {
        return api.getLookbook().a(lookbook -> lookbook.getId());
    }
}
