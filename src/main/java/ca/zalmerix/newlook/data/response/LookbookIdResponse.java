/*
 * Gson model whose lookbookid JSON key fills the camel-case lookbookId field.
 */
package ca.zalmerix.newlook.data.response;

import com.google.gson.annotations.SerializedName;

public class LookbookIdResponse {
    @SerializedName("lookbookid")
    private String lookbookId;

    public String getLookbookId() {
        return lookbookId;
    }
}
