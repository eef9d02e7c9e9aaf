/*
 * Gson model that pairs an order with total_active, a count that stays 0 when the key is missing.
 */
package ca.zalmerix.newlook.data.response;

import ca.zalmerix.newlook.data.model.OrderSummary;

import com.google.gson.annotations.SerializedName;

public class OrderSummaryResponse {

    @SerializedName("total_active")
    private int totalActive;

    @SerializedName("order")
    private OrderSummary order;

    public int getTotalActive() {
        return totalActive;
    }

    public OrderSummary getOrder() {
        return order;
    }
}
