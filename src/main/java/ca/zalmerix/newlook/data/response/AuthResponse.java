/*
 * Gson model of an authentication reply, filled from the token and customer JSON fields and
 * exposed through read-only getters.
 */
package ca.zalmerix.newlook.data.response;

import ca.zalmerix.newlook.data.model.CustomerProfile;

import com.google.gson.annotations.SerializedName;

public class AuthResponse {

    @SerializedName("token")
    private String token;

    @SerializedName("customer")
    private CustomerProfile customer;

    public String getToken() {
        return token;
    }

    public CustomerProfile getCustomer() {
        return customer;
    }
}
