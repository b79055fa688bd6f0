/*
 * Serializable wrapper for a list of TCarDriverLabelTs entries; descList has no initializer, so
 * getDescList returns null until setDescList is called.
 */
package com.cytavia.trip.mapi.tcarappraisedriverlabel;

import com.cytavia.trip.model.TCarDriverLabelTs;

import java.io.Serializable;
import java.util.ArrayList;

public class TCarAppraiseDriverLabelResponse implements Serializable {
    private ArrayList<TCarDriverLabelTs> descList;

    public ArrayList<TCarDriverLabelTs> getDescList() {
        return descList;
    }

    public void setDescList(ArrayList<TCarDriverLabelTs> descList) {
        this.descList = descList;
    }
}
