/*
 * One product entry with id, name, SKU, price and its tier prices, read-only once Gson fills it.
 */
package ca.zalmerix.newlook.data.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ProductItem {

    @SerializedName("entity_id")
    private String entityId;

    @SerializedName("name")
    private String name;

    @SerializedName("sku")
    private String sku;

    /**
     * Price is kept as a string, so any arithmetic must parse it first.
     */
    @SerializedName("price")
    private String price;

    /**
     * Null when "tier_price" is absent from the JSON.
     */
    @SerializedName("tier_price")
    private List<TierPrice> tierPrices;

    public String getEntityId() {
        return entityId;
    }

    public String getName() {
        return name;
    }

    public String getSku() {
        return sku;
    }

    public String getPrice() {
        return price;
    }

    public List<TierPrice> getTierPrices() {
        return tierPrices;
    }
}
