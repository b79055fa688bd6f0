package com.lorvalix.order.mapi.estimate;

import java.io.Serializable;

/**
 * One line of an estimate's fee breakdown: k is the label, v the amount text (FloatFactorDesc: the same for a
 * surcharge).
 */
public class FeeDesc implements Serializable {
    private String k;
    private String v;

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
