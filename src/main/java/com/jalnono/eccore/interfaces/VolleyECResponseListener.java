/*
 * Error listener that receives a parsed JsonAPIError rather than a plain string.
 */
package com.jalnono.eccore.interfaces;

import com.jalnono.eccore.model.JsonAPIError;

public interface VolleyECResponseListener {
    void onError(JsonAPIError volleyError);
}
