package com.lorvalix.biz.mine.trip.mapi.triplist;

/**
 * One page of the member's taxi trips; the same parameters as the trip list.
 */
public class TCARTripListRequest extends TripListRequest {
    @Override
    public String apiPath() {
        return "/resource/m/tcar/cdms/order/list";
    }
}
