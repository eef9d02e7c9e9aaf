/*
 * Holds one key/value string pair plus two long values, timestamp and expiresAt, each with its own
 * getter and setter; key and value carry explicit Gson names.
 */
package ca.zalmerix.newlook.data.local.cache2;

import com.google.gson.annotations.SerializedName;

public class KeyValueEntry {

    /**
     * With no annotation, Gson's default naming maps this field and expiresAt by their field
     * names, and both read as 0 until set.
     */
    long timestamp;

    long expiresAt;

    @SerializedName("key")
    private String key;

    @SerializedName("value")
    private String value;

    public String getKey() {
        return key;
    }

    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public String getValue() {
        return value;
    }

    public void setExpiresAt(long expiresAt) {
        this.expiresAt = expiresAt;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public long getTimestamp() {
        return timestamp;
    }

    public long getExpiresAt() {
        return expiresAt;
    }
}
