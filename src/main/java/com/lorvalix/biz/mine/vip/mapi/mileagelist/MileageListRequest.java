/*
 * Paging parameters for the mileage record list, with a fixed page size of 15 for every page.
 */
package com.lorvalix.biz.mine.vip.mapi.mileagelist;

import com.lorvalix.base.mapi.BaseListHttpRequest;

/**
 * One page of the member's mileage records.
 */
public class MileageListRequest extends BaseListHttpRequest {

    /**
     * Returned by getItemsPerPage and sent as pageSize, so the two always agree.
     */
    public static final int PageSize = 15;
    public Integer pageNo;
    public Integer pageSize;

    @Override
    public String apiPath() {
        return "/resource/m/ucar/crmsupport/mileage/list";
    }

    @Override
    public int getItemsPerPage() {
        return PageSize;
    }

    @Override
    public void setPageParams(int pageIndex) {
        // The page index is passed straight through as pageNo, so numbering follows whatever index
        // the caller of setPageParams supplies.
        setPageNo(pageIndex);
        setPageSize(PageSize);
    }

    public Integer getPageNo() {
        return pageNo;
    }

    public void setPageNo(Integer pageNo) {
        this.pageNo = pageNo;
    }

    public Integer getPageSize() {
        return pageSize;
    }

    public void setPageSize(Integer pageSize) {
        this.pageSize = pageSize;
    }
}
