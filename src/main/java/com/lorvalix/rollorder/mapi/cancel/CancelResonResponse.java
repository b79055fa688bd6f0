/*
 * Carries the cancel-reason answer: title is the heading, and descList holds the reasons as
 * ReasonInfo entries.
 */
package com.lorvalix.rollorder.mapi.cancel;

import com.ixratia.ucar.pilot.mode.ReasonInfo;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * The header title and the cancel reasons offered for one order.
 */
public class CancelResonResponse implements Serializable {
    private String title;
    /**
     * Null until set; nothing here creates an empty list in its place.
     */
    private ArrayList<ReasonInfo> descList;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public ArrayList<ReasonInfo> getDescList() {
        return descList;
    }

    public void setDescList(ArrayList<ReasonInfo> descList) {
        this.descList = descList;
    }
}
