/*
 * Single-method listener; implementers react through OnNonSafetyContext.
 */
package com.jalnono.eccore.interfaces;

public interface ISafeContext {
    void OnNonSafetyContext();
}
