/*
 * Read-only Gson model for one order row: order id, status and date, right and left product names
 * and SKUs, quantities and a replenishment status. Every field has only a getter, so values come
 * only from deserialization, and the class is Serializable so instances can go wherever Java
 * serialization is required.
 */
package ca.zalmerix.newlook.data.model;

import com.google.gson.annotations.SerializedName;
import java.io.Serializable;

/**
 * Order Item Response
 *
 */
public class OrderItem implements Serializable {

	@SerializedName(value = "order_id")
	private String orderId;

	@SerializedName(value = "order_status")
	private String orderStatus;

	@SerializedName(value = "ordered_date")
	private String orderedDate;

	@SerializedName(value = "product_sku_right")
	private String productSkuRight;

	@SerializedName(value = "product_sku_left")
	private String productSkuLeft;

	@SerializedName(value = "product_right")
	private String productRight;

	@SerializedName(value = "product_left")
	private String productLeft;

	@SerializedName(value = "replenishment_status")
	private String replenishmentStatus;

	/**
	 * Quantities arrive as Strings, not numbers, so callers must parse them and handle null or
	 * non-numeric text themselves.
	 */
	@SerializedName(value = "qty_right")
	private String qtyRight;

	@SerializedName(value = "qty_left")
	private String qtyLeft;

	public String getOrderId() {
		return orderId;
	}

	public String getOrderStatus() {
		return orderStatus;
	}

	public String getOrderedDate() {
		return orderedDate;
	}

	public String getProductSkuRight() {
		return productSkuRight;
	}

	public String getProductSkuLeft() {
		return productSkuLeft;
	}

	public String getProductRight() {
		return productRight;
	}

	public String getProductLeft() {
		return productLeft;
	}

	public String getReplenishmentStatus() {
		return replenishmentStatus;
	}

	public String getQtyRight() {
		return qtyRight;
	}

	public String getQtyLeft() {
		return qtyLeft;
	}
}
