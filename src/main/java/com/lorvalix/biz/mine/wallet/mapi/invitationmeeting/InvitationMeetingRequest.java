/*
 * Paged request for received meeting invitations. setPageParams puts the page index in pageNo and
 * the fixed 15 in pageSize, matching what getItemsPerPage reports.
 */
package com.lorvalix.biz.mine.wallet.mapi.invitationmeeting;

import com.lorvalix.base.mapi.BaseListHttpRequest;

/**
 * One page of the meeting invitations the member received.
 */
public class InvitationMeetingRequest extends BaseListHttpRequest {

    public static final int PageSize = 15;
    public Integer pageNo;
    public Integer pageSize;

    @Override
    public String apiPath() {
        return "/resource/m/ucar/crm/member/meeting/invitationList";
    }

    @Override
    public int getItemsPerPage() {
        return PageSize;
    }

    /**
     * For example, pageIndex 3 sends pageNo 3 with pageSize 15; the boxed fields are null until
     * this or a setter runs.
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
