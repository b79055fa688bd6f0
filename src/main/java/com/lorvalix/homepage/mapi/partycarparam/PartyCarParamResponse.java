package com.lorvalix.homepage.mapi.partycarparam;

import java.io.Serializable;

/**
 * The party settings: how many hours ahead a party must start, and over how many days its start
 * may be chosen.
 */
public class PartyCarParamResponse implements Serializable {
    private int hourOffset;
    private int dayRange;

    public int getHourOffset() {
        return hourOffset;
    }

    public void setHourOffset(int hourOffset) {
        this.hourOffset = hourOffset;
    }

    public int getDayRange() {
        return dayRange;
    }

    public void setDayRange(int dayRange) {
        this.dayRange = dayRange;
    }
}
