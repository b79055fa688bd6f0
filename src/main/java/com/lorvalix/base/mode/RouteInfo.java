package com.lorvalix.base.mode;

/**
 * A planned route: its length (trace) in metres and its time in minutes.
 */
public class RouteInfo extends BaseEntry {
    public float trace;
    public int time;

    public float getTrace() {
        return trace;
    }

    public void setTrace(float trace) {
        this.trace = trace;
    }

    public int getTime() {
        return time;
    }

    public void setTime(int time) {
        this.time = time;
    }
}
