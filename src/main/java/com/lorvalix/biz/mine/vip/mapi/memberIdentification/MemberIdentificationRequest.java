/*
 * Parameters for the identity verification path: the member's real name and identity card number,
 * both strings that stay null until set.
 */
package com.lorvalix.biz.mine.vip.mapi.memberIdentification;

import com.lorvalix.base.mapi.HttpMapiRequest;

/**
 * Sends the member's real name and identity card number for verification.
 */
public class MemberIdentificationRequest extends HttpMapiRequest {
    private String realName;
    /**
     * Kept as a string, so a trailing letter or leading zeros in the card number are sent
     * unchanged.
     */
    private String identityCard;

    @Override
    public String apiPath() {
        return "/resource/m/ucar/crm/member/identification";
    }

    public String getRealName() {
        return realName;
    }

    public void setRealName(String realName) {
        this.realName = realName;
    }

    public String getIdentityCard() {
        return identityCard;
    }

    public void setIdentityCard(String identityCard) {
        this.identityCard = identityCard;
    }
}
