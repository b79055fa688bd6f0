/*
 * Request for the member's family accounts by offset and limit. Both are plain ints that start at
 * 0 and are not checked here, so a caller that never sets limit sends 0.
 */
package com.lorvalix.biz.mine.familyaccout.mapi.familyaccountlist;

import com.lorvalix.base.mapi.HttpMapiRequest;

/**
 * The member's family accounts, from offset, at most limit of them.
 */
public class FamilyAccountListRequest extends HttpMapiRequest {
    private int offset;
    private int limit;

    @Override
    public String apiPath() {
        return "/resource/m/ucar/crm/member/familyAccountList";
    }

    public int getOffset() {
        return offset;
    }

    public void setOffset(int offset) {
        this.offset = offset;
    }

    public int getLimit() {
        return limit;
    }

    public void setLimit(int limit) {
        this.limit = limit;
    }
}
