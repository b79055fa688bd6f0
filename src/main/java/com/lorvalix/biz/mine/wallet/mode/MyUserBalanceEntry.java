/*
 * Data holder for one balance record, with a getter and setter for each field; the strings start
 * empty and the ints at 0.
 */
package com.lorvalix.biz.mine.wallet.mode;

import com.lorvalix.base.mode.BaseEntry;

/**
 * One change of the member's balance: when, what, how much; flag and payMode tell its kind and the account.
 */
public class MyUserBalanceEntry extends BaseEntry {
    public String id = "";
    /**
     * flag and payMode are int codes whose values this class does not define; both read 0 when a
     * reply leaves them out.
     */
    public int flag;
    public String time = "";
    public String balanceDesc = "";
    /**
     * The amount is kept as display text, not as a number, so it cannot be summed without parsing.
     */
    public String moneyDesc = "";
    public int payMode;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public int getFlag() {
        return flag;
    }

    public void setFlag(int flag) {
        this.flag = flag;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public String getBalanceDesc() {
        return balanceDesc;
    }

    public void setBalanceDesc(String balanceDesc) {
        this.balanceDesc = balanceDesc;
    }

    public String getMoneyDesc() {
        return moneyDesc;
    }

    public void setMoneyDesc(String moneyDesc) {
        this.moneyDesc = moneyDesc;
    }

    public int getPayMode() {
        return payMode;
    }

    public void setPayMode(int payMode) {
        this.payMode = payMode;
    }
}
