package com.cytavia.trip.model;

import com.lorvalix.base.mode.BaseEntry;

/**
 * One fee line of a taxi trip: k is the label, v the amount text.
 */
public class TCarActualFeeInfoEntry extends BaseEntry {
    public String k;
    public String v;

    public String getK() {
        return k;
    }

    public void setK(String k) {
        this.k = k;
    }

    public String getV() {
        return v;
    }

    public void setV(String v) {
        this.v = v;
    }
}
