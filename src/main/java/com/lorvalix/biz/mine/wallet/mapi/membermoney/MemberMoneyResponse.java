/*
 * Holds three member money amounts (account, account remain and available), all as Strings with
 * plain getters and setters.
 */
package com.lorvalix.biz.mine.wallet.mapi.membermoney;

import java.io.Serializable;

public class MemberMoneyResponse implements Serializable {
    /**
     * Amounts are kept as text exactly as set, with no parsing or number checks here, so callers
     * must convert them before any arithmetic; each is null until set.
     */
    private String memberAccountMoney;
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
