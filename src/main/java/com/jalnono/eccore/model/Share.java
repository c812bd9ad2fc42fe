package com.jalnono.eccore.model;

import java.io.Serializable;

/**
 * A stored share link (a row of shareTable): the key "type_id", the public URL, and the id and type
 * of the shared session, speaker, sponsor, exhibitor or attendee. The constructor takes the values
 * in the table's column order.
 */
public class Share implements Serializable {

    /**
     * The key is the type and id joined by an underscore, e.g. "session_42", so the table holds
     * one share link per resource.
     */
    String primKey;

    String url;

    String resourceId;

    String resourceType;

    public Share(String primKey, String url, String resourceId, String resourceType) {
        this.primKey = primKey;
        this.url = url;
        this.resourceId = resourceId;
        this.resourceType = resourceType;
    }

    public String getPrimKey() {
        return primKey;
    }

    public String getResourceId() {
        return resourceId;
    }

    public String getResourceType() {
        return resourceType;
    }

    public String getUrl() {
        return url;
    }
}
