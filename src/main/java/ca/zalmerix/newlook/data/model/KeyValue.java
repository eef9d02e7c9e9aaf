/*
 * Serializable Gson pair of a String key and a String value, used by StoreLocation for its
 * hours_en and hours_fr lists; either field may be null.
 */
package ca.zalmerix.newlook.data.model;

import com.google.gson.annotations.SerializedName;
import java.io.Serializable;

public class KeyValue implements Serializable{

    @SerializedName(value = "key")
    private String key;

    @SerializedName(value = "value")
    private String value;

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }
}
