/*
 * Request for the family-account unbind endpoint that adds a single family account id, held in a
 * plain field with a getter and setter.
 */
package com.lorvalix.biz.mine.familyaccout.mapi.unbindfamilyaccout;

import com.lorvalix.base.mapi.HttpMapiRequest;

/**
 * 解绑亲情账户
 */
public class UnbindRequest extends HttpMapiRequest{

    private String familyAccountId;

    @Override
    public String apiPath() {
        return "/resource/m/ucar/crm/member/familyAccountUnbind";
    }

    public String getFamilyAccountId() {
        return familyAccountId;
    }

    public void setFamilyAccountId(String familyAccountId) {
        this.familyAccountId = familyAccountId;
    }
}
