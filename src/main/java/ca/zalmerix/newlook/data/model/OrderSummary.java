/*
 * Read-only summary of one order as Gson maps it from JSON: two ids, status, type, date,
 * manufacturer, SKU and store name, all as strings. With getters only, fields are set by Gson and
 * not changed afterwards by this class.
 */
package ca.zalmerix.newlook.data.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class OrderSummary implements Serializable {

    /**
     * The CRM id and the order id come from separate keys and are kept apart; nothing here derives
     * one from the other.
     */
    @SerializedName("order_crm_id")
    private String orderCrmId;

    @SerializedName("order_id")
    private String orderId;

    @SerializedName("order_status")
    private String orderStatus;

    @SerializedName("order_type")
    private String orderType;

    /**
     * The date is kept as raw text; no format is parsed or checked here.
     */
    @SerializedName("ordered_date")
    private String orderedDate;

    @SerializedName("product_manufacturer")
    private String productManufacturer;

    @SerializedName("product_sku")
    private String productSku;

    @SerializedName("store_name")
    private String storeName;

    public String getOrderCrmId() {
        return orderCrmId;
    }

    public String getOrderId() {
        return orderId;
    }

    public String getOrderStatus() {
        return orderStatus;
    }

    public String getOrderType() {
        return orderType;
    }

    public String getOrderedDate() {
        return orderedDate;
    }

    public String getProductManufacturer() {
        return productManufacturer;
    }

    public String getProductSku() {
        return productSku;
    }

    public String getStoreName() {
        return storeName;
    }
}
