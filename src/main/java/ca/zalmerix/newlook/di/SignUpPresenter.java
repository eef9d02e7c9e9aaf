/*
 * Drives sign-in and registration by sending credentials through AccountDataSource. On success it
 * marks the user logged in, stores the token and the customer, and registers the customer with
 * Intercom. It then re-injects its dependencies, grades how complete the profile is and registers
 * the device; the grade reaches the view only after device registration succeeds. The constructor
 * injects fields immediately because FirebaseAnalytics needs the injected context. setView must be
 * called before any request completes, since every callback reports to the view. Registration
 * attempts also log success or failure analytics events; sign-in does not.
 */
package ca.zalmerix.newlook.di;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;

import ca.zalmerix.newlook.data.local.cache.SessionStorage;
import ca.zalmerix.newlook.data.model.CustomerProfile;
import ca.zalmerix.newlook.data.model.DeviceRegistration;
import ca.zalmerix.newlook.data.response.AuthResponse;
import ca.zalmerix.newlook.data.repository.AccountDataSource;
import ca.zalmerix.newlook.data.repository.UserDataSource;
import ca.zalmerix.newlook.component.ServiceComponent;
import ca.zalmerix.newlook.utils.helpers.AccountHelper;
import ca.zalmerix.newlook.utils.rx.StatusCodeObserver;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.iid.FirebaseInstanceId;

import io.intercom.android.sdk.Intercom;
import io.intercom.android.sdk.UserAttributes;
import io.intercom.android.sdk.identity.Registration;

import java.util.Date;

public class SignUpPresenter {

    /**
     * Kept so that injectSelf can build a new component and re-inject the fields below at any
     * time.
     */
    private final ServiceComponent.Builder componentBuilder;

    /**
     * Filled by injectSelf during construction and filled again after each successful login.
     */
    AccountDataSource signUpRepository;

    UserDataSource sessionRepository;

    AccountHelper preferences;

    SessionStorage localCache;

    Context context;

    public interface SignUpView {
        void showError(String error);

        void showProfileStatus(int flag);

        void showErrorCode(int errorCode);
    }

    /**
     * Set by updateProfileStatus to 1, 2 or 0, and read when device registration succeeds.
     */
    int profileStatus;
    private String email;
    private String password;
    private SignUpView view;
    private CustomerProfile customer;

    private final FirebaseAnalytics analytics;

    public SignUpPresenter(ServiceComponent.Builder builder) {
        this.componentBuilder = builder;
        injectSelf();
        analytics = FirebaseAnalytics.getInstance(context);
    }

    private void cacheDeviceInfo(DeviceRegistration devicePayload) {
        localCache.saveDevice(devicePayload);
    }

    // 1: gender, phone or postal code missing; 2: face shape and size filled in; 0: otherwise
    private void updateProfileStatus(CustomerProfile customer) {
        this.customer = customer;
        // Example: gender 2 with a phone number but an empty postal code gives 1. Gender 1 with
        // phone, postal code, face shape and face size all set gives 2. The same profile without a
        // face size gives 0.
        if ((customer.getGender() != 1 && customer.getGender() != 2) || customer.getCellNumber() == null || customer.getCellNumber().isEmpty() || customer.getPostalcode() == null || customer.getPostalcode().isEmpty()) {
            profileStatus = 1;
        } else if (customer.getFaceShape() != null && customer.getFaceSize() != null && !customer.getFaceShape().isEmpty() && !customer.getFaceSize().isEmpty())
            profileStatus = 2;
        else {
            profileStatus = 0;
        }
    }

    @SuppressLint("CheckResult")
    private void subscribeSignUp(io.reactivex.Observable<AuthResponse> apiCall, boolean isRegistered) {
        {

            // Network work runs on the io scheduler and the callbacks run on the main thread, so
            // the callbacks can touch the view directly.
            apiCall.subscribeOn(io.reactivex.schedulers.Schedulers.io())
                    .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                    .subscribeWith(new StatusCodeObserver() {
                        @Override
                        protected void onErrorCode(int statusCode) {
                            if (isRegistered)
                                logSignUpFailed();
                            view.showErrorCode(statusCode);
                        }

                        protected void onAuthenticated(AuthResponse payload) {
                            if (isRegistered)
                                logSignUpSuccess();
                            // The token is saved before anything else. persistCustomer and
                            // registerIntercomUser both read the payload's customer, which must be
                            // non-null.
                            preferences.markLoggedIn();
                            preferences.setToken(payload.getToken());
                            persistCustomer(payload.getCustomer());
                            registerIntercomUser(payload.getCustomer());
                            // Rebuilds the component and reassigns every injected field, so
                            // sendDeviceInfo below uses dependencies obtained after the login.
                            injectSelf();
                            // Grading runs before sendDeviceInfo so that profileStatus is ready
                            // when the device callback reports it.
                            updateProfileStatus(payload.getCustomer());
                            sendDeviceInfo();
                        }

                        @Override
                        protected void onErrorMessage(String message) {
                            if (isRegistered)
                                logSignUpFailed();
                            view.showError(message);
                        }

                        @Override
                        protected void onSuccess(Object payload) {
                            // The observer delivers an untyped payload; the cast assumes the login
                            // or register call emitted an AuthResponse.
                            onAuthenticated((AuthResponse) payload);
                        }
                    });
        }
    }

    private void injectSelf() {
        componentBuilder.build().inject(this);
    }

    private void persistCustomer(CustomerProfile customer) {
        sessionRepository.saveUser(customer);
    }

    private void logSignUpFailed() {

        Bundle params = new Bundle();
        params.putString("sign_up_failed", "");

        analytics.logEvent("sign_up_failed", params);

    }

    private void registerIntercomUser(CustomerProfile customer) {
        // Gender 1 is sent as "Man" and any other value as "Woman"; the sign-up time is the moment
        // this line runs.
        UserAttributes attributes = new UserAttributes.Builder().withName(customer.getFirstname() + " " + customer.getLastname()).withPhone(customer.getCellNumber()).withSignedUpAt(new Date()).withCustomAttribute("BirthDate", customer.getDob()).withCustomAttribute("Gender", (customer.getGender() == 1 ? "Man" : "Woman")).withCustomAttribute("PostalCode", customer.getPostalcode()).build();

        // The customer's entity id becomes the Intercom user id, with the email attached.
        Registration registration = Registration.create().withUserId(customer.getEntityId()).withEmail(customer.getEmail()).withUserAttributes(attributes);
        Intercom.client().registerIdentifiedUser(registration);
    }

    private void logSignUpSuccess() {

        Bundle params = new Bundle();
        params.putString("sign_up_success", "");

        analytics.logEvent("sign_up_success", params);

    }

    private void sendDeviceInfo() {

        String firebaseId = FirebaseInstanceId.getInstance().getToken();
        String deviceId = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        // Falls back to an empty version string when the package lookup fails, so the request
        // still goes out.
        String appVersion = "";
        try {
            appVersion = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            timber.log.Timber.e("Could Not Took Package Info" + e.getMessage());
        }
        // SDK level as an integer, for example 28, which is sent as the string "28".
        int androidVersion = Build.VERSION.SDK_INT;

        DeviceRegistration devicePayload = new DeviceRegistration();
        devicePayload.setRegistrationToken(firebaseId);
        devicePayload.setDeviceIdentifier(deviceId);
        devicePayload.setDeviceOs("android");
        devicePayload.setDeviceOsVersion(String.valueOf(androidVersion));
        devicePayload.setAppVersion(appVersion);

        signUpRepository.registerDevice(devicePayload)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribeWith(new StatusCodeObserver() {
                    @Override
                    protected void onErrorCode(int statusCode) {
                        // Device registration errors also reach the view, even though the login
                        // has already succeeded and the session has been saved.
                        view.showErrorCode(statusCode);
                    }

                    // Caches the registration the server returned rather than the local payload,
                    // then shows the grade computed in updateProfileStatus.
                    protected void onDeviceRegistered(DeviceRegistration payload) {
                        cacheDeviceInfo(payload);
                        view.showProfileStatus(profileStatus);
                    }

                    @Override
                    protected void onErrorMessage(String message) {
                        view.showError(message);
                    }

                    @Override
                    protected void onSuccess(Object payload) {
                        onDeviceRegistered((DeviceRegistration) payload);
                    }
                });
    }

    /**
     * Null until a login or registration succeeds.
     */
    public CustomerProfile getCustomer() {
        return this.customer;
    }

    public void setView(SignUpView view) {
        this.view = view;
    }

    /**
     * Stores the entered credentials and marks the call as not a registration, so no analytics
     * events are logged.
     */
    public void signIn(String username, String pass) {
        email = username;
        password = pass;
        subscribeSignUp(signUpRepository.login(username, pass), false);
    }

    public void signUp(String firstname, String lastname, String username, String pass, int gender, String dob, String postalCode, String phoneNum) {
        // Passes isRegistered as true, so the result logs a sign-up success or failure event.
        subscribeSignUp(signUpRepository.register(firstname, lastname, username, pass, gender, dob, postalCode, phoneNum), true);
    }
}
