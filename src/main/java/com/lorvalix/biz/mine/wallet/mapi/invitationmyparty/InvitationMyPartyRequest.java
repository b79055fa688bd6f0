/*
 * Paged request for the member's party invitation list: a fixed page size of 15 drives both
 * getItemsPerPage and the limit, while the offset comes from the caller's start position.
 */
package com.lorvalix.biz.mine.wallet.mapi.invitationmyparty;

import com.lorvalix.base.mapi.BaseListHttpRequest;

public class InvitationMyPartyRequest extends BaseListHttpRequest {
    /**
     * Changing this value changes the reported page size and the limit sent together.
     */
    public static final int itemCountPerPage=15;

    @Override
    public String apiPath() {
        return "/resource/m/ucar/crmsupport/member/party/list";
    }

    @Override
    public int getItemsPerPage() {
        return itemCountPerPage;
    }

    @Override
    public void setPageParams(int startPos) {
        // For example, startPos 30 gives offset 30 and limit 15, asking for the next 15 items.
        setOffset(startPos);
        setLimit(itemCountPerPage);
    }

    /**
     * offset and limit stay null until setPageParams or their own setters run.
     */
    private Integer offset;

    public Integer getOffset() {
        return offset;
    }

    public void setOffset(Integer offset) {
        this.offset = offset;
    }

    public static int getItemCountPerPage() {
        return itemCountPerPage;
    }
    private Integer limit;
    public Integer getLimit() {
        return limit;
    }

    public void setLimit(Integer limit) {
        this.limit = limit;
    }

}
