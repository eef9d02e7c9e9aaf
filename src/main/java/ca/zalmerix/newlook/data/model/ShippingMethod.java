/*
 * Read-only shipping option from JSON: code, method, title and price, with the price kept as a
 * string rather than a number.
 */
package ca.zalmerix.newlook.data.model;

import com.google.gson.annotations.SerializedName;

public class ShippingMethod {

    /**
     * Code and method are distinct keys and are stored separately.
     */
    @SerializedName("code")
    private String code;

    @SerializedName("method")
    private String method;

    @SerializedName("method_title")
    private String methodTitle;

    @SerializedName("price")
    private String price;

    public String getCode() {
        return code;
    }

    public String getMethod() {
        return method;
    }

    public String getMethodTitle() {
        return methodTitle;
    }

    public String getPrice() {
        return price;
    }
}
