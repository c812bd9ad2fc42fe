package com.jalnono.eccore.model;

import com.google.gson.annotations.SerializedName;

/**
 * Identifies the app to the backend; Gson serialises it into the X-App-Details header of every
 * request.
 */
public class AppToken {

    /**
     * Gson writes these keys, not the field names, so changing a key changes the header the
     * backend reads, while renaming a field does not.
     */
    @SerializedName("application_id")
    String applicationId;

    @SerializedName("app_id")
    String appId;

    @SerializedName("version")
    String version;

    @SerializedName("platform")
    String platform;

    @SerializedName("type")
    String type;

    public AppToken(String applicationId, String appId, String version, String platform, String type) {
        this.applicationId = applicationId;
        this.appId = appId;
        this.version = version;
        this.platform = platform;
        this.type = type;
    }
}
