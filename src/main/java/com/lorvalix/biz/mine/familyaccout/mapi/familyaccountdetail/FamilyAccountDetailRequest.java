/*
 * Paged request for one family account's detail list. The paging helper calls setPageParams with a
 * page index, which becomes pageNo. pageSize is always set to PageSize, the same value that
 * getItemsPerPage reports. For page 3 the request carries pageNo 3 and pageSize 15. Both are
 * Integer, so they stay null until setPageParams runs.
 */
package com.lorvalix.biz.mine.familyaccout.mapi.familyaccountdetail;

import com.lorvalix.base.mapi.BaseListHttpRequest;

/**
 * One page of the rides taken on one family account.
 */
public class FamilyAccountDetailRequest extends BaseListHttpRequest {

    /**
     * This one constant sets both the size sent to the server and the size the helper expects per
     * page, so changing it changes both together.
     */
    public static final int PageSize = 15;
    public String familyAccountId;
    public Integer pageNo;
    public Integer pageSize;

    @Override
    public String apiPath() {
        return "/resource/m/ucar/crm/member/familyAccountDetail";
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

    public String getFamilyAccountId() {
        return familyAccountId;
    }

    public void setFamilyAccountId(String familyAccountId) {
        this.familyAccountId = familyAccountId;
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
