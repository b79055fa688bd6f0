/*
 * Groups the wallet screen's state: a Context, a MyUserWalletResponse and a bars list, together
 * with the wallet request type and a completion callback interface.
 */
package com.lorvalix.biz.mine.wallet.mapi.myuserwallet;

import android.content.Context;

import com.lorvalix.base.mapi.HttpMapiRequest;
import com.lorvalix.biz.mine.wallet.mode.MyWalletItemEntry;

import java.util.ArrayList;

public final class MyUserWalletViewModel {

    public Context context;
    public MyUserWalletResponse response;
    public ArrayList<MyWalletItemEntry> bars;


    /**
     * Inner non-static class, so each request needs an enclosing view model instance, as in
     * viewModel.new MyUserWalletRequest().
     */
    public class MyUserWalletRequest extends HttpMapiRequest {


        public MyUserWalletRequest() {
        }

        @Override
        public String apiPath() {
            return "/resource/m/ucar/crm/member/myWallet";
        }
    }

    public static interface MyUserWalletCallback {
        public void onComplete();
    }

    /**
     * Stores only the context; response and bars stay null until assigned.
     */
    public MyUserWalletViewModel(Context context) {
        this.context = context;
    }
}
