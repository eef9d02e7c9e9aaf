/*
 * Declares the account operations the app calls, each answering asynchronously with an Observable.
 * Registration and login both yield an AuthResponse carrying a token and the customer profile,
 * while a password reset reports only a Boolean.
 */
package ca.zalmerix.newlook.data.repository;

import ca.zalmerix.newlook.data.model.CustomerProfile;
import ca.zalmerix.newlook.data.model.DeviceRegistration;
import ca.zalmerix.newlook.data.response.AuthResponse;

import io.reactivex.Observable;

public interface AccountDataSource {

    Observable<Boolean> resetPassword(String email);

    Observable<AuthResponse> register(String email, String password,
                                            String firstName, String lastName,
                                            int gender, String dob, String postal,
                                            String phone);

    Observable<CustomerProfile> updateProfile(CustomerProfile profile);

    Observable<DeviceRegistration> registerDevice(DeviceRegistration registration);

    Observable<AuthResponse> login(String user, String password);
}
