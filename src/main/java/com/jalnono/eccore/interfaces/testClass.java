/*
 * Abstract base class with an empty onRefreshToken hook that subclasses may override.
 */
package com.jalnono.eccore.interfaces;

public abstract class testClass {

    public void onRefreshToken(String id){

    }
}
