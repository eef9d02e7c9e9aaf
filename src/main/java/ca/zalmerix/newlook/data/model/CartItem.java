/*
 * Holds one cart line for Gson: product id, quantity and eye, all kept as strings under the
 * annotated keys.
 */
package ca.zalmerix.newlook.data.model;

import com.google.gson.annotations.SerializedName;

public class CartItem {

    @SerializedName("product_id")
    private String productId;

    /**
     * Quantity is text, so no numeric range is checked here.
     */
    @SerializedName("qty")
    private String qty;

    @SerializedName("eye")
    private String eye;

    public String getQty() {
        return qty;
    }

    public void setProductId(String productId) {
        this.productId = productId;
    }

    public void setQty(String qty) {
        this.qty = qty;
    }

    public void setEye(String eye) {
        this.eye = eye;
    }
}
