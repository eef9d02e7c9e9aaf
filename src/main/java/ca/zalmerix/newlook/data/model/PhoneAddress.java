/*
 * Address plus a telephone field; Gson writes the inherited Address fields and telephone into the
 * same JSON object.
 */
package ca.zalmerix.newlook.data.model;

import com.google.gson.annotations.SerializedName;

public class PhoneAddress extends Address {
    @SerializedName(value = "telephone")
    private String telephone;

    public String getTelephone() {
        return telephone;
    }

    public void setTelephone(String telephone) {
        this.telephone = telephone;
    }
}
