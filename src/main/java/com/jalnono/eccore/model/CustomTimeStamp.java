package com.jalnono.eccore.model;

/**
 * A time in epoch milliseconds taken from a chat timestamp, which is either a number or the
 * ServerValue.TIMESTAMP placeholder of a message not yet written.
 */
public class CustomTimeStamp {

    private long timestamp;

    /**
     * A number is kept as it is. Anything else, such as the server placeholder, stands for the
     * time of writing and becomes the current time.
     */
    public CustomTimeStamp(Object timestamp) {
        if (timestamp instanceof Number) {
            // longValue drops any fraction, so a Double of 1234.9 becomes 1234.
            this.timestamp = ((Number) timestamp).longValue();
        } else {
            // A null timestamp also lands here and reads as now.
            this.timestamp = System.currentTimeMillis();
        }
    }

    public long getTimestamp() {
        return timestamp;
    }
}
