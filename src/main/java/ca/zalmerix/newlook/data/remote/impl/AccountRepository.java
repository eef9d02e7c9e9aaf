/*
 * Implements the account data source on top of UserApi, turning plain arguments into JSON request
 * bodies through JsonBodyBuilder. Device registration, profile update and login hand back the
 * Retrofit stream unchanged, so nothing is sent until the caller subscribes, and the caller picks
 * the threads. Password reset and registration instead subscribe at once on the io scheduler and
 * relay the outcome through a ReplaySubject. The request therefore starts as soon as the method is
 * called, and a late subscriber still receives the result, delivered on the Android main thread.
 */
package ca.zalmerix.newlook.data.remote.impl;

import ca.zalmerix.newlook.data.model.CustomerProfile;
import ca.zalmerix.newlook.data.model.DeviceRegistration;
import ca.zalmerix.newlook.data.remote.api.UserApi;
import ca.zalmerix.newlook.data.search.RequestBodies.JsonBodyBuilder;
import ca.zalmerix.newlook.data.response.AuthResponse;
import ca.zalmerix.newlook.data.response.PlaceholderResponse;
import ca.zalmerix.newlook.data.repository.AccountDataSource;

import io.reactivex.Observable;

public class AccountRepository implements AccountDataSource {

    private final UserApi api;

    public AccountRepository(UserApi api) {
        this.api = api;
    }

    @Override
    public Observable<DeviceRegistration> registerDevice(DeviceRegistration registration) {
        return api.updatePushSubscription(registration);
    }

    @Override
    public Observable<CustomerProfile> updateProfile(CustomerProfile profile) {
        return api.updateProfile(profile);
    }

    // Sends a password reset request; the returned stream emits true once it succeeds.
    @Override
    public Observable<Boolean> resetPassword(String email) {
        // A replay subject keeps the result, so subscribing after the response arrived still
        // yields true and completion, or the error.
        final io.reactivex.subjects.ReplaySubject<Boolean> subject = io.reactivex.subjects.ReplaySubject.create();
        Observable<PlaceholderResponse> single = api.resetPassword(
                new JsonBodyBuilder()
                        .addField("email", email).build());

        single
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new io.reactivex.observers.DisposableObserver<PlaceholderResponse>() {
                    @Override
                    public void onNext(PlaceholderResponse response) {
                        // Any parsed response counts as success; its contents are not inspected.
                        subject.onNext(true);
                    }

                    @Override
                    public void onError(Throwable e) {
                        subject.onError(e);
                    }

                    @Override
                    public void onComplete() {
                        subject.onComplete();
                    }
                });
        return subject;
    }

    @Override
    public Observable<AuthResponse> login(String username, String password) {
        // Returned as is: a cold stream, so each subscription sends another login request.
        return api.login(
                new JsonBodyBuilder().addField("username", username)
                        .addField("password", password)
                        .build());
    }

    @Override
    public Observable<AuthResponse> register(String firstname, String lastname, String email, String password, int gender, String dob, String cellNumber, String postalcode) {
        final io.reactivex.subjects.ReplaySubject<AuthResponse> subject = io.reactivex.subjects.ReplaySubject.create();
        // Field keys follow the server's names, for example cellNumber goes out as cell_number;
        // the gender int is passed to the builder unchanged.
        Observable<AuthResponse> single = api.signup(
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
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new io.reactivex.observers.DisposableObserver<AuthResponse>() {
                    @Override
                    public void onNext(AuthResponse response) {
                        // The auth response is forwarded as received, so the caller reads the
                        // outcome from it.
                        subject.onNext(response);
                    }

                    @Override
                    public void onError(Throwable e) {
                        subject.onError(e);
                    }

                    @Override
                    public void onComplete() {
                        subject.onComplete();
                    }
                });
        return subject;
    }
}
