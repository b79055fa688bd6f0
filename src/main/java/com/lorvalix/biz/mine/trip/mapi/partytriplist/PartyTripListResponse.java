/*
 * Wraps one list of TripListItemEntry items under the name transform, with a getter and setter and
 * nothing else.
 */
package com.lorvalix.biz.mine.trip.mapi.partytriplist;

import com.lorvalix.biz.mine.trip.mode.TripListItemEntry;

import java.io.Serializable;
import java.util.ArrayList;

public class PartyTripListResponse implements Serializable
{
    /**
     * Fixing the value stops Java serialization from computing one from the class shape.
     */
    private static final long serialVersionUID = 1L;

    private ArrayList<TripListItemEntry> transform;

    public ArrayList<TripListItemEntry> getTransform()
    {
        return transform;
    }

    public void setTransform(ArrayList<TripListItemEntry> transform)
    {
        this.transform = transform;
    }

}
