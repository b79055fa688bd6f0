/*
 * Paging and filter parameters for the trip list path. FamilyTripListRequest and
 * TCARTripListRequest extend this class and change only apiPath, so all three send the same four
 * fields.
 */
package com.lorvalix.biz.mine.trip.mapi.triplist;

import com.lorvalix.base.mapi.HttpMapiRequest;

/**
 * One page of the member's trips; type and orderState pick which ones.
 */
public class TripListRequest extends HttpMapiRequest {
    /**
     * Page number and size are strings here, unlike the int fields of PartyTripListRequest, so
     * callers convert before setting.
     */
    private String pageNo;
    private String pageSize;
    /**
     * Sent exactly as set; this class gives no meaning to the type or state values.
     */
    private String type;
    private String orderState;

    @Override
    public String apiPath() {
        return "/resource/m/ucar/cdms/order/list";
    }

    public String getPageNo() {
        return pageNo;
    }

    public void setPageNo(String pageNo) {
        this.pageNo = pageNo;
    }

    public String getPageSize() {
        return pageSize;
    }

    public void setPageSize(String pageSize) {
        this.pageSize = pageSize;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getOrderState() {
        return orderState;
    }

    public void setOrderState(String orderState) {
        this.orderState = orderState;
    }
}
