/*
 * Callback through which an implementer receives a Banner to show.
 */
package com.jalnono.eccore.interfaces;

import com.jalnono.eccore.model.Banner;

public interface IBanner {
    void setBanner(Banner banner);
}
