/*
 * Holds the single boolean outcome of a check-in.
 */
package com.jalnono.eccore.model;

public class CheckinResult {

    boolean result;

    public CheckinResult(boolean result) {
        this.result = result;
    }

    public boolean isResult() {
        return result;
    }

    public void setResult(boolean result) {
        this.result = result;
    }
}
