/*
 * Holds a paged list of MyUserRechargeForOtherEntry items and exposes it to the
 * BaseListHttpResponse base through getList.
 */
package com.lorvalix.biz.mine.wallet.mapi.banlancedetalothers;

import com.lorvalix.base.mapi.BaseListHttpResponse;
import com.lorvalix.biz.mine.wallet.mode.MyUserRechargeForOtherEntry;

import java.util.ArrayList;

public class BanlanceDetalOthersResponse extends BaseListHttpResponse {

    private ArrayList<MyUserRechargeForOtherEntry> list;
    @Override
    public ArrayList getList() {
        return list;
    }

    public void setList(ArrayList<MyUserRechargeForOtherEntry> list) {
        this.list = list;
    }
}
