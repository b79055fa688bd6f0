/*
 * Response model for the balance detail request. It holds a list of balance entries and returns
 * that same list from getList, the list accessor that BaseListHttpResponse declares.
 */
package com.lorvalix.biz.mine.wallet.mapi.balancedetail;

import com.lorvalix.base.mapi.BaseListHttpResponse;
import com.lorvalix.biz.mine.wallet.mode.MyUserBalanceEntry;

import java.util.ArrayList;

public class BalanceDetailResponse extends BaseListHttpResponse {

    private ArrayList<MyUserBalanceEntry> accountBalanceList;

    public ArrayList<MyUserBalanceEntry> getAccountBalanceList() {
        return accountBalanceList;
    }

    public void setAccountBalanceList(ArrayList<MyUserBalanceEntry> accountBalanceList) {
        this.accountBalanceList = accountBalanceList;
    }

    @Override
    public ArrayList getList() {
        return accountBalanceList;
    }
}
