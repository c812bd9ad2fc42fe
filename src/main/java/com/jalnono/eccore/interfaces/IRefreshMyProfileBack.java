/*
 * Serializable callback that requests a refresh and takes a File argument.
 */
package com.jalnono.eccore.interfaces;

import java.io.File;
import java.io.Serializable;

public interface IRefreshMyProfileBack extends Serializable {
    void onRefreshRequest(File url);
}
