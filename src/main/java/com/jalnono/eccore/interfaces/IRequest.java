/*
 * Supplies a GsonGETRequest for the caller to run.
 */
package com.jalnono.eccore.interfaces;

import com.jalnono.eccore.connector.GsonGETRequest;

public interface IRequest {
    GsonGETRequest getRequest();
}
