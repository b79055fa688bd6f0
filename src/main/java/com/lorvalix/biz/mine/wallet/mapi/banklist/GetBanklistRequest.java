/*
 * Describes a bank-card list request: a fixed endpoint path plus one optional type value sent with
 * it.
 */
package com.lorvalix.biz.mine.wallet.mapi.banklist;

import com.lorvalix.base.mapi.HttpMapiRequest;

public class GetBanklistRequest extends HttpMapiRequest {
    /**
     * Boxed, so it stays null until setType is called; nothing here limits its range.
     */
    private Integer type;

    @Override
    public String apiPath() {
        return "/resource/m/ucar/crm/base/bankcards";
    }

    public Integer getType() {
        return type;
    }

    public void setType(Integer type) {
        this.type = type;
    }
}
