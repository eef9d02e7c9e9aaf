/*
 * Request body that Gson serializes as a single makes_ids array of ints.
 */
package ca.zalmerix.newlook.data.model;

import com.google.gson.annotations.SerializedName;

public class MakesRequest {

    @SerializedName(value = "makes_ids")
    private int[] makesIds;

    public MakesRequest(int[] makesIds) {
        this.makesIds = makesIds;
    }
}
