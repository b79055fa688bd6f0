package com.lorvalix.basecommon.pay.mapi.bankcardlist;

import com.lorvalix.base.mapi.HttpMapiRequest;

/**
 * The member's bound cards, for quick pay; answered as a list of BankcardInfoEntry.
 */
public class BankcardListRequest extends HttpMapiRequest {
    @Override
    public String apiPath() {
        return "/resource/m/ucar/crm/bankcard/list";
    }
}
