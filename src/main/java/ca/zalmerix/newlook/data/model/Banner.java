/*
 * Serializable banner record with a URL, a position and a disabled flag, all set at construction
 * and mapped to JSON by Gson.
 */
package ca.zalmerix.newlook.data.model;

import com.google.gson.annotations.SerializedName;
import java.io.Serializable;

public class Banner implements Serializable{

    @SerializedName(value = "url")
    private String url;

    @SerializedName(value = "position")
    private int position;

    /**
     * A boxed Boolean, so it can be null when the key is absent, and callers that unbox it to
     * boolean must handle that case.
     */
    @SerializedName(value = "disabled")
    private Boolean disabled;

    public Banner(String url, int position, Boolean disabled) {
        this.url = url;
        this.position = position;
        this.disabled = disabled;
    }

    public Boolean getDisabled() {
        return disabled;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public void setDisabled(Boolean disabled) {
        this.disabled = disabled;
    }

    public int getPosition() {
        return position;
    }

    public String getUrl() {
        return url;
    }

}
