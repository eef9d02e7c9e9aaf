/*
 * Read-only Gson model of one tax line, a title and an amount kept as a String, listed in
 * Totals.taxes.
 */
package ca.zalmerix.newlook.data.model;

import com.google.gson.annotations.SerializedName;

public class TaxLine {

    @SerializedName(value = "title")
    private String title;

    @SerializedName(value = "amount")
    private String amount;

    public String getTitle() {
        return title;
    }

    public String getAmount() {
        return amount;
    }

}
