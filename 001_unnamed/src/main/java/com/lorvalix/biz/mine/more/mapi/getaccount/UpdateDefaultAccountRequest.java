package com.lorvalix.biz.mine.more.mapi.getaccount;

import com.lorvalix.base.mapi.HttpMapiRequest;

/**
 * Makes one account the member's default.
 */
public class UpdateDefaultAccountRequest extends HttpMapiRequest {
    private String accountId;
    private int accountType;

    @Override
    public String apiPath() {
        return "/resource/m/ucar/crm/accountList/setDefault";
    }

    public String getAccountId() {
        return accountId;
    }

    public void setAccountId(String accountId) {
        this.accountId = accountId;
    }

    public int getAccountType() {
        return accountType;
    }

    public void setAccountType(int accountType) {
        this.accountType = accountType;
    }

}
