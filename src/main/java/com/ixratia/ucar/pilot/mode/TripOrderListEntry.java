/*
 * Pairs a count that starts at 0 with one trip item info instance.
 */
package com.ixratia.ucar.pilot.mode;

import com.lorvalix.base.mode.BaseEntry;
import com.lorvalix.biz.mine.trip.mode.TripItemInfo;

public class TripOrderListEntry extends BaseEntry {

    public int count = 0;

    public TripItemInfo info = new TripItemInfo();
}
