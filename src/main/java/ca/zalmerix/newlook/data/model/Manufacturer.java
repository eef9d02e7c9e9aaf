/*
 * Holds a make id and name from JSON plus two flags, selected and visible, that live beside the
 * parsed data. Being Serializable, an instance can be passed through Java serialization as a
 * whole.
 */
package ca.zalmerix.newlook.data.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class Manufacturer implements Serializable {

    @SerializedName("make_id")
    private String makeId;

    @SerializedName("make_name")
    private String makeName;

    /**
     * These two have no annotation, so Gson maps them under their field names; both start false
     * and otherwise change only through their setters.
     */
    private boolean selected;
    private boolean visible;

    public String getMakeId() {
        return makeId;
    }

    public void setMakeName(String makeName) {
        this.makeName = makeName;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public String getMakeName() {
        return makeName;
    }

    public void setVisible(boolean visible) {
        this.visible = visible;
    }

    public boolean isSelected() {
        return selected;
    }

    public boolean isVisible() {
        return visible;
    }
}
