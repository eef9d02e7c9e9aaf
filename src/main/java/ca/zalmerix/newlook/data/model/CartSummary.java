/*
 * Gson model for a cart summary: total_active holds an int count that stays 0 when missing, and
 * order nests an OrderSummary object.
 */
package ca.zalmerix.newlook.data.model;

import com.google.gson.annotations.SerializedName;

public class CartSummary {
    @SerializedName(value = "total_active")
    private int totalActive;

    @SerializedName(value = "order")
    private OrderSummary order;

    public int getTotalActive() {
        return totalActive;
    }

    public void setTotalActive(int totalActive) {
        this.totalActive = totalActive;
    }

    public void setOrder(OrderSummary order) {
        this.order = order;
    }

    public OrderSummary getOrder() {
        return order;
    }
}
