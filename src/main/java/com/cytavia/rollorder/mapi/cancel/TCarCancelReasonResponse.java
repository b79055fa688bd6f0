package com.cytavia.rollorder.mapi.cancel;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * The header title and the reasons a passenger can pick when cancelling a taxi order.
 */
public class TCarCancelReasonResponse implements Serializable {
    private String title;
    private ArrayList<TCarReasonInfo> descList;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public ArrayList<TCarReasonInfo> getDescList() {
        return descList;
    }

    public void setDescList(ArrayList<TCarReasonInfo> descList) {
        this.descList = descList;
    }
}
