/*
 * Serializable callback that requests a refresh and takes no arguments.
 */
package com.jalnono.eccore.interfaces;

import java.io.Serializable;

public interface IRefreshFilterGroupBack  extends Serializable {
    public void onRefreshRequest();

}
