package com.lorvalix.biz.mine.wallet.mapi.banklist.mode;

import com.lorvalix.base.mode.BaseEntry;

/**
 * One bank of the bank list.
 */
public class BankInfoResponseEntry extends BaseEntry {
    public String bankAbbr = "";
    public String bankName = "";

    public String getBankAbbr() {
        return bankAbbr;
    }

    public void setBankAbbr(String bankAbbr) {
        this.bankAbbr = bankAbbr;
    }

    public String getBankName() {
        return bankName;
    }

    public void setBankName(String bankName) {
        this.bankName = bankName;
    }

}
