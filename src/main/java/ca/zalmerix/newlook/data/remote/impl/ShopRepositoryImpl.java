/*
 * Implements ShopDataSource by combining ShopApi REST calls, the ProductSearchRepository product
 * index, the SessionStorage wishlist and lookbook values, and Android string resources. Some
 * methods return the ShopApi observable unchanged. Most subscribe at once and relay the outcome
 * into a new ReplaySubject, so the request starts when the method is called rather than when the
 * caller subscribes, and late subscribers still receive every event. ShopApi requests run on the
 * io scheduler and are observed on the Android main thread; search calls get no schedulers here.
 * Search methods build filter strings for Query objects that request 20 hits per page.
 */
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

import com.algolia.search.saas.Query;

import java.io.IOException;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

/**
 * Every ReplaySubject built here belongs to a single call. Calls share only the four injected
 * fields and the SessionStorage state that the wishlist methods change.
 */
public class ShopRepositoryImpl implements ShopDataSource {
    private final ShopApi api;
    /**
     * Product search backend: every paged product list and the wishlist lookup query it instead of
     * ShopApi.
     */
    private final ProductSearchRepository cache;
    private final Context context;
    /**
     * Holds the locally kept wishlist ids and the lookbook key that loadByQuery reads.
     */
    private final SessionStorage preferences;


    /**
     * Only stores the collaborators; no request is made until a data method is called.
     */
    public ShopRepositoryImpl(ShopApi api, ProductSearchRepository cache, SessionStorage preferences, Context context) {
        this.api = api;
        this.cache = cache;
        this.preferences = preferences;
        this.context = context;
    }

    @Override
    public io.reactivex.Observable<List<Region>> loadRegions() {
        // A ReplaySubject buffers every event, so a caller that subscribes after the response
        // arrived still receives the regions and the terminal event.
        io.reactivex.subjects.ReplaySubject<List<Region>> subject = io.reactivex.subjects.ReplaySubject.create();
        // Subscribing here starts the request right away on the io scheduler, and results are
        // delivered on the main thread.
        api.getRegions().subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new io.reactivex.observers.DisposableObserver() {
                    // Not an override: onNext casts each raw item to ProductListResponse and
                    // forwards it here, so an item of any other type throws ClassCastException
                    // inside onNext.
                    public void onSuccess(ProductListResponse response) {
                        subject.onNext(response.getItems());
                    }

                    @Override
                    public void onError(Throwable error) {
                        // Failures of the request end the subject with the same Throwable.
                        subject.onError(error);
                    }

                    @Override
                    public void onNext(Object o) {
                        onSuccess((ProductListResponse) o);
                    }

                    @Override
                    public void onComplete() {
                        subject.onComplete();
                    }
                });
        // The subject is returned while the request may still be in flight; its events come from
        // the observer above.
        return subject;
    }

    @Override
    public io.reactivex.Observable<String> scheduleAppointment(ProfileRequest customer) {
        io.reactivex.subjects.ReplaySubject<String> subject = io.reactivex.subjects.ReplaySubject.create();
        // The explicit false for delayError matches the default used by loadRegions: an error can
        // overtake items still queued for the main thread.
        api.scheduleAppointment(customer).subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread(), false)
                .subscribe(new io.reactivex.observers.DisposableObserver() {
                    public void onSuccess(MessageResponse response) {
                        // Subscribers receive only the message text of the response.
                        subject.onNext(response.getMessage());
                    }

                    @Override
                    public void onError(Throwable error) {
                        subject.onError(error);
                    }

                    @Override
                    public void onNext(Object o) {
                        onSuccess((MessageResponse) o);
                    }

                    @Override
                    public void onComplete() {
                        subject.onComplete();
                    }
                });
        return subject;
    }

    @Override
    public io.reactivex.Observable<DeviceRegistration> updatePushSubscription(DeviceRegistration subscription) {
        // Returned unchanged, with no scheduler applied here, so the caller decides where the
        // request runs.
        return api.updatePushSubscription(subscription);
    }

    @Override
    public io.reactivex.Observable<List<Product>> loadByCategory(FaceProfile cacheKey, int page) {
        io.reactivex.subjects.ReplaySubject<List<Product>> subject = io.reactivex.subjects.ReplaySubject.create();

        // A clause gets the AND separator only when filters is already non-empty. Example: gender
        // F, no face shape, size M, no class and frame type 2 give sex:F AND size:M AND
        // categories.level0:Ophtalmiques.
        String filters = "";
        if (cacheKey.getGender() != null) {
            filters = "sex:" + cacheKey.getGender();
        }
        if (cacheKey.getFaceShape() != null) {
            filters = filters + (filters.isEmpty() ? "" : " AND ") + "face_shape:" + cacheKey.getFaceShape();
        }
        if (cacheKey.getFaceSize() != null) {
            filters =  filters + (filters.isEmpty() ? "" : " AND ") + "size:" + cacheKey.getFaceSize();
        }
        if (cacheKey.getProductClass() != null) {
            filters = filters + (filters.isEmpty() ? "" : " AND ") + "class:" + cacheKey.getProductClass();
        }

        // 1: sun frames, 2: optical frames
        if (cacheKey.getFrameType() == 1) {
            filters = filters + (filters.isEmpty() ? "" : " AND ") + "categories.level0:Solaires";
        } else if (cacheKey.getFrameType() == 2) {
            // Frame types other than 1 or 2 add no category clause, so both frame kinds stay in
            // the results.
            filters = filters + (filters.isEmpty() ? "" : " AND ") + "categories.level0:Ophtalmiques";
        }

        // When every criterion is null and no frame type matches, filters stays empty and the
        // search is unfiltered. The query text is empty, so only the filters narrow the results.
        // The query returns 20 hits from the caller's page index.
        cache.search(new Query("").setAttributesToRetrieve(Product.getAttributeNames()).setFilters(filters).setHitsPerPage(20).setPage(page))
                .subscribe(new io.reactivex.observers.DisposableObserver() {
                    // The error terminates the subject, so the onComplete call that follows has no
                    // effect.
                    @Override
                    public void onError(Throwable error) {
                        subject.onError(error);
                        subject.onComplete();
                    }

                    // Each page of products from the search is forwarded. The search's own
                    // completion is not relayed, so on success the subject emits the page and no
                    // completion.
                    public void onSuccess(List<Product> products) {
                        subject.onNext(products);
                    }

                    @Override
                    public void onNext(Object o) {
                        // At run time the cast checks only that the item is a List; its element
                        // type is erased, so a wrong element type would fail only when an element
                        // is used.
                        onSuccess((List<Product>) o);
                    }

                    @Override
                    public void onComplete() {
                    }
                });
        return subject;
    }

    @Override
    public io.reactivex.Observable<List<Product>> loadByCustomer(CustomerProfile cacheKey, int page) {
        // Builds filters from the customer's gender, face size and face shape; the query text
        // stays empty.
        io.reactivex.subjects.ReplaySubject<List<Product>> subject = io.reactivex.subjects.ReplaySubject.create();
        String q;
        // Gender 1 selects the male label and any other value the female one. The label language
        // follows the device locale: a French locale gives sex:Homme for gender 1, and any other
        // locale gives sex:Man.
        if (cacheKey.getGender() == 1) {
            q = "sex:" + (Locale.getDefault().getLanguage().equals("fr") ? "Homme" : "Man");
        } else {
            q = "sex:" + (Locale.getDefault().getLanguage().equals("fr") ? "Femme" : "Woman");
        }

        // indexOf returns -1 when the profile value is not among the keys, and then no clause is
        // added. The index found is used in the display array, so sizes_keys and sizes, and
        // shapes_keys and shapes, must keep the same order and length.
        int pIndex = Arrays.asList(context.getResources().getStringArray(R.array.sizes_keys)).indexOf(cacheKey.getFaceSize());
        int sIndex = Arrays.asList(context.getResources().getStringArray(R.array.shapes_keys)).indexOf(cacheKey.getFaceShape());

        String query = q;
        if (pIndex != -1) {
            // Display values are wrapped in double quotes, as the search filter syntax needs for
            // values that contain spaces. Example: a display value X gives sex:Man AND size:"X".
            query = query + " AND size:\"" + context.getResources().getStringArray(R.array.sizes)[pIndex] + "\"";
        }
        if (sIndex != -1) {
            query = query + " AND face_shape:\"" + context.getResources().getStringArray(R.array.shapes)[sIndex] + "\"";
        }

        // Uses the same paging as loadByCategory: 20 hits, the page index from the caller, and
        // errors end the subject.
        cache.search(new Query("").setAttributesToRetrieve(Product.getAttributeNames()).setFilters(query).setHitsPerPage(20).setPage(page))
                .subscribe(new io.reactivex.observers.DisposableObserver() {
                    @Override
                    public void onError(Throwable error) {
                        subject.onError(error);
                        subject.onComplete();
                    }

                    public void onSuccess(List<Product> products) {
                        subject.onNext(products);
                    }

                    @Override
                    public void onNext(Object o) {
                        onSuccess((List<Product>) o);
                    }

                    @Override
                    public void onComplete() {
                    }
                });

        return subject;
    }

    @Override
    public io.reactivex.Observable<Boolean> checkout(PaymentRequest request) {
        io.reactivex.subjects.ReplaySubject<Boolean> subject = io.reactivex.subjects.ReplaySubject.create();

        // The request runs at once. Each response item, whatever its content, becomes a single
        // true, and the upstream completion completes the subject.
        api.checkout(request).subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread(), false)
                .subscribe(new io.reactivex.observers.DisposableObserver() {
                    @Override
                    public void onError(Throwable error) {
                        subject.onError(error);
                    }

                    public void onSuccess(EmptyResponse emptyResponse) {
                        subject.onNext(true);
                    }

                    @Override
                    public void onNext(Object o) {
                        onSuccess((EmptyResponse) o);
                    }

                    @Override
                    public void onComplete() {
                        subject.onComplete();
                    }
                });

        return subject;
    }

    @Override
    public io.reactivex.Observable<List<ShippingMethod>> loadShippingMethods(OrderRequest request) {
        io.reactivex.subjects.ReplaySubject<List<ShippingMethod>> subject = io.reactivex.subjects.ReplaySubject.create();
        // The shipping methods come from the updateShipping call made with the order request, and
        // the items of its FacetListResponse are relayed.
        api.updateShipping(request).subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread(), false)
                .subscribe(new io.reactivex.observers.DisposableObserver() {
                    @Override
                    public void onError(Throwable error) {
                        subject.onError(error);
                    }

                    public void onSuccess(FacetListResponse response) {
                        subject.onNext(response.getItems());
                    }

                    @Override
                    public void onNext(Object o) {
                        onSuccess((FacetListResponse) o);
                    }

                    @Override
                    public void onComplete() {
                        subject.onComplete();
                    }
                });
        return subject;
    }

    @Override
    public io.reactivex.Observable<ProductDetail> loadProduct(String sectionId) {
        // Returned directly from ShopApi, with no schedulers and no relaying.
        return api.getProduct(sectionId);
    }

    @Override
    public io.reactivex.Observable<List<Product>> loadByQuery(String query, int page) {
        io.reactivex.subjects.ReplaySubject<List<Product>> subject = io.reactivex.subjects.ReplaySubject.create();
        // Query() carries no text. The switch below sets either a restricted text match or a
        // filter for the known keywords; any other keyword leaves an unfiltered paged search. A
        // null query makes the String switch throw NullPointerException.
        Query searchQuery = new Query().setAttributesToRetrieve(Product.getAttributeNames()).setHitsPerPage(20).setPage(page);
        switch (query) {
            case "popular":
                // Matches the text Yes in the popular attribute only.
                searchQuery.setRestrictSearchableAttributes("popular");
                searchQuery.setQuery("Yes");
                break;

            case "2for1":
                searchQuery.setFilters("categories.level0:Promotions");
                break;

            case "new":
                // Unix time in seconds. Example: at 1000 s the filter is new_to_date > 1000 AND
                // new_from_date < 1000, which keeps items whose new window contains the current
                // moment.
                long nowTime = new Date().getTime() / 1000l;
                searchQuery.setFilters("new_to_date > " + nowTime + " AND new_from_date < " + nowTime);
                break;

            case "lookbook":
                // Without a stored lookbook key the search runs unrestricted and returns all
                // products, as in the default case.
                if (preferences.getLookbookKey() != null) {
                    searchQuery.setRestrictSearchableAttributes("lookbook_id");
                    searchQuery.setQuery(preferences.getLookbookKey());
                }
                break;

            default:
                break;
        }

        // Unlike the ShopApi calls, this search gets no subscribeOn or observeOn here, so the
        // delivery thread depends on ProductSearchRepository.
        cache.search(searchQuery).subscribe(new io.reactivex.observers.DisposableObserver() {
            @Override
            public void onError(Throwable error) {
                subject.onError(error);
                subject.onComplete();
            }

            public void onSuccess(List<Product> products) {
                subject.onNext(products);
            }

            @Override
            public void onNext(Object o) {
                onSuccess((List<Product>) o);
            }

            @Override
            public void onComplete() {
            }
        });

        return subject;
    }

    @Override
    public io.reactivex.Observable<List<Manufacturer>> loadMakes(List<Manufacturer> makes) {
        // ShopApi's observable gets no schedulers here. The map flags matching makes on the
        // received list itself and returns that same list.
        return api.getMakes().map(cursor -> {
            // Mark the makes that appear in the given list (case-insensitive)
            if (makes != null && !makes.isEmpty()) {
                // Compares every make with every given make, lowercasing both names with the
                // default locale; n makes and m given ones cost n times m comparisons. A match
                // sets visible to true, and unmatched makes keep whatever visibility they arrived
                // with. A null or empty list skips the loop.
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
    public io.reactivex.Observable<List<Product>> loadByFilters(List<FilterGroup> filters, int page) {
        io.reactivex.subjects.ReplaySubject<List<Product>> subject = io.reactivex.subjects.ReplaySubject.create();

        // FilterQueryBuilder turns the selected filter groups into the filter string; paging is 20
        // hits from the given page.
        cache.search(
                new Query("").setAttributesToRetrieve(Product.getAttributeNames()).setFilters(FilterQueryBuilder.build(filters))
                        .setHitsPerPage(20).setPage(page))
                .subscribe(new io.reactivex.observers.DisposableObserver() {
                    @Override
                    public void onError(Throwable error) {
                        subject.onError(error);
                        subject.onComplete();
                    }

                    public void onSuccess(List<Product> list) {
                        subject.onNext(list);
                    }

                    @Override
                    public void onNext(Object o) {
                        onSuccess((List<Product>) o);
                    }

                    @Override
                    public void onComplete() {
                    }
                });

        return subject;
    }

    @Override
    public io.reactivex.Observable<List<Manufacturer>> updateMyMakes(int[] ids) {
        // Wraps the id array in a MakesRequest and returns ShopApi's observable unchanged.
        return api.updateMyMakes(new MakesRequest(ids));
    }

    @Override
    public io.reactivex.Observable<CartSummary> getLatestOrder() {
        io.reactivex.subjects.ReplaySubject<CartSummary> subject = io.reactivex.subjects.ReplaySubject.create();

        api.getLatestOrder().subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new io.reactivex.observers.DisposableObserver() {
                    @Override
                    public void onError(Throwable error) {
                        subject.onError(error);
                    }

                    public void onSuccess(OrderSummaryResponse response) {
                        // A response counts as an order only when it holds an order with a CRM id.
                        // Otherwise this observer's onError feeds an AppErrorException into the
                        // subject. The summary copies the order and the active total.
                        if (response != null && response.getOrder() != null &&
                                response.getOrder().getOrderCrmId() != null) {
                            CartSummary model = new CartSummary();
                            model.setOrder(response.getOrder());
                            model.setTotalActive(response.getTotalActive());
                            subject.onNext(model);
                        } else {
                            // Going through this observer's onError makes an invalid response end
                            // the subject the same way a request failure does.
                            onError(new AppErrorException());
                        }
                    }

                    @Override
                    public void onNext(Object o) {
                        onSuccess((OrderSummaryResponse) o);
                    }

                    @Override
                    public void onComplete() {
                        subject.onComplete();
                    }
                });


        return subject;
    }

    @Override
    public io.reactivex.Observable<List<Product>> loadByCustomerPage(CustomerProfile customer, int page) {
        io.reactivex.subjects.ReplaySubject<List<Product>> subject = io.reactivex.subjects.ReplaySubject.create();
        DateUtils.formatTimestamp(DateUtils.parseDate(customer.getDob()).getTime());

        // No text or filters are set, so the page comes from the whole product index whatever the
        // customer's profile.
        Query searchQuery = new Query("").setAttributesToRetrieve(Product.getAttributeNames()).setHitsPerPage(20).setPage(page);

        cache.search(searchQuery).subscribe(new io.reactivex.observers.DisposableObserver() {
            @Override
            public void onError(Throwable error) {
                subject.onError(error);
                subject.onComplete();
            }

            public void onSuccess(List<Product> products) {
                subject.onNext(products);
            }

            @Override
            public void onNext(Object o) {
                onSuccess((List<Product>) o);
            }

            @Override
            public void onComplete() {
            }
        });

        return subject;
    }

    @Override
    public io.reactivex.Observable<Totals> createLensOrder(OrderRequest request) {
        // Lens order creation returns the ShopApi observable directly, and the totals come from
        // the server.
        return api.createLensOrder(request);
    }

    @Override
    public io.reactivex.Observable<Boolean> addToWishlist(String sectionId) {
        // The local wishlist is updated before the request is sent, so it keeps the id even if the
        // request fails.
        preferences.addWishListItem(sectionId);
        io.reactivex.subjects.ReplaySubject<Boolean> subject = io.reactivex.subjects.ReplaySubject.create();
        api.addToWishlist(sectionId).subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new io.reactivex.observers.DisposableObserver() {
                    @Override
                    public void onError(Throwable error) {
                        subject.onError(error);
                    }

                    // The response is not inspected: any delivered response, whatever its status
                    // code, becomes true.
                    public void onSuccess(retrofit2.Response<Void> response) {
                        subject.onNext(true);
                    }

                    @Override
                    public void onNext(Object o) {
                        onSuccess((retrofit2.Response<Void>) o);
                    }

                    @Override
                    public void onComplete() {
                        subject.onComplete();
                    }
                });
        return subject;
    }

    @Override
    public io.reactivex.Observable<List<Product>> searchPage(String q, int page) {
        io.reactivex.subjects.ReplaySubject<List<Product>> subject = io.reactivex.subjects.ReplaySubject.create();

        // q is used as the filter string, not as search text, so it must follow the search filter
        // syntax.
        cache.search(new Query("").setAttributesToRetrieve(Product.getAttributeNames()).setHitsPerPage(20).setFilters(q)
                .setPage(page)).subscribe(new io.reactivex.observers.DisposableObserver() {
            @Override
            public void onError(Throwable error) {
                subject.onError(error);
                subject.onComplete();
            }

            public void onSuccess(List<Product> list) {
                subject.onNext(list);
            }

            @Override
            public void onNext(Object o) {
                onSuccess((List<Product>) o);
            }

            @Override
            public void onComplete() {
            }
        });

        return subject;
    }

    @Override
    public io.reactivex.Observable<List<Product>> loadWishlist() {
        // Unlike the other search methods, this result is observed on the main thread, without
        // delaying errors.
        io.reactivex.subjects.ReplaySubject<List<Product>> subject = io.reactivex.subjects.ReplaySubject.create();

        // Looks up the locally stored wishlist ids in the search repository, not on the server.
        cache.fetchByIds(preferences.getWishList()).subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread(), false)
                .subscribe(new io.reactivex.observers.DisposableObserver() {
                    @Override
                    public void onError(Throwable error) {
                        subject.onError(error);
                        subject.onComplete();
                    }

                    public void onSuccess(List<Product> list) {
                        // A null or empty result is reported as AppErrorException, so an empty
                        // wishlist reaches subscribers as an error rather than as an empty list.
                        if (list != null && list.size() > 0) {
                            subject.onNext(list);
                        } else {
                            onError(new AppErrorException());
                        }
                    }

                    @Override
                    public void onNext(Object o) {
                        onSuccess((List<Product>) o);
                    }

                    @Override
                    public void onComplete() {
                    }
                });


        return subject;
    }

    @Override
    public io.reactivex.Observable<Boolean> removeFromWishlist(String sectionId) {
        // The id is removed locally first, whatever the server outcome.
        preferences.removeWishListItem(sectionId);
        io.reactivex.subjects.ReplaySubject<Boolean> subject = io.reactivex.subjects.ReplaySubject.create();
        // Reports true for any response item, as addToWishlist does.
        api.removeFromWishlist(sectionId).subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new io.reactivex.observers.DisposableObserver() {
                    @Override
                    public void onError(Throwable error) {
                        subject.onError(error);
                    }

                    public void onSuccess(retrofit2.Response<Void> response) {
                        subject.onNext(true);
                    }

                    @Override
                    public void onNext(Object o) {
                        onSuccess((retrofit2.Response<Void>) o);
                    }

                    @Override
                    public void onComplete() {
                        subject.onComplete();
                    }
                });
        return subject;
    }

    @Override
    public io.reactivex.Observable<List<String>> listWishlistIds() {
        io.reactivex.subjects.ReplaySubject<List<String>> subject = io.reactivex.subjects.ReplaySubject.create();

        // Fetches the server's list of wishlist ids, which is separate from the local list that
        // addToWishlist and removeFromWishlist maintain.
        api.getWishlistIds().subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new io.reactivex.observers.DisposableObserver() {

                    @Override
                    public void onError(Throwable error) {
                        subject.onError(error);
                    }

                    // A missing body becomes an HttpException built from the response.
                    public void onSuccess(retrofit2.Response<List<String>> listResponse) {
                        if (listResponse.body() != null) {
                            subject.onNext(listResponse.body());
                        } else {
                            subject.onError(new retrofit2.HttpException(listResponse));
                        }
                    }

                    @Override
                    public void onNext(Object o) {
                        onSuccess((retrofit2.Response<List<String>>) o);
                    }

                    @Override
                    public void onComplete() {
                        subject.onComplete();
                    }
                });


        return subject;
    }

    @Override
    public io.reactivex.Observable<OrderSummary> loadOrder(String orderId) {
        // A single order is fetched directly from ShopApi, without the cache check that listOrders
        // applies.
        return api.getOrder(orderId);
    }

    @Override
    public io.reactivex.Observable<List<OrderSummary>> listOrders() {
        io.reactivex.subjects.ReplaySubject<List<OrderSummary>> singleSubject = io.reactivex.subjects.ReplaySubject.create();

        // Items arrive wrapped in a retrofit Response, which gives access to the raw OkHttp
        // response checked below.
        api.getOrders().subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread(), false)
                .subscribe(new io.reactivex.observers.DisposableObserver() {
                    public void onSuccess(retrofit2.Response<CartItemsResponse> response) {

                        // A missing or empty item list is treated as an error and turned into
                        // AppErrorException through this observer's onError.
                        if (response != null && response.body() != null &&
                                response.body().getItems() != null && !response.body().getItems().isEmpty()) {
                            singleSubject.onNext(response.body().getItems());

                            // Fail with an IOException shortly after the items were delivered
                            if (response.raw().networkResponse() == null && response.raw().cacheResponse() != null) {
                                // Completable.timer is given no scheduler, so the delayed error is
                                // raised on RxJava's computation scheduler rather than on the main
                                // thread.
                                io.reactivex.Completable.timer(100, TimeUnit.MILLISECONDS)
                                        .subscribe(new io.reactivex.functions.Action() {
                                            @Override
                                            public void run() throws Exception {
                                                singleSubject.onError(new IOException());
                                            }
                                        });
                            } else {
                                singleSubject.onComplete();
                            }
                        } else {
                            onError(new AppErrorException());
                        }

                    }

                    @Override
                    public void onNext(Object o) {
                        onSuccess((retrofit2.Response<CartItemsResponse>) o);
                    }

                    // Reached both for upstream failures and for an invalid response forwarded
                    // from onSuccess. Completing after the error has no effect on the terminated
                    // subject.
                    @Override
                    public void onError(Throwable error) {
                        singleSubject.onError(error);
                        singleSubject.onComplete();
                    }

                    @Override
                    public void onComplete() {
                    }
                });

        return singleSubject;
    }

    @Override
    public io.reactivex.Observable<OrderItem> loadLensOrder(String orderId) {
        // Like loadOrder, this has no cache check and no relaying.
        return api.getLensOrder(orderId);
    }

    @Override
    public io.reactivex.Observable<List<OrderItem>> listLensOrders() {
        io.reactivex.subjects.ReplaySubject<List<OrderItem>> singleSubject = io.reactivex.subjects.ReplaySubject.create();

        api.getLensOrders().subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread(), false)
                .subscribe(new io.reactivex.observers.DisposableObserver() {
                    public void onSuccess(retrofit2.Response<ItemsResponse> response) {
                        // Follows the same rules as listOrders: items must be non-empty, and a
                        // cache-only reply ends with a delayed IOException after the items.
                        if (response != null && response.body() != null &&
                                response.body().getItems() != null && !response.body().getItems().isEmpty()) {
                            singleSubject.onNext(response.body().getItems());

                            if (response.raw().networkResponse() == null && response.raw().cacheResponse() != null) {
                                io.reactivex.Completable.timer(100, TimeUnit.MILLISECONDS)
                                        .subscribe(new io.reactivex.functions.Action() {
                                            @Override
                                            public void run() throws Exception {
                                                singleSubject.onError(new IOException());
                                            }
                                        });
                            } else {
                                singleSubject.onComplete();
                            }
                        } else {
                            onError(new AppErrorException());
                        }

                    }

                    @Override
                    public void onError(Throwable error) {
                        singleSubject.onError(error);
                        singleSubject.onComplete();
                    }

                    @Override
                    public void onNext(Object o) {
                        onSuccess((retrofit2.Response<ItemsResponse>) o);
                    }

                    @Override
                    public void onComplete() {

                    }
                });

        return singleSubject;
    }

    @Override
    public io.reactivex.Observable<ProductComparison> loadLensOrderProducts(String orderId) {
        // A single-result form of the same relay: one ProductComparison, then completion or the
        // delayed IOException.
        io.reactivex.subjects.ReplaySubject<ProductComparison> single = io.reactivex.subjects.ReplaySubject.create();

        api.getLensOrderProducts(orderId).subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread(), false)
                .subscribe(new io.reactivex.observers.DisposableObserver() {
                    public void onSuccess(retrofit2.Response<ProductComparison> response) {
                        // A null body, as Retrofit gives for a non-success status, is turned into
                        // HttpException, and nothing is emitted.
                        if (response.body() == null) {
                            onError(new retrofit2.HttpException(response));
                            return;
                        }
                        single.onNext(response.body());

                        // A cache-only reply ends in a delayed IOException, as in listOrders, and
                        // a network reply completes.
                        if (response.raw().networkResponse() == null && response.raw().cacheResponse() != null) {
                            io.reactivex.Completable.timer(100, TimeUnit.MILLISECONDS)
                                    .subscribe(new io.reactivex.functions.Action() {
                                        @Override
                                        public void run() throws Exception {
                                            single.onError(new IOException());
                                        }
                                    });
                        } else {
                            single.onComplete();
                        }
                    }

                    @Override
                    public void onError(Throwable error) {
                        single.onError(error);
                        single.onComplete();
                    }

                    @Override
                    public void onNext(Object o) {
                        onSuccess((retrofit2.Response<ProductComparison>) o);
                    }

                    @Override
                    public void onComplete() {

                    }
                });

        return single;
    }

    @Override
    public io.reactivex.Observable<Address> getAddress() {
        io.reactivex.subjects.ReplaySubject<Address> subject = io.reactivex.subjects.ReplaySubject.create();
        api.getAddresses().subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread(), false)
                .subscribe(new io.reactivex.observers.DisposableObserver() {
                    public void onSuccess(retrofit2.Response<Address> addressResponse) {
                        // A missing body ends in AppWarningException, a different type from the
                        // AppErrorException that the order and wishlist methods use.
                        if (addressResponse.body() != null) {
                            subject.onNext(addressResponse.body());
                            if (addressResponse.raw().networkResponse() == null && addressResponse.raw().cacheResponse() != null) {
                                // A cache-only reply emits the address and then errors with
                                // IOException after 100 ms.
                                io.reactivex.Completable.timer(100, TimeUnit.MILLISECONDS)
                                        .subscribe(() -> subject.onError(new IOException()));
                            } else {
                                subject.onComplete();
                            }
                        } else {
                            subject.onError(new AppWarningException());
                            subject.onComplete();
                        }

                    }

                    @Override
                    public void onNext(Object o) {
                        onSuccess((retrofit2.Response<Address>) o);
                    }

                    @Override
                    public void onError(Throwable error) {
                        subject.onError(error);
                        subject.onComplete();
                    }

                    @Override
                    public void onComplete() {

                    }
                });
        return subject;
    }

    @Override
    public io.reactivex.Observable<Boolean> disconnect(String deviceId) {
        io.reactivex.subjects.ReplaySubject<Boolean> subject = io.reactivex.subjects.ReplaySubject.create();

        // Each EmptyPayload item becomes true; errors and completion pass through unchanged.
        api.disconnect(deviceId).subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).subscribe(new io.reactivex.observers.DisposableObserver() {
            @Override
            public void onError(Throwable error) {
                subject.onError(error);
            }

            public void onSuccess(EmptyPayload emptyPayload) {
                subject.onNext(true);
            }

            @Override
            public void onNext(Object o) {
                onSuccess((EmptyPayload) o);
            }

            @Override
            public void onComplete() {
                subject.onComplete();
            }
        });

        return subject;
    }

    @Override
    public io.reactivex.Observable<List<Manufacturer>> listFavorites() {
        // The user's saved makes come straight from ShopApi, without the visibility marking that
        // loadMakes applies.
        return api.getMyMakes();
    }

    @Override
    public io.reactivex.Observable<Boolean> markNotificationRead(String notificationId) {
        io.reactivex.subjects.ReplaySubject<Boolean> subject = io.reactivex.subjects.ReplaySubject.create();

        // Uses the same relay as the wishlist requests, but changes no local storage.
        api.markNotificationRead(notificationId).subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new io.reactivex.observers.DisposableObserver() {
                    public void onSuccess(retrofit2.Response<Void> response) {
                        subject.onNext(true);
                    }

                    @Override
                    public void onError(Throwable error) {
                        subject.onError(error);
                    }

                    @Override
                    public void onNext(Object o) {
                        onSuccess((retrofit2.Response<Void>) o);
                    }

                    @Override
                    public void onComplete() {
                        subject.onComplete();
                    }
                });

        return subject;
    }

    @Override
    public io.reactivex.Observable<List<FilterGroup>> listFilters() {
        // The groups returned here have the type that loadByFilters takes.
        return api.getFilters();
    }

    @Override
    public io.reactivex.Observable<String> getLookbookId() {
        // Maps the lookbook response to its id only. The id is not stored here; loadByQuery's
        // lookbook case reads the key from SessionStorage.
        return api.getLookbook().map(lookbook -> lookbook.getLookbookId());
    }
}
