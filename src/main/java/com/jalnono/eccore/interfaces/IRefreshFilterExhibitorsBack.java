/*
 * Serializable callback that requests a refresh filtered by a list of interests.
 */
package com.jalnono.eccore.interfaces;

import java.io.Serializable;
import java.util.ArrayList;

public interface IRefreshFilterExhibitorsBack extends Serializable {
    public void onRefreshRequest(ArrayList<String> interests);
}
