package com.lorvalix.biz.mine.wallet.mode;

import com.lorvalix.base.mode.BaseEntry;

/**
 * One row of the wallet page: which function it opens and the invite text beside it.
 */
public class MyWalletItemEntry extends BaseEntry {
    public String functionId = "";
    public String invite = "";

    public String getFunctionId() {
        return functionId;
    }

    public void setFunctionId(String functionId) {
        this.functionId = functionId;
    }

    public String getInvite() {
        return invite;
    }

    public void setInvite(String invite) {
        this.invite = invite;
    }
}
