/*
 * One key/value filter choice from JSON plus a selected flag that starts false.
 */
package ca.zalmerix.newlook.data.model.cart;

import com.google.gson.annotations.SerializedName;

public class FilterOption {

    @SerializedName("key")
    private String key;

    @SerializedName("value")
    private String value;

    /**
     * Not annotated, so Gson maps it under "selected" if the JSON has it; otherwise only
     * setSelected changes it.
     */
    private boolean selected = false;

    public String getKey() {
        return key;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public String getValue() {
        return value;
    }

    public boolean isSelected() {
        return selected;
    }
}
