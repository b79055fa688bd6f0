/*
 * Paged request with the page size fixed at 15. setPageParams writes the given index into pageNo
 * and 15 into pageSize, and getItemsPerPage reports the same 15, so the base list request and the
 * pageSize that is sent agree.
 */
package com.lorvalix.biz.mine.wallet.mapi.balancedetail;

import com.lorvalix.base.mapi.BaseListHttpRequest;

/**
 * One page of the balance changes of the member's account with one company.
 */
public class CompanyBalanceDetailRequest extends BaseListHttpRequest {

    public static final int PageSize = 15;
    /**
     * The company whose account is queried; setPageParams leaves it untouched, so it must be set
     * separately.
     */
    public String companyId;
    public Integer pageNo;
    public Integer pageSize;

    @Override
    public String apiPath() {
        return "/resource/m/ucar/crm/ent/balanceDetail";
    }

    @Override
    public int getItemsPerPage() {
        return PageSize;
    }

    @Override
    public void setPageParams(int pageIndex) {
        setPageNo(pageIndex);
        setPageSize(PageSize);
    }

    public String getCompanyId() {
        return companyId;
    }

    public void setCompanyId(String companyId) {
        this.companyId = companyId;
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
