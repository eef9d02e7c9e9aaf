/*
 * Gson model that maps an items JSON array to OrderSummary objects; the getter returns the field
 * without copying.
 */
package ca.zalmerix.newlook.data.response;

import ca.zalmerix.newlook.data.model.OrderSummary;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class CartItemsResponse {

    @SerializedName("items")
    private List<OrderSummary> items;

    public List<OrderSummary> getItems() {
        return items;
    }
}
