/*
 * A labeled option that also carries a stock flag, which reads false when "is_in_stock" is absent.
 */
package ca.zalmerix.newlook.data.model;

import com.google.gson.annotations.SerializedName;

public class GlassesColor extends LabeledOption {

    @SerializedName("is_in_stock")
    private boolean inStock;

    public boolean isInStock() {
        return inStock;
    }
}
