/*
 * Request for the conference exchange endpoint carrying one invitation code; apiPath returns the
 * path used by the HttpMapiRequest base, and the code stays null until set.
 */
package com.lorvalix.biz.mine.redeem.mapi.redeemcoupon;

import com.lorvalix.base.mapi.HttpMapiRequest;

public class RedeemCouponRequest extends HttpMapiRequest {

    private String invitationCode;

    @Override
    public String apiPath() {
        return "/resource/m/ucar/crm/conference/exchange";
    }

    public String getInvitationCode() {
        return invitationCode;
    }

    public void setInvitationCode(String invitationCode) {
        this.invitationCode = invitationCode;
    }
}
