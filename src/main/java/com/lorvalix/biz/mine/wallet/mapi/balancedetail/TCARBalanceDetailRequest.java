/*
 * Uses the same paging as the member balance request but is sent to a path under tcar.
 * setPageParams stores the page index in pageNo and 15 in pageSize, the value getItemsPerPage also
 * returns.
 */
package com.lorvalix.biz.mine.wallet.mapi.balancedetail;

import com.lorvalix.base.mapi.BaseListHttpRequest;

/**
 * One page of the member's balance changes from taxi rides.
 */
public class TCARBalanceDetailRequest extends BaseListHttpRequest {

    public static final int PageSize = 15;
    public Integer pageNo;
    public Integer pageSize;

    @Override
    public String apiPath() {
        return "/resource/m/tcar/crm/member/balanceDetail";
    }

    @Override
    public int getItemsPerPage() {
        return PageSize;
    }

    /**
     * pageIndex is stored exactly as given; nothing here checks that it is 1 or more.
     */
    @Override
    public void setPageParams(int pageIndex) {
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
