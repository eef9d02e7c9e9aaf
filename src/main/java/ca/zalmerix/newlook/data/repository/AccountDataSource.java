package ca.zalmerix.newlook.data.repository;

import ca.zalmerix.newlook.data.model.CustomerProfile;
import ca.zalmerix.newlook.data.model.DeviceRegistration;
import ca.zalmerix.newlook.data.response.AuthResponse;

import io.c.j;

public interface AccountDataSource {

    j<Boolean> checkEmail(String email);

    j<AuthResponse> register(String email, String password,
                                            String firstName, String lastName,
                                            int gender, String dob, String postal,
                                            String phone);

    j<CustomerProfile> fetchCart(CustomerProfile customerProfile);

    j<DeviceRegistration> submitOrder(DeviceRegistration payload);

    j<AuthResponse> login(String user, String password);
}
