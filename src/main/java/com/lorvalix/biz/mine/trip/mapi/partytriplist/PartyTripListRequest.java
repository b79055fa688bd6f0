/*
 * Paging parameters for the party trip list path.
 */
package com.lorvalix.biz.mine.trip.mapi.partytriplist;

import com.lorvalix.base.mapi.HttpMapiRequest;

/**
 * One page of the member's party trips.
 */
public class PartyTripListRequest extends HttpMapiRequest {
    /**
     * Primitive ints, so an unset page number or size is sent as 0.
     */
    private int pageNo;
    private int pageSize;

    @Override
    public String apiPath() {
        return "/resource/m/ucar/cdms/order/partyList";
    }

    public int getPageNo() {
        return pageNo;
    }

    public void setPageNo(int pageNo) {
        this.pageNo = pageNo;
    }

    public int getPageSize() {
        return pageSize;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }
}
