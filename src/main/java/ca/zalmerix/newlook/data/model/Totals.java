/*
 * Read-only Gson model of quote totals: the subtotal, grand total, shipping and discount amounts,
 * all as Strings, plus a list of TaxLine entries.
 */
package ca.zalmerix.newlook.data.model;

import com.google.gson.annotations.SerializedName;
import java.util.List;

public class Totals {

    @SerializedName(value = "quote_id")
    private String quoteId;

    @SerializedName(value = "subtotal")
    private String subtotal;

    @SerializedName(value = "grand_total")
    private String grandTotal;

    @SerializedName(value = "shipping_amount")
    private String shippingAmount;

    @SerializedName(value = "discount")
    private String discount;

    /**
     * Null when the taxes key is missing, so callers should check it before iterating.
     */
    @SerializedName(value = "taxes")
    private List<TaxLine> taxes;


    public String getQuoteId() {
        return quoteId;
    }

    public String getSubtotal() {
        return subtotal;
    }

    public String getGrandTotal() {
        return grandTotal;
    }

    public String getShippingAmount() {
        return shippingAmount;
    }

    public String getDiscount() {
        return discount;
    }

    public List<TaxLine> getTaxes() {
        return taxes;
    }
}
