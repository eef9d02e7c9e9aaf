/*
 * Gson request body for placing an order: a list of CartItem products, three PhoneAddress slots
 * (address, billing_address, shipping_address), a store id, a shipping method and an order id.
 * Every field except shippingMethod can be set but not read back through this class.
 */
package ca.zalmerix.newlook.data.model;

import com.google.gson.annotations.SerializedName;
import java.util.List;

public class OrderRequest {

    /**
     * The three address fields are separate references; passing the same PhoneAddress to several
     * setters makes them share one object, so editing it changes all of them.
     */
    @SerializedName(value = "address")
    private PhoneAddress address;

    @SerializedName(value = "products")
    private List<CartItem> products;

    @SerializedName(value = "billing_address")
    private PhoneAddress billingAddress;

    @SerializedName(value = "shipping_address")
    private PhoneAddress shippingAddress;

    @SerializedName(value = "store_id")
    private String storeId;

    @SerializedName(value = "shipping_method")
    private String shippingMethod;

    @SerializedName(value = "order_id")
    private String orderId;

    public String getShippingMethod() {
        return shippingMethod;
    }

    public void setAddress(PhoneAddress address) {
        this.address = address;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public void setProducts(List<CartItem> products) {
        this.products = products;
    }

    public void setBillingAddress(PhoneAddress billingAddress) {
        this.billingAddress = billingAddress;
    }

    public void setShippingMethod(String shippingMethod) {
        this.shippingMethod = shippingMethod;
    }

    public void setShippingAddress(PhoneAddress shippingAddress) {
        this.shippingAddress = shippingAddress;
    }

    public void setStoreId(String storeId) {
        this.storeId = storeId;
    }
}
