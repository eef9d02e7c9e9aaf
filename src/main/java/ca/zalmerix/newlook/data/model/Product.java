/*
 * Serializable Gson model of a catalogue product, filled either by Gson from JSON or in code
 * through the nested Builder, whose build call passes every collected value to the 17-argument
 * constructor. The promotion checks compare the promotion String against fixed labels, and
 * isNewArrival compares the new_from_date and new_to_date bounds with the current clock.
 * getAttributeNames lists the same JSON keys the fields are annotated with, so changing a key
 * means changing both places.
 */
package ca.zalmerix.newlook.data.model;

import com.google.gson.annotations.SerializedName;
import java.io.Serializable;
import java.util.Date;
import java.util.Random;

public class Product implements Serializable {

    /**
     * Mutable builder with one field and one chainable setter per product attribute; any field
     * left unset keeps its Java default (null, 0 or false), and the Product receives that value.
     * The same Builder can be reused, since each build call makes a new Product from the current
     * values.
     */
    public static class Builder{


        @SerializedName(value = "objectID")
        private String objectId;

        @SerializedName(value = "name")
        private String name;

        @SerializedName(value = "url")
        private String url;

        @SerializedName(value = "manufacturer")
        private String manufacturer;

        @SerializedName(value = "price")
        private float price;

        @SerializedName(value = "sex")
        private String sex;

        @SerializedName(value = "promotion")
        private String promotion;

        @SerializedName(value = "class")
        private String productClass;

        @SerializedName(value = "glasses_color")
        private String glassesColor;

        @SerializedName(value = "style")
        private String style;

        @SerializedName(value = "face_shape")
        private String[] faceShape;

        @SerializedName(value = "media_gallery")
        private String[] mediaGallery;

        @SerializedName(value = "popular")
        private boolean popular;

        @SerializedName(value = "exclusive")
        private boolean exclusive;

        @SerializedName(value = "size")
        private String size;

        @SerializedName(value = "new_to_date")
        private long newToDate;

        @SerializedName(value = "new_from_date")
        private long newFromDate;

        public Builder setPrice(float price) {
            this.price = price;
            return this;
        }

        public Builder setNewToDate(long newToDate) {
            this.newToDate = newToDate;
            return this;
        }

        public Builder setObjectId(String objectId) {

            this.objectId = objectId;
            return this;
        }

        public Builder setPopular(boolean popular) {
            this.popular = popular;
            return this;
        }

        /**
         * Varargs, so setFaceShape() with no arguments stores an empty array and setFaceShape("a",
         * "b") stores a two-element array; the array is kept as passed.
         */
        public Builder setFaceShape(String... faceShape) {
            this.faceShape = faceShape;
            return this;
        }

        /**
         * Passes newFromDate before newToDate to match the constructor's parameter order; the
         * arguments are positional, so swapping two of the same type, such as the two longs or any
         * two Strings, still compiles but puts the values in the wrong fields.
         */
        public Product build() {
            return new Product(objectId,name,url,manufacturer,price,sex,promotion,productClass,glassesColor,style,
                    faceShape,mediaGallery,popular,exclusive,size,newFromDate,newToDate);
        }

        public Builder setNewFromDate(long newFromDate) {
            this.newFromDate = newFromDate;
            return this;
        }

        public Builder setName(String name) {
            this.name = name;
            return this;
        }

        public Builder setExclusive(boolean exclusive) {
            this.exclusive = exclusive;
            return this;
        }

        public Builder setMediaGallery(String[] mediaGallery) {
            this.mediaGallery = mediaGallery;
            return this;
        }

        public Builder setUrl(String url) {
            this.url = url;
            return this;
        }

        public Builder setManufacturer(String manufacturer) {
            this.manufacturer = manufacturer;
            return this;
        }

        public Builder setSex(String sex) {
            this.sex = sex;
            return this;
        }

        public Builder setPromotion(String promotion) {
            this.promotion = promotion;
            return this;
        }

        public Builder setProductClass(String productClass) {
            this.productClass = productClass;
            return this;
        }

        public Builder setGlassesColor(String glassesColor) {
            this.glassesColor = glassesColor;
            return this;
        }

        public Builder setStyle(String style) {
            this.style = style;
            return this;
        }

        public Builder setSize(String size) {
            this.size = size;
            return this;
        }
    }

    /**
     * Builds a new array on each call, so a caller may modify it without affecting others; it
     * holds the 17 annotated JSON keys, though not in field order (sex comes before price here).
     */
    public static String[] getAttributeNames() {
        return new String[]{"objectID", "name", "url", "manufacturer", "sex", "price", "promotion", "class", "glasses_color", "style", "face_shape", "media_gallery", "popular", "exclusive", "size", "new_to_date", "new_from_date"};
    }

    @SerializedName(value = "objectID")
    private String objectId;

    @SerializedName(value = "name")
    private String name;

    @SerializedName(value = "url")
    private String url;

    @SerializedName(value = "manufacturer")
    private String manufacturer;

    @SerializedName(value = "price")
    private float price;

    @SerializedName(value = "sex")
    private String sex;

    @SerializedName(value = "promotion")
    private String promotion;

    @SerializedName(value = "class")
    private String productClass;

    @SerializedName(value = "glasses_color")
    private String glassesColor;

    @SerializedName(value = "style")
    private String style;

    @SerializedName(value = "face_shape")
    private String[] faceShape;

    @SerializedName(value = "media_gallery")
    private String[] mediaGallery;

    /**
     * popular and exclusive have no annotation, so Gson uses the field names, which are the same
     * as their JSON keys.
     */
    private boolean popular;

    private boolean exclusive;

    @SerializedName(value = "size")
    private String size;

    @SerializedName(value = "new_to_date")
    private long newToDate;

    @SerializedName(value = "new_from_date")
    private long newFromDate;

    private boolean flag = false;

    private boolean randomFlag = new Random().nextBoolean();

    /**
     * The two arrays are stored by reference, not copied, so the caller's arrays and this product
     * share their contents.
     */
    public Product(String objectId, String name, String url, String manufacturer, float price, String sex, String promotion, String productClass, String glassesColor, String style, String[] faceShape, String[] mediaGallery, boolean popular, boolean exclusive, String size, long newFromDate, long newToDate) {
        this.objectId = objectId;
        this.name = name;
        this.url = url;
        this.manufacturer = manufacturer;
        this.price = price;
        this.sex = sex;
        this.promotion = promotion;
        this.productClass = productClass;
        this.glassesColor = glassesColor;
        this.style = style;
        this.faceShape = faceShape;
        this.mediaGallery = mediaGallery;
        this.popular = popular;
        this.exclusive = exclusive;
        this.size = size;
        this.newFromDate = newFromDate;
        this.newToDate = newToDate;
    }

    public String getObjectId() {
        return objectId;
    }

    public String getName() {
        return name;
    }

    public String getManufacturer() {
        return manufacturer;
    }

    public float getPrice() {
        return price;
    }

    public String getStyle() {
        return style;
    }

    /**
     * Returns the stored array itself, so a caller that edits it changes this product's data.
     */
    public String[] getFaceShape() {
        return faceShape;
    }

    public String[] getMediaGallery() {
        return mediaGallery;
    }

    /**
     * Exact, case-sensitive match against either the English or the French label; null gives
     * false, and so does any other spelling or extra space.
     */
    public boolean hasTwoForOnePromotion() {
        if (this.promotion == null) {
            return false;
        }
        if (this.promotion.equals("2 for 1") || this.promotion.equals("2 pour 1")) {
            return true;
        }
        return false;
    }

    /**
     * Matches only the exact text "30%"; a value such as "30 %" returns false, as does null.
     */
    public boolean hasThirtyPercentOff() {
        if (this.promotion == null) {
            return false;
        }
        if (this.promotion.equals("30%")) {
            return true;
        }
        return false;
    }

    /**
     * Same exact-match rule as hasThirtyPercentOff, with the label "50%".
     */
    public boolean hasFiftyPercentOff() {
        if (this.promotion == null) {
            return false;
        }
        if (this.promotion.equals("50%")) {
            return true;
        }
        return false;
    }

    /**
     * Same exact-match rule with "70%"; the labels all differ, so at most one of the four
     * promotion checks is true for a given promotion value.
     */
    public boolean hasSeventyPercentOff() {
        if (this.promotion == null) {
            return false;
        }
        if (this.promotion.equals("70%")) {
            return true;
        }
        return false;
    }

    public boolean isExclusive() {
        return this.exclusive;
    }

    // The date bounds are Unix timestamps in seconds.
    public boolean isNewArrival() {
        // Dividing the millisecond clock by 1000 gives whole seconds, the same unit as the stored
        // bounds.
        long currentDateS = new Date().getTime() / 1000;
        // Both bounds are strict: with newFromDate 100 and newToDate 200, a current time of 150
        // counts as new, but exactly 100 or 200 does not; bounds left at 0 always give false
        // because the current time is above 0.
        if (newToDate > currentDateS && newFromDate < currentDateS) {
            return true;
        }
        return false;
    }

    public String getSize() {
        return size;
    }
}
