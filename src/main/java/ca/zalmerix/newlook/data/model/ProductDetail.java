/*
 * Detail of one product as mapped from JSON: attribute set, size, wishlist flag, id, URL and three
 * option lists for colors, sizes and tints. Only the wishlist flag has a setter, so it is the one
 * field that changes after parsing.
 */
package ca.zalmerix.newlook.data.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ProductDetail {

    /**
     * A primitive int, so a missing "attribute_set_id" reads 0.
     */
    @SerializedName("attribute_set_id")
    private int attributeSetId;

    @SerializedName("size")
    private String size;

    /**
     * Boxed Boolean, so null means the key was absent, distinct from false; callers that unbox it
     * must check for null first.
     */
    @SerializedName("in_wishlist")
    private Boolean inWishlist;

    @SerializedName("entity_id")
    private String entityId;

    /**
     * Each of the three lists is null, not empty, when its key is missing.
     */
    @SerializedName("glasses_colors")
    private List<GlassesColor> glassesColors;

    @SerializedName("sizes")
    private List<LabeledOption> sizes;

    @SerializedName("tints")
    private List<LabeledOption> tints;

    @SerializedName("product_url")
    private String productUrl;

    public int getAttributeSetId() {
        return attributeSetId;
    }

    public void setInWishlist(Boolean inWishlist) {
        this.inWishlist = inWishlist;
    }

    public String getSize() {
        return size;
    }

    public Boolean getInWishlist() {
        return inWishlist;
    }

    public String getEntityId() {
        return entityId;
    }

    public List<GlassesColor> getGlassesColors() {
        return glassesColors;
    }

    public List<LabeledOption> getSizes() {
        return sizes;
    }

    public List<LabeledOption> getTints() {
        return tints;
    }

    public String getProductUrl() {
        return productUrl;
    }
}
