/*
 * Plain Gson data holder for a postal address with a person's name, where each field maps to the
 * snake_case JSON key in its annotation, so Gson reads and writes those keys rather than the Java
 * names. Nothing here validates input or sets defaults: every field stays null until a setter or
 * Gson fills it, and each setter simply overwrites the old value.
 */
package ca.zalmerix.newlook.data.model;

import com.google.gson.annotations.SerializedName;

public class Address {

    @SerializedName(value = "firstname")
    private String firstname;

    @SerializedName(value = "lastname")
    private String lastname;

    @SerializedName(value = "street")
    private String street;

    @SerializedName(value = "city")
    private String city;

    @SerializedName(value = "postcode")
    private String postcode;

    /**
     * Serialized as country_id; renaming the Java field keeps the JSON key, but changing the
     * annotation value changes the wire format.
     */
    @SerializedName(value = "country_id")
    private String countryId;

    /**
     * region_id and region are separate fields, and nothing here keeps the two consistent.
     */
    @SerializedName(value = "region_id")
    private String regionId;

    @SerializedName(value = "region")
    private String region;

    public String getFirstname() {
        return firstname;
    }

    public void setFirstname(String firstname) {
        this.firstname = firstname;
    }

    public String getLastname() {
        return lastname;
    }

    public void setLastname(String lastname) {
        this.lastname = lastname;
    }

    public String getStreet() {
        return street;
    }

    public void setStreet(String street) {
        this.street = street;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getPostcode() {
        return postcode;
    }

    public void setPostcode(String postcode) {
        this.postcode = postcode;
    }

    public String getCountryId() {
        return countryId;
    }

    public void setCountryId(String countryId) {
        this.countryId = countryId;
    }

    public String getRegionId() {
        return regionId;
    }

    public void setRegionId(String regionId) {
        this.regionId = regionId;
    }

    public String getRegion() {
        return region;
    }

    public void setRegion(String region) {
        this.region = region;
    }
}
