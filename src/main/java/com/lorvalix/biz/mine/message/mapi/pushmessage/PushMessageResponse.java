/*
 * Response to the push message list request. The inherited getList hook returns the
 * accountBalanceList field of PushMessageCenter entries.
 */
package com.lorvalix.biz.mine.message.mapi.pushmessage;

import com.lorvalix.base.mapi.BaseListHttpResponse;
import com.lorvalix.biz.mine.message.mode.PushMessageCenter;

import java.util.ArrayList;

public class PushMessageResponse extends BaseListHttpResponse {
    public ArrayList<PushMessageCenter> accountBalanceList;

    @Override
    public ArrayList<PushMessageCenter> getList() {
        return getAccountBalanceList();
    }

    public ArrayList<PushMessageCenter> getAccountBalanceList() {
        return accountBalanceList;
    }

    public void setAccountBalanceList(ArrayList<PushMessageCenter> accountBalanceList) {
        this.accountBalanceList = accountBalanceList;
    }
}
