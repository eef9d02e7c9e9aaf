/*
 * Gson model that maps the items JSON array to a list of Region objects.
 */
package ca.zalmerix.newlook.data.response;

import ca.zalmerix.newlook.data.model.Region;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ProductListResponse {

    @SerializedName("items")
    private List<Region> items;

    public List<Region> getItems() {
        return items;
    }
}
