/*
 * Request that sends one id string to a fixed member-balance delete endpoint path.
 */
package com.lorvalix.biz.mine.wallet.mapi.deletememberbanlance;

import com.lorvalix.base.mapi.HttpMapiRequest;

public class TCARDeleteMemberBanlanceRequest extends HttpMapiRequest {
    /**
     * Null until setId is called; no format or emptiness check is made here.
     */
    private String id;

    @Override
    public String apiPath() {
        return "/resource/m/ucar/crm/member/deleteMemberBanlance";
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }
}
