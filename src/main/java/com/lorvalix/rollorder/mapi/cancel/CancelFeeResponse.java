/*
 * Carries the answer to a cancel-fee query: a flag for whether cancelling costs money, and the
 * text lines that explain it.
 */
package com.lorvalix.rollorder.mapi.cancel;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * Whether cancelling costs money (isPayment) and the lines that explain it.
 */
public class CancelFeeResponse implements Serializable {
    private boolean isPayment;
    /**
     * Null until set; nothing here supplies an empty list in its place.
     */
    private ArrayList<String> descList;

    public boolean isPayment() {
        return isPayment;
    }

    public void setIsPayment(boolean isPayment) {
        this.isPayment = isPayment;
    }

    public ArrayList<String> getDescList() {
        return descList;
    }

    public void setDescList(ArrayList<String> descList) {
        this.descList = descList;
    }
}
