/*
 * Tracks an audio level value for a stream id, together with a start time and a total duration.
 * Storing a value below 0.1 first restarts the start time from the current clock. isFromPublisher
 * is true only for an empty stream id.
 */
package com.jalnono.eccore.model;

public class AudioLevel {
    long timeIni = 0;
    long timeEnd;
    long timeTotal;
    float value;
    String streamId;

    public AudioLevel(String streamId, long  timeIni,long  timeFin, float value) {
        this.timeIni = timeIni;
        this.timeEnd = timeFin;
        this.value = value;
        this.streamId = streamId;
    }

    /**
     * Sets the start to the current time, then passes a second clock read to setTimeEnd, which
     * makes timeTotal the gap between the two reads, usually 0.
     */
    private void resetTime(){
        setTimeIni(System.currentTimeMillis());
        setTimeEnd(System.currentTimeMillis());
    }

    public String getStreamId() {
        return streamId;
    }

    public void setStreamId(String streamId) { this.streamId = streamId; }

    public long getTimeTotal() {
        return timeTotal;
    }

    public long getTimeIni() {
        return timeIni;
    }

    public long getTimeEnd() {
        return timeEnd;
    }

    public float getValue() {
        return value;
    }

    public void setTimeEnd(long timeEnd) {
        // Only timeTotal changes here: it becomes the argument minus the current timeIni. For
        // example, timeIni 1000 and an argument of 1500 give 500, and timeEnd keeps its
        // constructor value.
        this.timeTotal = timeEnd - timeIni ;
    }

    public void setTimeIni(long timeIni) {
        this.timeIni = timeIni;
    }

    public void setTimeTotal(long timeTotal) {
        this.timeTotal = timeTotal;
    }

    public void setValue(float value) {
        // Values under 0.1, such as 0.05, reset the timing before being stored; values of 0.1 and
        // above leave the times as they were.
        if(value < 0.1){
            resetTime();
        }
        this.value = value;
    }

    public boolean isFromPublisher(){
        // Only an empty stream id counts as the publisher; streamId must be non-null here because
        // equals is called on it.
        if(getStreamId().equals("") ) return true;
        return false;
    }

    @Override
    public String toString() {
        return "STREAM= "+streamId +", value="+value + ", time ="+timeTotal;
    }
}
