/*
 * Gson model of a customer's account and preference data, combining identity fields (email, names,
 * cell number, postal code, dob) with face_shape, face_size, favourite makes and a favourite
 * store. entity_id and external_crm_id have getters but no setters, so they are filled only when
 * Gson reads JSON, while every other field can be changed through its setter.
 */
package ca.zalmerix.newlook.data.model;

import com.google.gson.annotations.SerializedName;

public class CustomerProfile {

    @SerializedName(value = "entity_id")
    private String entityId;

    @SerializedName(value = "face_shape")
    private String faceShape;

    @SerializedName(value = "face_size")
    private String faceSize;

    /**
     * Kept as a String array; setFavoriteMakes stores the caller's array itself, so later edits to
     * that array show up here, and the class offers no getter for it.
     */
    @SerializedName(value = "favorite_makes")
    private String[] favoriteMakes;

    @SerializedName(value = "email")
    private String email;

    @SerializedName(value = "firstname")
    private String firstname;

    @SerializedName(value = "lastname")
    private String lastname;

    @SerializedName(value = "cell_number")
    private String cellNumber;

    @SerializedName(value = "postalcode")
    private String postalcode;

    /**
     * Date of birth is a plain String, so its format is whatever the caller or the JSON supplies.
     */
    @SerializedName(value = "dob")
    private String dob;

    @SerializedName(value = "external_crm_id")
    private String externalCrmId;

    /**
     * A primitive int, so an absent gender key leaves it at 0, which cannot be told apart from an
     * explicit 0.
     */
    @SerializedName(value = "gender")
    private int gender;

    /**
     * A boxed Integer rather than an int, so a missing favourite store stays null instead of
     * becoming 0.
     */
    @SerializedName(value = "favorite_store_id")
    private Integer favoriteStoreId;

    public String getEntityId() {
        return entityId;
    }

    public void setGender(int gender) {
        this.gender = gender;
    }

    public void setFavoriteStoreId(Integer favoriteStoreId) {
        this.favoriteStoreId = favoriteStoreId;
    }

    public void setFaceShape(String faceShape) {
        this.faceShape = faceShape;
    }

    public void setFavoriteMakes(String[] favoriteMakes) {
        this.favoriteMakes = favoriteMakes;
    }

    public String getFaceShape() {
        return faceShape;
    }

    public void setFaceSize(String faceSize) {
        this.faceSize = faceSize;
    }

    public String getFaceSize() {
        return faceSize;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getEmail() {
        return email;
    }

    public void setFirstname(String firstname) {
        this.firstname = firstname;
    }

    public String getFirstname() {
        return firstname;
    }

    public void setLastname(String lastname) {
        this.lastname = lastname;
    }

    public String getLastname() {
        return lastname;
    }

    public void setCellNumber(String cellNumber) {
        this.cellNumber = cellNumber;
    }

    public String getCellNumber() {
        return cellNumber;
    }

    public void setPostalcode(String postalcode) {
        this.postalcode = postalcode;
    }

    public String getPostalcode() {
        return postalcode;
    }

    public void setDob(String dob) {
        this.dob = dob;
    }

    public String getDob() {
        return dob;
    }

    public String getExternalCrmId() {
        return externalCrmId;
    }

    public int getGender() {
        return gender;
    }

    public Integer getFavoriteStoreId() {
        return favoriteStoreId;
    }

}
