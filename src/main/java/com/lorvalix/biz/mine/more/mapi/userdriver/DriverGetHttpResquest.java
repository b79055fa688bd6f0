/*
 * Request for the favourite driver list, paged by pageNo and pageSize. It extends HttpMapiRequest
 * rather than BaseListHttpRequest, so no paging helper fills these. Both are ints and go out as 0
 * until set.
 */
package com.lorvalix.biz.mine.more.mapi.userdriver;

import com.lorvalix.base.mapi.HttpMapiRequest;

/**
 * One page of the member's favourite drivers.
 */
public class DriverGetHttpResquest extends HttpMapiRequest {
    private int pageNo;
    private int pageSize;

    @Override
    public String apiPath() {
        return "/resource/m/ucar/crm/member/favoriteDriverList";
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
