/*
 * Gson model that exposes the message string of a reply.
 */
package ca.zalmerix.newlook.data.response;

import com.google.gson.annotations.SerializedName;

public class MessageResponse {

    @SerializedName("message")
    private String message;

    public String getMessage() {
        return message;
    }
}
