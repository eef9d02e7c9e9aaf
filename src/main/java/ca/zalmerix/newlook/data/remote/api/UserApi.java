package ca.zalmerix.newlook.data.remote.api;

import ca.zalmerix.newlook.data.model.CustomerProfile;
import ca.zalmerix.newlook.data.model.DeviceRegistration;
import ca.zalmerix.newlook.data.response.AuthResponse;
import ca.zalmerix.newlook.data.response.PlaceholderResponse;

import io.c.j;

import retrofit2.http.Body;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.PUT;

public interface UserApi {


    @POST("/rest/V2/signup")
    j<AuthResponse> signup(@Body d.ab body);

    @POST("/rest/V2/login")
    j<AuthResponse> login(@Body d.ab body);

    @PUT("/rest/V2/resetpassword")
    j<PlaceholderResponse> resetPassword(@Body d.ab body);


    @POST("/rest/V2/push-subscriptions")
    j<DeviceRegistration> updatePushSubscription(@Body DeviceRegistration registration);


    @Headers("Cache-Control: no-cache")
    @PUT("/rest/V2/profile")
    j<CustomerProfile> updateProfile(@Body CustomerProfile profile);

}
