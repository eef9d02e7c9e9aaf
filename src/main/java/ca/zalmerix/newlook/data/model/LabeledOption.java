/*
 * Pairs an entity id with a display label; Gson fills both from JSON, and with no setters they
 * stay as parsed.
 */
package ca.zalmerix.newlook.data.model;

import com.google.gson.annotations.SerializedName;

public class LabeledOption {

    @SerializedName("entity_id")
    private String entityId;

    @SerializedName("label")
    private String label;

    public String getEntityId() {
        return entityId;
    }

    public String getLabel() {
        return label;
    }
}
