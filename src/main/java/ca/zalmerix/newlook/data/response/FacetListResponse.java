/*
 * Gson model that maps the items array to ShippingMethod objects; the list is null when the key is
 * absent.
 */
package ca.zalmerix.newlook.data.response;

import ca.zalmerix.newlook.data.model.ShippingMethod;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class FacetListResponse {

    @SerializedName("items")
    private List<ShippingMethod> items;

    public List<ShippingMethod> getItems() {
        return items;
    }
}
