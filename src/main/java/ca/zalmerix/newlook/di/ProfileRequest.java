/*
 * Request body whose fields Gson writes under the names given in each @SerializedName, for example
 * storeCode as "store_code". Every field is a boxed or reference type, so a field that is never
 * set stays null rather than taking a default such as false or 0.
 */
package ca.zalmerix.newlook.di;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ProfileRequest {
    /**
     * Boolean rather than boolean, so a flag that is never set is null instead of false.
     */
    @SerializedName(value = "wishlist")
    private Boolean wishlist;
    @SerializedName(value = "cellphone")
    private String cellphone;
    @SerializedName(value = "availability")
    private List<String> availability;
    @SerializedName(value = "dob")
    private String dob;
    @SerializedName(value = "service")
    private List<Integer> service;
    @SerializedName(value = "email")
    private String email;
    @SerializedName(value = "firstname")
    private String firstname;
    @SerializedName(value = "lastname")
    private String lastname;
    @SerializedName(value = "region")
    private String region;
    @SerializedName(value = "store_code")
    private String storeCode;

    public void setWishlist(Boolean value) {
        wishlist = value;
    }

    public void setCellphone(String value) {
        cellphone = value;
    }

    public void setAvailability(List<String> value) {
        availability = value;
    }

    public void setDob(String value) {
        dob = value;
    }

    public void setService(List<Integer> value) {
        service = value;
    }

    public void setEmail(String value) {
        email = value;
    }

    public void setFirstname(String value) {
        firstname = value;
    }

    public void setLastname(String value) {
        lastname = value;
    }

    public void setRegion(String value) {
        region = value;
    }

    public void setStoreCode(String value) {
        storeCode = value;
    }
}
