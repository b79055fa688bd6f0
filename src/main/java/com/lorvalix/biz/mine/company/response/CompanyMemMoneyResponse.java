/*
 * Serializable holder for three member money values, each kept as a String with plain getters and
 * setters.
 */
package com.lorvalix.biz.mine.company.response;

import java.io.Serializable;

public class CompanyMemMoneyResponse implements Serializable {
    private String memberAccountMoney;              //账户余额
    /**
     * Like the other amounts, this is a String, so callers must parse it before any arithmetic and
     * handle null when it was never set.
     */
    private String memberAccountRemainMoney;
    private String memberAvailableMoney;

    public String getMemberAccountMoney() {
        return memberAccountMoney;
    }

    public void setMemberAccountMoney(String memberAccountMoney) {
        this.memberAccountMoney = memberAccountMoney;
    }

    public String getMemberAccountRemainMoney() {
        return memberAccountRemainMoney;
    }

    public void setMemberAccountRemainMoney(String memberAccountRemainMoney) {
        this.memberAccountRemainMoney = memberAccountRemainMoney;
    }

    public String getMemberAvailableMoney() {
        return memberAvailableMoney;
    }

    public void setMemberAvailableMoney(String memberAvailableMoney) {
        this.memberAvailableMoney = memberAvailableMoney;
    }
}
