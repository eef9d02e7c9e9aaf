/*
 * Gson payload for card details, sent inside PaymentRequest under credit_card; it has setters but
 * no getters, so its values are read back only through Gson serialization.
 */
package ca.zalmerix.newlook.data.model;

import com.google.gson.annotations.SerializedName;

public class CreditCard {
    @SerializedName(value = "cc_owner")
    private String ccOwner;

    @SerializedName(value = "cc_type")
    private String ccType;

    @SerializedName(value = "cc_number")
    private String ccNumber;

    /**
     * Expiry month and year are kept as Strings, so any format or zero-padding passes through
     * exactly as given, and nothing here checks it.
     */
    @SerializedName(value = "cc_exp_month")
    private String ccExpMonth;

    @SerializedName(value = "cc_exp_year")
    private String ccExpYear;

    @SerializedName(value = "cc_cid")
    private String ccCid;

    public void setCcOwner(String ccOwner) {
        this.ccOwner = ccOwner;
    }

    public void setCcType(String ccType) {
        this.ccType = ccType;
    }

    public void setCcNumber(String ccNumber) {
        this.ccNumber = ccNumber;
    }

    public void setCcExpMonth(String ccExpMonth) {
        this.ccExpMonth = ccExpMonth;
    }

    public void setCcExpYear(String ccExpYear) {
        this.ccExpYear = ccExpYear;
    }

    public void setCcCid(String ccCid) {
        this.ccCid = ccCid;
    }
}
