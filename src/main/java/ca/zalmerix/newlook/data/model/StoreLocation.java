/*
 * Serializable Gson model of a store: a generic address with English and French variants, contact
 * details, opening hours per language as KeyValue lists, coordinates, a distance and a region.
 * Fields are filled from JSON or through setters, and none is derived from another, so whoever
 * sets address, address_en and address_fr must keep them in step.
 */
package ca.zalmerix.newlook.data.model;

import com.google.gson.annotations.SerializedName;
import java.io.Serializable;
import java.util.List;

public class StoreLocation implements Serializable{

    @SerializedName(value = "address")
    private String address;

    @SerializedName(value = "address_en")
    private String addressEn;

    @SerializedName(value = "address_fr")
    private String addressFr;

    @SerializedName(value = "city")
    private String city;

    @SerializedName(value = "code")
    private String code;

    /**
     * Boxed Float, so a store without a distance keeps null, and callers that sort or format by
     * distance must check for it before unboxing.
     */
    @SerializedName(value = "distance")
    private Float distance;

    @SerializedName(value = "email")
    private String email;

    @SerializedName(value = "fax")
    private String fax;

    /**
     * has_ctrl is kept as a String, not a boolean, so its text comes back exactly as received.
     */
    @SerializedName(value = "has_ctrl")
    private String hasCtrl;

    /**
     * hoursEn and hoursFr are separate lists with no link between them, each KeyValue pairs a key
     * with its value, and the setters keep the caller's list itself rather than a copy.
     */
    @SerializedName(value = "hours_en")
    private List<KeyValue> hoursEn;

    @SerializedName(value = "hours_fr")
    private List<KeyValue> hoursFr;

    /**
     * Primitive long, so a missing id reads as 0.
     */
    @SerializedName(value = "id")
    private long id;

    /**
     * Latitude and longitude are boxed Doubles and may be null, and unboxing a null one throws a
     * NullPointerException.
     */
    @SerializedName(value = "latitude")
    private Double latitude;

    @SerializedName(value = "longitude")
    private Double longitude;

    @SerializedName(value = "name")
    private String name;

    @SerializedName(value = "phone")
    private String phone;

    /**
     * A primitive long here, unlike the String region_id in Address, so a missing value becomes 0.
     */
    @SerializedName(value = "region_id")
    private long regionId;

    /**
     * The zip code is kept as text, so letters, spaces and leading zeros pass through unchanged.
     */
    @SerializedName(value = "zipcode")
    private String zipcode;

    public void setId(long id) {
        this.id = id;
    }

    public void setLatitude(Double latitude) {
        this.latitude = latitude;
    }

    public void setDistance(Float distance) {
        this.distance = distance;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setHoursEn(List<KeyValue> hoursEn) {
        this.hoursEn = hoursEn;
    }

    public String getAddressEn() {
        return addressEn;
    }

    public void setRegionId(long regionId) {
        this.regionId = regionId;
    }

    public void setLongitude(Double longitude) {
        this.longitude = longitude;
    }

    public void setAddressEn(String addressEn) {
        this.addressEn = addressEn;
    }

    public void setHoursFr(List<KeyValue> hoursFr) {
        this.hoursFr = hoursFr;
    }

    public String getAddressFr() {
        return addressFr;
    }

    public String getAddress() {
        return address;
    }

    public void setAddressFr(String addressFr) {
        this.addressFr = addressFr;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public Float getDistance() {
        return distance;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getEmail() {
        return email;
    }

    public void setFax(String fax) {
        this.fax = fax;
    }

    public String getFax() {
        return fax;
    }

    public void setHasCtrl(String hasCtrl) {
        this.hasCtrl = hasCtrl;
    }

    public String getHasCtrl() {
        return hasCtrl;
    }

    public List<KeyValue> getHoursEn() {
        return hoursEn;
    }

    public List<KeyValue> getHoursFr() {
        return hoursFr;
    }

    public long getId() {
        return id;
    }

    public Double getLatitude() {
        return latitude;
    }

    public Double getLongitude() {
        return longitude;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getPhone() {
        return phone;
    }

    public long getRegionId() {
        return regionId;
    }

    public void setZipcode(String zipcode) {
        this.zipcode = zipcode;
    }

    public String getZipcode() {
        return zipcode;
    }
}
