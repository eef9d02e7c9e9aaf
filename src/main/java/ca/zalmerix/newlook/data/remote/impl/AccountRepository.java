package ca.zalmerix.newlook.data.remote.impl;

import ca.zalmerix.newlook.data.model.CustomerProfile;
import ca.zalmerix.newlook.data.model.DeviceRegistration;
import ca.zalmerix.newlook.data.remote.api.UserApi;
import ca.zalmerix.newlook.data.search.JsonBodyBuilder;
import ca.zalmerix.newlook.data.response.AuthResponse;
import ca.zalmerix.newlook.data.response.PlaceholderResponse;
import ca.zalmerix.newlook.data.repository.AccountDataSource;

import io.c.j;

public class AccountRepository implements AccountDataSource {

    private final UserApi api;

    public AccountRepository(UserApi api) {
        this.api = api;
    }

    @Override
    public j<DeviceRegistration> submitOrder(DeviceRegistration order) {
        return api.updatePushSubscription(order);
    }

    @Override
    public j<CustomerProfile> fetchCart(CustomerProfile cart) {
        return api.updateProfile(cart);
    }

    // Sends a password reset request; the returned stream emits true once it succeeds.
    @Override
    public j<Boolean> checkEmail(String email) {
        final io.c.i.a_2<Boolean> subject = io.c.i.a_2.f();
        j<PlaceholderResponse> single = api.resetPassword(
                new JsonBodyBuilder()
                        .addField("email", email).build());

        single
                .b(io.c.h.a_2.b())
                .a(io.c.a.b.a_2.a())
                .a(new io.c.f.a_2<PlaceholderResponse>() {
                    @Override
                    public void a_(PlaceholderResponse response) {
                        subject.a_(true);
                    }

                    @Override
                    public void a(Throwable e) {
                        subject.a(e);
                    }

                    @Override
                    public void b() {
                        subject.b();
                    }
                });
        return subject;
    }

    @Override
    public j<AuthResponse> login(String username, String password) {
        return api.login(
                new JsonBodyBuilder().addField("username", username)
                        .addField("password", password)
                        .build());
    }

    @Override
    public j<AuthResponse> register(String firstname, String lastname, String email, String password, int gender, String dob, String cellNumber, String postalcode) {
        final io.c.i.a_2<AuthResponse> subject = io.c.i.a_2.f();
        j<AuthResponse> single = api.signup(
                new JsonBodyBuilder().addField("firstname", firstname)
                        .addField("lastname", lastname)
                        .addField("email", email)
                        .addField("password", password)
                        .addField("gender", gender)
                        .addField("dob", dob)
                        .addField("cell_number", cellNumber)
                        .addField("postalcode", postalcode)
                        .build());

        single
                .b(io.c.h.a_2.b())
                .a(io.c.a.b.a_2.a())
                .a(new io.c.f.a_2<AuthResponse>() {
                    @Override
                    public void a_(AuthResponse response) {
                        subject.a_(response);
                    }

                    @Override
                    public void a(Throwable e) {
                        subject.a(e);
                    }

                    @Override
                    public void b() {
                        subject.b();
                    }
                });
        return subject;
    }
}
