/*
 * Declares the account endpoints for Retrofit. Signup, login and password reset take a prebuilt
 * OkHttp request body, so the caller decides the JSON fields; push subscriptions are POSTed here,
 * whereas ShopApi PUTs to the same path.
 */
package ca.zalmerix.newlook.data.remote.api;

import ca.zalmerix.newlook.data.model.CustomerProfile;
import ca.zalmerix.newlook.data.model.DeviceRegistration;
import ca.zalmerix.newlook.data.response.AuthResponse;
import ca.zalmerix.newlook.data.response.PlaceholderResponse;

import io.reactivex.Observable;

import retrofit2.http.Body;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.PUT;

public interface UserApi {


    @POST("/rest/V2/signup")
    Observable<AuthResponse> signup(@Body okhttp3.RequestBody body);

    @POST("/rest/V2/login")
    Observable<AuthResponse> login(@Body okhttp3.RequestBody body);

    /**
     * Password reset uses PUT, unlike signup and login.
     */
    @PUT("/rest/V2/resetpassword")
    Observable<PlaceholderResponse> resetPassword(@Body okhttp3.RequestBody body);


    @POST("/rest/V2/push-subscriptions")
    Observable<DeviceRegistration> updatePushSubscription(@Body DeviceRegistration registration);


    @Headers("Cache-Control: no-cache")
    @PUT("/rest/V2/profile")
    Observable<CustomerProfile> updateProfile(@Body CustomerProfile profile);

}
