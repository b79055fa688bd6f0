/*
 * Wraps a single list of CouponsEntry items; the list is null until set, and the getter returns
 * that same object, not a copy.
 */
package com.lorvalix.biz.mine.trip.mapi.tripdetail;

import com.lorvalix.biz.mine.wallet.mode.CouponsEntry;

import java.io.Serializable;
import java.util.ArrayList;

public class CouponListOrderResponse implements Serializable
{
    private ArrayList<CouponsEntry> list;

    public ArrayList<CouponsEntry> getList()
    {
        return list;
    }

    public void setList(ArrayList<CouponsEntry> list)
    {
        this.list = list;
    }

}
