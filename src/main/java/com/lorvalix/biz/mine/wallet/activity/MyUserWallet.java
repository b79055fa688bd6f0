/*
 * Wallet screen that lists the wallet functions and fills in their promotion texts. onCreate reads
 * the first content item of promotions 1, 2 and 3 from PromotionManager into the shared
 * RechargeConfig fields recharge, payUrl and payKey, in that order, then sets up the list, its
 * click listeners and the first data load. loadWalletData sends a request through a new
 * MyUserWalletViewModel, and the reply goes to MyUserWalletCallback with a WalletViewModelListener
 * for this activity. applyPromotionTexts copies whatever RechargeConfig holds onto the wallet
 * items.
 */
package com.lorvalix.biz.mine.wallet.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.widget.ListView;

import com.lorvalix.base.activity.BaseActivity;
import com.lorvalix.base.cache.promotion.dto.PromotionContentDto;
import com.lorvalix.base.cache.promotion.dto.PromotionDto;
import com.lorvalix.biz.mine.wallet.mapi.myuserwallet.MyUserWalletViewModel;
import com.lorvalix.biz.mine.wallet.mode.MyWalletItemEntry;

import java.util.ArrayList;
import java.util.List;

import unnamed.MapiRequestDispatcher;
import unnamed.MyUserWalletCallback;
import unnamed.MyWalletAdapter;
import unnamed.PromotionManager;
import com.ixratia.ucar.pilot.R;
import unnamed.RechargeConfig;
import unnamed.WalletCloseClickListener;
import unnamed.WalletItemClickListener;
import unnamed.WalletViewModelListener;

/**
 * 我的钱包
 */
public class MyUserWallet extends BaseActivity {
    /**
     * onCreate sets this so the first onResume after creation skips a second load; every later
     * resume reloads the data.
     */
    private boolean skipResume;
    /**
     * Replaced by a new instance on each loadWalletData call, so getViewModel returns whichever
     * one is current.
     */
    private MyUserWalletViewModel viewModel;

    private ListView mListView;
    private MyWalletAdapter adapter;

    public static MyWalletAdapter getAdapter(MyUserWallet activity) {
        return activity.adapter;
    }

    public static MyUserWalletViewModel getViewModel(MyUserWallet activity) {
        return activity.viewModel;
    }

    public static void reloadWallet(MyUserWallet activity) {
        activity.loadWalletData();
    }

    // 设置充值页面的Pormotion
    public static void applyPromotionTexts(ArrayList list) {
        // A null list is ignored, and each element is cast to MyWalletItemEntry.
        if (list != null) {
            int size = list.size();
            for (int i = 0; i < size; i++) {
                MyWalletItemEntry item;
                item = (MyWalletItemEntry) list.get(i);
                // Function id "0" gets config.recharge (from promotion 1), "1" gets config.payKey
                // (from promotion 3) and "3" gets config.payUrl (from promotion 2). Any other id
                // keeps its existing invite text.
                switch (item.getFunctionId()) {
                    case "0": {
                        item.setInvite(RechargeConfig.getInstance().recharge);
                    }
                    break;

                    case "1": {
                        item.setInvite(RechargeConfig.getInstance().payKey);
                    }
                    break;

                    case "3": {
                        item.setInvite(RechargeConfig.getInstance().payUrl);
                    }
                    break;
                }
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_myuser_wallet);

        final RechargeConfig config = RechargeConfig.getInstance();
        String recharge = "";
        final PromotionDto promotion = PromotionManager.getInstance().getPromotion(1);
        PromotionContentDto dto;
        List<PromotionContentDto> ltlist;
        // Only the first element of the item list is used. A null promotion, a null or empty list,
        // or a null first element leaves recharge empty.
        if (promotion != null && (ltlist = promotion.getItemReList()) != null && ltlist.size() > 0 && (dto = (PromotionContentDto) ltlist.toArray()[0]) != null) {
            recharge = dto.getContent();
        }
        // A missing text is written as "" instead of being skipped, so text left over from an
        // earlier visit is overwritten.
        if (promotion == null || TextUtils.isEmpty(recharge)) {
            config.recharge = "";
        } else {
            config.recharge = recharge;
        }

        String payKey = "";
        final PromotionDto promotiona = PromotionManager.getInstance().getPromotion(2);
        List<PromotionContentDto> ltlista;
        PromotionContentDto dtoa;
        if (promotiona != null && (ltlista = promotiona.getItemReList()) != null && ltlista.size() > 0 && (dtoa = (PromotionContentDto) ltlista.toArray()[0]) != null) {
            payKey = dtoa.getContent();
        }
        // Promotion 2's content is stored in payUrl, even though the local variable is named
        // payKey.
        if (promotiona == null || TextUtils.isEmpty(payKey)) {
            config.payUrl = "";
        } else {
            config.payUrl = payKey;
        }

        String offer = "";
        final PromotionDto promotionb = PromotionManager.getInstance().getPromotion(3);
        PromotionContentDto dtob;
        List<PromotionContentDto> ltlistb;
        if (promotionb != null && (ltlistb = promotionb.getItemReList()) != null && ltlistb.size() > 0 && (dtob = (PromotionContentDto) ltlistb.toArray()[0]) != null) {
            offer = dtob.getContent();
        }
        // Promotion 3's content is stored in payKey.
        if (promotionb == null || TextUtils.isEmpty(offer)) {
            config.payKey = "";
        } else {
            config.payKey = offer;
        }

        initTitle(R.string.my_wallet);
        adapter = new MyWalletAdapter(context);
        mListView = (ListView) findViewById(R.id.wallet_listview);
        mListView.setAdapter(adapter);

        mListView.setOnItemClickListener(new WalletItemClickListener(this));

        findViewById(R.id.back_title).setOnClickListener(new WalletCloseClickListener(this));

        // Set before the first load so that the onResume following onCreate does not load a second
        // time.
        skipResume = true;
        loadWalletData();
    }

    private void loadWalletData() {
        this.viewModel = new MyUserWalletViewModel(context);

        // MyUserWalletRequest is an inner class, so it is built from the view model instance just
        // created.
        MyUserWalletViewModel.MyUserWalletRequest request = viewModel.new MyUserWalletRequest();
        MapiRequestDispatcher.send(viewModel.context, request, new MyUserWalletCallback(viewModel, new WalletViewModelListener(this)));
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (skipResume) {
            skipResume = false;
        } else {
            this.loadWalletData();
        }
    }

    @Override
    public void onBackPressed() {
        // Returns RESULT_OK to the caller before closing.
        setResult(RESULT_OK);
        finish();
    }


}
