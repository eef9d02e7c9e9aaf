/*
 * Region record as mapped from JSON: numeric id, country id, code, default name and name, each
 * with a plain getter and setter and no checks.
 */
package ca.zalmerix.newlook.data.model;

import com.google.gson.annotations.SerializedName;

public class Region {

    /**
     * A long, so a missing "region_id" reads 0 rather than null.
     */
    @SerializedName("region_id")
    private long regionId;

    @SerializedName("country_id")
    private String countryId;

    @SerializedName("code")
    private String code;

    /**
     * Default name and name come from separate keys; nothing here links them or falls back from
     * one to the other.
     */
    @SerializedName("default_name")
    private String defaultName;

    @SerializedName("name")
    private String name;


    public long getRegionId() {
        return regionId;
    }

    public void setRegionId(long regionId) {
        this.regionId = regionId;
    }

    public void setCountryId(String countryId) {
        this.countryId = countryId;
    }

    public String getCountryId() {
        return countryId;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getCode() {
        return code;
    }

    public void setDefaultName(String defaultName) {
        this.defaultName = defaultName;
    }

    public String getDefaultName() {
        return defaultName;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }
}
