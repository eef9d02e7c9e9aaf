/*
 * Gson model that maps an items JSON array to OrderItem objects; the list is null if the reply
 * lacks items.
 */
package ca.zalmerix.newlook.data.response;

import ca.zalmerix.newlook.data.model.OrderItem;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ItemsResponse {

    @SerializedName("items")
    private List<OrderItem> items;

    public List<OrderItem> getItems() {
        return items;
    }
}
