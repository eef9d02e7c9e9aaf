/*
 * Adapts the remote store API to the StoreDataSource contract, with one method per query. Each
 * method starts its network call at once on the io scheduler and hands the results to the main
 * thread. There they go into a fresh ReplaySubject, which the method returns. The inner observer
 * unwraps each Retrofit Response: a non-null body, or that body's items list for wrapper replies,
 * is pushed to the subject, and a null body becomes an HttpException error. Because the subject
 * replays, a caller that subscribes after the reply has arrived still gets the value and the
 * terminal event.
 */
package ca.zalmerix.newlook.data.remote.impl;

import ca.zalmerix.newlook.data.model.Brand;
import ca.zalmerix.newlook.data.model.StoreLocation;
import ca.zalmerix.newlook.data.remote.api.StoreApi;
import ca.zalmerix.newlook.data.response.LookbookListResponse;
import ca.zalmerix.newlook.data.response.StoreListResponse;
import ca.zalmerix.newlook.data.repository.StoreDataSource;

import retrofit2.Response;
import io.reactivex.Observable;

import java.util.List;

/**
 * Holds no state besides the API handle, and every query builds its own subject, so separate calls
 * never share results.
 */
public class StoreRepositoryImpl implements StoreDataSource {

    /**
     * Remote service supplied by the factory; each method makes exactly one call on it per
     * invocation.
     */
    private final StoreApi remote;

    public StoreRepositoryImpl(StoreApi remote) {
        this.remote = remote;
    }

    @Override
    public Observable<List<Brand>> getStoreRegions() {

        // ReplaySubject keeps every emitted item and terminal event, so the value reaches
        // subscribers whenever they attach. The request below runs whether or not anyone
        // subscribes.
        final io.reactivex.subjects.ReplaySubject<List<Brand>> subject = io.reactivex.subjects.ReplaySubject.create();

        // subscribeOn moves the request onto the io pool. observeOn with delayError false delivers
        // on the main thread, where an error may be delivered ahead of items still queued.
        remote.getRegions()
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread(), false)
                .subscribe(new io.reactivex.observers.DisposableObserver() {
                    // The observer is declared without a type argument, so each item arrives as
                    // Object and is cast to the Response type before it is unwrapped.
                    @Override
                    public void onNext(Object o) {
                        handleResponse((Response<LookbookListResponse>) o);
                    }

                    // Success is decided only by the body. Retrofit leaves body null when the
                    // status is not successful, so such replies become errors rather than empty
                    // results.
                    public void handleResponse(Response<LookbookListResponse> result) {
                        if (result.body() != null) {
                            subject.onNext(result.body().getItems());
                        } else {
                            // HttpException wraps the Response, so subscribers can read the status
                            // code and error body from it.
                            subject.onError(new retrofit2.HttpException(result));
                        }
                    }

                    // Transport and conversion failures reach the subject unchanged.
                    @Override
                    public void onError(Throwable t) {
                        subject.onError(t);
                    }

                    // If an HttpException was already sent, the subject has terminated and ignores
                    // this completion. Otherwise subscribers see one item and then the end of the
                    // stream.
                    @Override
                    public void onComplete() {
                        subject.onComplete();
                    }
                });

        // Returned before the request finishes; emissions arrive later on the main thread.
        return subject;
    }

    @Override
    public Observable<Brand> getStoreRegion(long brandId) {
        final io.reactivex.subjects.ReplaySubject<Brand> subject = io.reactivex.subjects.ReplaySubject.create();
        // The numeric id is sent as a decimal string, e.g. 42 becomes "42".
        remote.getRegion(String.valueOf(brandId))
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread(), false)
                .subscribe(new io.reactivex.observers.DisposableObserver() {
                    @Override
                    public void onNext(Object o) {
                        handleResponse((Response<Brand>) o);
                    }

                    public void handleResponse(Response<Brand> result) {
                        if (result.body() != null) {
                            // Single-object replies emit the body itself instead of an items list.
                            subject.onNext(result.body());
                        } else {
                            subject.onError(new retrofit2.HttpException(result));
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        subject.onError(t);
                    }

                    @Override
                    public void onComplete() {
                        subject.onComplete();
                    }
                });
        return subject;
    }

    @Override
    public Observable<List<StoreLocation>> getStoresNearby(Double latitude, Double longitude) {
        final io.reactivex.subjects.ReplaySubject<List<StoreLocation>> subject =
                io.reactivex.subjects.ReplaySubject.create();

        // The first argument is a fixed literal the API takes alongside the coordinates; the boxed
        // latitude and longitude are passed on unchanged.
        remote.getStoresNearby("stores-by-cords", latitude, longitude)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread(), false)
                .subscribe(new io.reactivex.observers.DisposableObserver() {
                    @Override

                    public void onNext(Object o) {
                        // Each list query unwraps StoreListResponse to its items, so callers
                        // receive plain StoreLocation lists.
                        handleResponse((Response<StoreListResponse>) o);
                    }

                    public void handleResponse(Response<StoreListResponse> result) {
                        if (result.body() != null) {
                            subject.onNext(result.body().getItems());
                        } else {
                            subject.onError(new retrofit2.HttpException(result));
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        subject.onError(t);
                    }

                    @Override
                    public void onComplete() {
                        subject.onComplete();
                    }
                });

        return subject;
    }

    @Override
    public Observable<List<StoreLocation>> searchStores(String query) {
        final io.reactivex.subjects.ReplaySubject<List<StoreLocation>> subject =
                io.reactivex.subjects.ReplaySubject.create();

        // The query string goes to the API as given; no trimming or empty check happens here.
        remote.getStoresByName("search-stores-by-name", query)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread(), false)
                .subscribe(new io.reactivex.observers.DisposableObserver() {
                    @Override

                    public void onNext(Object o) {
                        handleResponse((Response<StoreListResponse>) o);
                    }

                    public void handleResponse(Response<StoreListResponse> result) {
                        if (result.body() != null) {
                            subject.onNext(result.body().getItems());
                        } else {
                            subject.onError(new retrofit2.HttpException(result));
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        subject.onError(t);
                    }

                    @Override
                    public void onComplete() {
                        subject.onComplete();
                    }
                });

        return subject;
    }

    @Override
    public Observable<List<StoreLocation>> getAllStores() {
        final io.reactivex.subjects.ReplaySubject<List<StoreLocation>> subject =
                io.reactivex.subjects.ReplaySubject.create();

        // Takes nothing beyond the fixed literal, and each call issues a new request with no
        // caching in this class.
        remote.getStores("all-stores")
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread(), false)
                .subscribe(new io.reactivex.observers.DisposableObserver() {
                    @Override

                    public void onNext(Object o) {
                        handleResponse((Response<StoreListResponse>) o);
                    }

                    public void handleResponse(Response<StoreListResponse> result) {
                        if (result.body() != null) {
                            subject.onNext(result.body().getItems());
                        } else {
                            subject.onError(new retrofit2.HttpException(result));
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        subject.onError(t);
                    }

                    @Override
                    public void onComplete() {
                        subject.onComplete();
                    }
                });

        return subject;
    }

    @Override
    public Observable<List<StoreLocation>> getStoresByRegion(long brandId) {
        final io.reactivex.subjects.ReplaySubject<List<StoreLocation>> subject =
                io.reactivex.subjects.ReplaySubject.create();

        // The region id is converted as in getStoreRegion, e.g. 7 becomes "7", and sent with the
        // fixed literal.
        remote.getStoresByRegion("stores-by-region", String.valueOf(brandId))
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread(), false)
                .subscribe(new io.reactivex.observers.DisposableObserver() {
                    @Override

                    public void onNext(Object o) {
                        handleResponse((Response<StoreListResponse>) o);
                    }

                    public void handleResponse(Response<StoreListResponse> result) {
                        if (result.body() != null) {
                            subject.onNext(result.body().getItems());
                        } else {
                            subject.onError(new retrofit2.HttpException(result));
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        subject.onError(t);
                    }

                    @Override
                    public void onComplete() {
                        subject.onComplete();
                    }
                });

        return subject;
    }

    @Override
    public Observable<StoreLocation> getStore(long id) {
        final io.reactivex.subjects.ReplaySubject<StoreLocation> subject =
                io.reactivex.subjects.ReplaySubject.create();

        // Single-store lookup: the StoreLocation body is emitted directly, under the same
        // null-body error rule.
        remote.getStore(String.valueOf(id))
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread(), false)
                .subscribe(new io.reactivex.observers.DisposableObserver() {
                    @Override

                    public void onNext(Object o) {
                        handleResponse((Response<StoreLocation>) o);
                    }

                    public void handleResponse(Response<StoreLocation> result) {
                        if (result.body() != null) {
                            subject.onNext(result.body());
                        } else {
                            subject.onError(new retrofit2.HttpException(result));
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        subject.onError(t);
                    }

                    @Override
                    public void onComplete() {
                        subject.onComplete();
                    }
                });

        return subject;
    }

}
