/*
 * Base for models, with two helpers that normalize nullable strings.
 */
package com.jalnono.eccore.base;

/**
 * Model Base
 */
public abstract class BaseModel {

    public String checkforNull(String link) {
        return (link == null) ? "" : link;
    }

    public String nonullLink(String link) {
        return (link == null || link.equals("")) ? "" : link.toLowerCase();
    }
}
