/*
 * Gson payload that describes this device for registration: app and OS versions, device
 * identifiers, a registration token and a nested CommandTopics with the subscribed flags. Only
 * deviceId and topics can be read back through getters, and deviceId has no setter, so it is set
 * only when Gson fills the object from JSON.
 */
package ca.zalmerix.newlook.data.model;

import com.google.gson.annotations.SerializedName;

public class DeviceRegistration {

    @SerializedName(value = "app_version")
    private String appVersion;

    /**
     * device_id and device_identifier are separate keys held in separate fields, and setting one
     * does not set the other.
     */
    @SerializedName(value = "device_id")
    private String deviceId;

    @SerializedName(value = "device_identifier")
    private String deviceIdentifier;

    @SerializedName(value = "device_os")
    private String deviceOs;

    @SerializedName(value = "device_os_version")
    private String deviceOsVersion;

    @SerializedName(value = "registration_token")
    private String registrationToken;

    @SerializedName(value = "topics")
    private CommandTopics topics;

    public String getDeviceId() {
        return deviceId;
    }

    public void setTopics(CommandTopics topics) {
        this.topics = topics;
    }

    public void setAppVersion(String appVersion) {
        this.appVersion = appVersion;
    }

    public CommandTopics getTopics() {
        return topics;
    }

    public void setDeviceIdentifier(String deviceIdentifier) {
        this.deviceIdentifier = deviceIdentifier;
    }

    public void setDeviceOs(String deviceOs) {
        this.deviceOs = deviceOs;
    }

    public void setDeviceOsVersion(String deviceOsVersion) {
        this.deviceOsVersion = deviceOsVersion;
    }

    public void setRegistrationToken(String registrationToken) {
        this.registrationToken = registrationToken;
    }
}
