/*
 * Serializable callback that requests a refresh filtered either by a sponsor category or by a
 * stream.
 */
package com.jalnono.eccore.interfaces;

import com.jalnono.eccore.model.SponsorCategory;
import com.jalnono.eccore.model.Stream;

import java.io.Serializable;

public interface IRefreshFilterBack extends Serializable {
    public void onRefreshRequest(SponsorCategory sponsorCategory);
    public void onRefreshRequest(Stream stream);
}
