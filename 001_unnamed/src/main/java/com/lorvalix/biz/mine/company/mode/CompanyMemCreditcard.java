package com.lorvalix.biz.mine.company.mode;

import com.lorvalix.base.mode.BaseEntry;

/**
 * The credit card bound to the member's company account.
 */
public class CompanyMemCreditcard extends BaseEntry {
    public String cardNo = "";
    public String bankName = "";

    public String getCardNo() {
        return cardNo;
    }

    public void setCardNo(String cardNo) {
        this.cardNo = cardNo;
    }

    public String getBankName() {
        return bankName;
    }

    public void setBankName(String bankName) {
        this.bankName = bankName;
    }

}
