package com.lorvalix.rollorder.mapi.cancel;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * The header title and the cancel reasons offered for one order.
 */
public class CancelResonResponse implements Serializable {
    private String title;
    private ArrayList<String> descList;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public ArrayList<String> getDescList() {
        return descList;
    }

    public void setDescList(ArrayList<String> descList) {
        this.descList = descList;
    }

}
