package ca.zalmerix.newlook.data.remote.impl;

import ca.zalmerix.newlook.data.model.Brand;
import ca.zalmerix.newlook.data.model.StoreLocation;
import ca.zalmerix.newlook.data.remote.api.StoreApi;
import ca.zalmerix.newlook.data.response.LookbookListResponse;
import ca.zalmerix.newlook.data.response.StoreListResponse;
import ca.zalmerix.newlook.data.repository.StoreDataSource;

import g.m;
import io.c.j;

import java.util.List;

public class StoreRepositoryImpl implements StoreDataSource {

    private final StoreApi remote;

    public StoreRepositoryImpl(StoreApi remote) {
        this.remote = remote;
    }

    @Override
    public j<List<Brand>> getLookbooks() {

        final io.c.i.a_2<List<Brand>> subject = io.c.i.a_2.f();

        remote.getRegions()
                .b(io.c.h.a_2.b())
                .a(io.c.a.b.a_2.a(), false)
                .a(new io.c.f.a_2() {
                    @Override
                    public void a_(Object o) {
                        handleResponse((m<LookbookListResponse>) o);
                    }

                    public void handleResponse(m<LookbookListResponse> result) {
                        subject.a_(result.e().getItems());
                    }

                    @Override
                    public void a(Throwable t) {
                        subject.a(t);
                    }

                    @Override
                    public void b() {
                        subject.b();
                    }
                });

        return subject;
    }

    @Override
    public j<Brand> getLookbook(long brandId) {
        final io.c.i.a_2<Brand> subject = io.c.i.a_2.f();
        remote.getRegion(String.valueOf(brandId))
                .b(io.c.h.a_2.b())
                .a(io.c.a.b.a_2.a(), false)
                .a(new io.c.f.a_2() {
                    @Override
                    public void a_(Object o) {
                        handleResponse((m<Brand>) o);
                    }

                    public void handleResponse(m<Brand> result) {
                        subject.a_(result.e());
                    }

                    @Override
                    public void a(Throwable t) {
                        subject.a(t);
                    }

                    @Override
                    public void b() {
                        subject.b();
                    }
                });
        return subject;
    }

    @Override
    public j<List<StoreLocation>> getStoresNearby(Double latitude, Double longitude) {
        final io.c.i.a_2<List<StoreLocation>> subject =
                io.c.i.a_2.f();

        remote.getStoresNearby("stores-by-cords", latitude, longitude)
                .b(io.c.h.a_2.b())
                .a(io.c.a.b.a_2.a(), false)
                .a(new io.c.f.a_2() {
                    @Override

                    public void a_(Object o) {
                        handleResponse((m<StoreListResponse>) o);
                    }

                    public void handleResponse(m<StoreListResponse> result) {
                        subject.a_(result.e().getItems());
                    }

                    @Override
                    public void a(Throwable t) {
                        subject.a(t);
                    }

                    @Override
                    public void b() {
                        subject.b();
                    }
                });

        return subject;
    }

    @Override
    public j<List<StoreLocation>> searchStores(String query) {
        final io.c.i.a_2<List<StoreLocation>> subject =
                io.c.i.a_2.f();

        remote.getStoresByName("search-stores-by-name", query)
                .b(io.c.h.a_2.b())
                .a(io.c.a.b.a_2.a(), false)
                .a(new io.c.f.a_2() {
                    @Override

                    public void a_(Object o) {
                        handleResponse((m<StoreListResponse>) o);
                    }

                    public void handleResponse(m<StoreListResponse> result) {
                        subject.a_(result.e().getItems());
                    }

                    @Override
                    public void a(Throwable t) {
                        subject.a(t);
                    }

                    @Override
                    public void b() {
                        subject.b();
                    }
                });

        return subject;
    }

    @Override
    public j<List<StoreLocation>> getAllStores() {
        final io.c.i.a_2<List<StoreLocation>> subject =
                io.c.i.a_2.f();

        remote.getStores("all-stores")
                .b(io.c.h.a_2.b())
                .a(io.c.a.b.a_2.a(), false)
                .a(new io.c.f.a_2() {
                    @Override

                    public void a_(Object o) {
                        handleResponse((m<StoreListResponse>) o);
                    }

                    public void handleResponse(m<StoreListResponse> result) {
                        if (result.e() != null) {
                            subject.a_(result.e().getItems());
                        }
                    }

                    @Override
                    public void a(Throwable t) {
                        subject.a(t);
                    }

                    @Override
                    public void b() {
                        subject.b();
                    }
                });

        return subject;
    }

    @Override
    public j<List<StoreLocation>> getStoresByRegion(long brandId) {
        final io.c.i.a_2<List<StoreLocation>> subject =
                io.c.i.a_2.f();

        remote.getStoresByRegion("stores-by-region", String.valueOf(brandId))
                .b(io.c.h.a_2.b())
                .a(io.c.a.b.a_2.a(), false)
                .a(new io.c.f.a_2() {
                    @Override

                    public void a_(Object o) {
                        handleResponse((m<StoreListResponse>) o);
                    }

                    public void handleResponse(m<StoreListResponse> result) {
                        subject.a_(result.e().getItems());
                    }

                    @Override
                    public void a(Throwable t) {
                        subject.a(t);
                    }

                    @Override
                    public void b() {
                        subject.b();
                    }
                });

        return subject;
    }

    @Override
    public j<StoreLocation> getStore(long id) {
        final io.c.i.a_2<StoreLocation> subject =
                io.c.i.a_2.f();

        remote.getStore(String.valueOf(id))
                .b(io.c.h.a_2.b())
                .a(io.c.a.b.a_2.a(), false)
                .a(new io.c.f.a_2() {
                    @Override

                    public void a_(Object o) {
                        handleResponse((m<StoreLocation>) o);
                    }

                    public void handleResponse(m<StoreLocation> result) {
                        subject.a_(result.e());
                    }

                    @Override
                    public void a(Throwable t) {
                        subject.a(t);
                    }

                    @Override
                    public void b() {
                        subject.b();
                    }
                });

        return subject;
    }

}
