/*
 * Holds a bank-card list result as two separate lists of BankInfoResponseEntry, hots and pys, each
 * with a plain getter and setter.
 */
package com.lorvalix.biz.mine.wallet.mapi.banklist;

import com.lorvalix.biz.mine.wallet.mapi.banklist.mode.BankInfoResponseEntry;

import java.io.Serializable;
import java.util.ArrayList;

public class GetBanklistResponse implements Serializable{
    /**
     * Setters keep the given list reference itself and getters return it, so a change made through
     * either side shows in both; each list is null until set.
     */
    private ArrayList<BankInfoResponseEntry> hots;
    private ArrayList<BankInfoResponseEntry> pys;

    public ArrayList<BankInfoResponseEntry> getHots() {
        return hots;
    }

    public void setHots(ArrayList<BankInfoResponseEntry> hots) {
        this.hots = hots;
    }

    public ArrayList<BankInfoResponseEntry> getPys() {
        return pys;
    }

    public void setPys(ArrayList<BankInfoResponseEntry> pys) {
        this.pys = pys;
    }
}
