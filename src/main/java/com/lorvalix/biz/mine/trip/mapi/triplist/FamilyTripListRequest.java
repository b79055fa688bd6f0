package com.lorvalix.biz.mine.trip.mapi.triplist;

/**
 * One page of the trips taken on the member's family accounts; the same parameters as the trip list.
 */
public class FamilyTripListRequest extends TripListRequest {
    @Override
    public String apiPath() {
        return "/resource/m/ucar/cdms/order/familyList";
    }
}
