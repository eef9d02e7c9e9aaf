/*
 * Gson model of three topic flags, nested under topics in DeviceRegistration.
 */
package ca.zalmerix.newlook.data.model;

import com.google.gson.annotations.SerializedName;

public class CommandTopics {

    /**
     * All three flags are boxed Booleans, so each can be null as well as true or false, and null
     * means the key was absent or never set.
     */
    @SerializedName(value = "command_ready")
    private Boolean commandReady;

    @SerializedName(value = "command_status")
    private Boolean commandStatus;

    @SerializedName(value = "exclusive_content")
    private Boolean exclusiveContent;

    public Boolean getCommandReady() {
        return commandReady;
    }

    public void setCommandReady(Boolean commandReady) {
        this.commandReady = commandReady;
    }

    public Boolean getCommandStatus() {
        return commandStatus;
    }

    public void setCommandStatus(Boolean commandStatus) {
        this.commandStatus = commandStatus;
    }

    public Boolean getExclusiveContent() {
        return exclusiveContent;
    }

    public void setExclusiveContent(Boolean exclusiveContent) {
        this.exclusiveContent = exclusiveContent;
    }
}
