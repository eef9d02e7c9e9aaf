/*
 * Pairs two products under "product_left" and "product_right"; either side reads null when its key
 * is missing from the JSON.
 */
package ca.zalmerix.newlook.data.model;

import com.google.gson.annotations.SerializedName;

public class ProductComparison {

    @SerializedName("product_left")
    private ProductItem productLeft;

    @SerializedName("product_right")
    private ProductItem productRight;

    public ProductItem getProductLeft() {
        return productLeft;
    }

    public ProductItem getProductRight() {
        return productRight;
    }
}
