/*
 * Gson model whose items array becomes the StoreLocation list that each StoreRepositoryImpl list
 * query emits.
 */
package ca.zalmerix.newlook.data.response;

import ca.zalmerix.newlook.data.model.StoreLocation;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class StoreListResponse {

    @SerializedName("items")
    private List<StoreLocation> items;

    public List<StoreLocation> getItems() {
        return items;
    }
}
