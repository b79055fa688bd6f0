/*
 * Request that sends a single rechargeId string to the fixed delete endpoint path returned by
 * apiPath.
 */
package com.lorvalix.biz.mine.wallet.mapi.deleterechargeother;

import com.lorvalix.base.mapi.HttpMapiRequest;

public class DeleteRechargeOtherRequest extends HttpMapiRequest {
    /**
     * Stays null until setRechargeId is called; nothing here checks for empty values.
     */
    private String rechargeId;

    @Override
    public String apiPath() {
        return "/resource/m/ucar/crm/member/deleteRechargeOther";
    }

    public String getRechargeId() {
        return rechargeId;
    }

    public void setRechargeId(String rechargeId) {
        this.rechargeId = rechargeId;
    }
}
