/*
 * Gson model of the items array as Brand objects, which StoreRepositoryImpl unwraps for
 * getStoreRegions.
 */
package ca.zalmerix.newlook.data.response;

import ca.zalmerix.newlook.data.model.Brand;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class LookbookListResponse {

    @SerializedName("items")
    private List<Brand> items;

    public List<Brand> getItems() {
        return items;
    }
}
