/*
 * Request that sets the default account; accountId is a public field with no accessors and is null
 * until assigned.
 */
package com.lorvalix.biz.mine.more.mapi.getaccount;

import com.lorvalix.base.mapi.HttpMapiRequest;

/**
 * Makes one account the member's default.
 */
public class UpdateDefaultAccountRequest extends HttpMapiRequest {
    public String accountId;

    @Override
    public String apiPath() {
        return "/resource/m/ucar/crm/accountList/setDefault";
    }
}
