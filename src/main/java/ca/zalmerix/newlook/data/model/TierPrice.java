/*
 * Quantity threshold and discount percent for one price tier, both doubles that read 0 when their
 * key is absent.
 */
package ca.zalmerix.newlook.data.model;

import com.google.gson.annotations.SerializedName;

public class TierPrice {

    @SerializedName("price_qty")
    private double priceQty;

    @SerializedName("discount_percent")
    private double discountPercent;

    public double getPriceQty() {
        return priceQty;
    }

    public double getDiscountPercent() {
        return discountPercent;
    }
}
