/*
 * Holds one brand record as Gson maps it from JSON, using the snake_case keys named in each
 * SerializedName annotation. Every field has a plain getter and setter with no checks, so values
 * stay exactly as parsed or set.
 */
package ca.zalmerix.newlook.data.model;

import com.google.gson.annotations.SerializedName;

public class Brand {

    /**
     * A primitive long, so a record without "id" reads back as 0 rather than null.
     */
    @SerializedName("id")
    private long id;

    /**
     * The flag arrives as text, not a boolean, so callers compare its string themselves; it stays
     * null when the key is absent.
     */
    @SerializedName("active")
    private String active;

    @SerializedName("name_en")
    private String nameEn;

    @SerializedName("name_fr")
    private String nameFr;

    @SerializedName("name_newlook")
    private String nameNewlook;

    @SerializedName("province_id")
    private String provinceId;

    @SerializedName("slug")
    private String slug;

    public String getActive() {
        return active;
    }

    public void setId(long id) {
        this.id = id;
    }

    public void setActive(String active) {
        this.active = active;
    }

    public long getId() {
        return id;
    }

    public void setNameEn(String nameEn) {
        this.nameEn = nameEn;
    }

    public String getNameEn() {
        return nameEn;
    }

    public void setNameFr(String nameFr) {
        this.nameFr = nameFr;
    }

    public String getNameFr() {
        return nameFr;
    }

    public void setNameNewlook(String nameNewlook) {
        this.nameNewlook = nameNewlook;
    }

    public String getNameNewlook() {
        return nameNewlook;
    }

    public void setProvinceId(String provinceId) {
        this.provinceId = provinceId;
    }

    public String getProvinceId() {
        return provinceId;
    }

    public void setSlug(String slug) {
        this.slug = slug;
    }

    public String getSlug() {
        return slug;
    }
}
