package com.lorvalix.base.mode;

/**
 * One fee line: k is the label, v the amount text.
 */
public class FeeItemEntry extends BaseEntry {
    public String k = "";
    public String v = "";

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
