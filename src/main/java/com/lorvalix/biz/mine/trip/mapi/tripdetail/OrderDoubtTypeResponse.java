/*
 * Holds a description string and a list of OrderDoubtTypeEntry items, both null until set; each
 * getter returns the stored object unchanged.
 */
package com.lorvalix.biz.mine.trip.mapi.tripdetail;

import com.lorvalix.biz.mine.trip.mode.OrderDoubtTypeEntry;

import java.io.Serializable;
import java.util.ArrayList;

public class OrderDoubtTypeResponse implements Serializable
{
    private String abnorDesc;
    private ArrayList<OrderDoubtTypeEntry> abnorTypes;

    public String getAbnorDesc()
    {
        return abnorDesc;
    }

    public void setAbnorDesc(String abnorDesc)
    {
        this.abnorDesc = abnorDesc;
    }

    public ArrayList<OrderDoubtTypeEntry> getAbnorTypes()
    {
        return abnorTypes;
    }

    public void setAbnorTypes(ArrayList<OrderDoubtTypeEntry> abnorTypes)
    {
        this.abnorTypes = abnorTypes;
    }

}
