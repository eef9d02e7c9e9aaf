/*
 * Gson model that pairs a face shape and size with a product class, a frame type and a sex value.
 */
package ca.zalmerix.newlook.data.model;

import com.google.gson.annotations.SerializedName;

public class FaceProfile {

    /**
     * Mapped to the JSON key class, since class is a reserved word in Java and cannot be used as a
     * field name.
     */
    @SerializedName(value = "class")
    private String productClass;

    @SerializedName(value = "face_shape")
    private String faceShape;

    @SerializedName(value = "face_size")
    private String faceSize;

    /**
     * A primitive int, so a missing frame_type reads as 0.
     */
    @SerializedName(value = "frame_type")
    private int frameType;

    @SerializedName(value = "sex")
    private String sex;

    /**
     * Returns the value read from the sex key or set by setSex; there is no separate gender field.
     */
    public String getGender() {
        return sex;
    }

    public void setFrameType(int frameType) {
        this.frameType = frameType;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

    public String getFaceShape() {
        return faceShape;
    }

    public void setFaceShape(String faceShape) {
        this.faceShape = faceShape;
    }

    public String getFaceSize() {
        return faceSize;
    }

    public void setFaceSize(String faceSize) {
        this.faceSize = faceSize;
    }

    public int getFrameType() {
        return frameType;
    }

    public void setProductClass(String productClass) {
        this.productClass = productClass;
    }

    public String getProductClass() {
        return productClass;
    }

}
