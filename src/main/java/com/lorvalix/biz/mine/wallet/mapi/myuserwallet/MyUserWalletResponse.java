/*
 * Holds the wallet result: a list of MyWalletItemEntry bars and an int credit card status.
 */
package com.lorvalix.biz.mine.wallet.mapi.myuserwallet;

import com.lorvalix.biz.mine.wallet.mode.MyWalletItemEntry;

import java.io.Serializable;
import java.util.ArrayList;

public class MyUserWalletResponse implements Serializable {
    private ArrayList<MyWalletItemEntry> bars;

    /**
     * As a primitive int, creditCardStatus reads 0 when it is never set; no range is checked.
     */
    public int getCreditCardStatus() {
        return creditCardStatus;
    }

    public void setCreditCardStatus(final int creditCardStatus) {
        this.creditCardStatus = creditCardStatus;
    }

    private int creditCardStatus;

    /**
     * Returns the stored list itself, which is null until setBars runs.
     */
    public ArrayList<MyWalletItemEntry> getBars() {
        return bars;
    }

    public void setBars(ArrayList<MyWalletItemEntry> bars) {
        this.bars = bars;
    }
}
