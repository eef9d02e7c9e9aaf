/*
 * Named group of filter options with a sort position and a key; key and options can be replaced
 * after parsing through their setters.
 */
package ca.zalmerix.newlook.data.model.cart;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class FilterGroup {

    /**
     * Filled from the JSON key "idsort"; reads 0 when that key is missing.
     */
    @SerializedName("idsort")
    private int sortOrder;

    @SerializedName("name")
    private String name;

    @SerializedName("key")
    private String key;

    /**
     * Null rather than empty when "options" is absent.
     */
    @SerializedName("options")
    private List<FilterOption> options;

    public int getSortOrder() {
        return sortOrder;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public void setOptions(List<FilterOption> options) {
        this.options = options;
    }

    public String getName() {
        return name;
    }

    public String getKey() {
        return key;
    }

    public List<FilterOption> getOptions() {
        return options;
    }
}
