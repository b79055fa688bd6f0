/*
 * Request for the family-account share endpoint; it supplies only the path and adds no fields.
 */
package com.lorvalix.biz.mine.familyaccout.mapi.sharefamilyaccount;

import com.lorvalix.base.mapi.HttpMapiRequest;

/**
 * 共享亲情账户
 */
public class ShareFamilyAcountRequest extends HttpMapiRequest {
    @Override
    public String apiPath() {
        return "/resource/m/ucar/crm/member/familyAccountShare";
    }
}
