/*
 * Holds the version requirement info parsed by Gson. The JSON key "android" maps onto the single
 * VersionRequiredInfo field, which has a constructor, getter and setter.
 */
package com.jalnono.eccore.model;

import com.jalnono.eccore.base.BaseModel;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class AppVersion extends BaseModel implements Serializable {

    @SerializedName("android")
    VersionRequiredInfo versionRequiredInfo;

    public AppVersion(VersionRequiredInfo versionRequiredInfo) {
        this.versionRequiredInfo = versionRequiredInfo;
    }

    public VersionRequiredInfo getVersionRequiredInfo() {
        return versionRequiredInfo;
    }

    public void setVersionRequiredInfo(VersionRequiredInfo versionRequiredInfo){
        this.versionRequiredInfo = versionRequiredInfo;
    }
}
