/*
 * Paged request for received party invitations, sent to a path under crmsupport. setPageParams
 * puts the page index in pageNo and 15 in pageSize, the same value getItemsPerPage returns.
 */
package com.lorvalix.biz.mine.wallet.mapi.invitationparty;

import com.lorvalix.base.mapi.BaseListHttpRequest;

/**
 * One page of the party invitations the member received.
 */
public class InvitationPartyRequest extends BaseListHttpRequest {

    public static final int PageSize = 15;
    public Integer pageNo;
    public Integer pageSize;

    @Override
    public String apiPath() {
        return "/resource/m/ucar/crmsupport/member/party/invitationList";
    }

    @Override
    public int getItemsPerPage() {
        return PageSize;
    }

    /**
     * The index is stored as given; for example, pageIndex 1 sends pageNo 1 and pageSize 15.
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
