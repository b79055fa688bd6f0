/*
 * An account entry exposed both as public fields and through bean accessors for the same values.
 * Either path reads and writes the same four fields, so a change made through one shows through
 * the other.
 */
package com.lorvalix.biz.mine.more.mapi.getaccount;

import com.lorvalix.base.mode.BaseEntry;

/**
 * One account the member can pay with: personal or a company's (accountType), and whether it is the default.
 */
public class CompanyAccount extends BaseEntry {
    /**
     * Id and name start as empty strings, so they return null only if a setter passes null.
     * accountType starts at 0 and isDefaultDisplay at false.
     */
    public String accountId = "";
    public String accountName = "";
    public int accountType;
    public boolean isDefaultDisplay;

    public String getAccountId() {
        return accountId;
    }

    public void setAccountId(String accountId) {
        this.accountId = accountId;
    }

    public String getAccountName() {
        return accountName;
    }

    public void setAccountName(String accountName) {
        this.accountName = accountName;
    }

    public int getAccountType() {
        return accountType;
    }

    public void setAccountType(int accountType) {
        this.accountType = accountType;
    }

    public boolean getIsDefaultDisplay() {
        return isDefaultDisplay;
    }

    public void setIsDefaultDisplay(boolean isDefaultDisplay) {
        this.isDefaultDisplay = isDefaultDisplay;
    }
}
