/*
 * A company-account version of the recharge screen that reuses RechargeActivity's layout and hides
 * the controls this mode does not use. initViews reads the company id from the launching intent
 * and passes it to the shared recharge layout. loadMemberMoney then requests the company's balance
 * with that id, and CompanyMemMoneyCallback handles the reply. onClick is wrapped in a hand-built
 * AspectJ join point, so click tracking runs in finally after every click, whether or not the
 * click is handled. Leaving the screen always sets RESULT_OK.
 */
package com.lorvalix.biz.mine.company.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lorvalix.base.activity.BaseActivity;
import com.lorvalix.biz.mine.company.request.CompanyMemMoneyRequest;
import com.lorvalix.biz.mine.wallet.activity.MyUserBalanceDetail;
import com.lorvalix.biz.mine.wallet.activity.RechargeActivity;
import com.lorvalix.biz.mine.wallet.fragment.DepositDetailFragment;

import com.ixratia.ucar.pilot.R;
import unnamed.AppUtils;
import unnamed.ClickTrackAspect;
import unnamed.CompanyMemMoneyCallback;
import unnamed.MapiRequestDispatcher;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

/**
 * 公司账号版的余额充值界面
 */
public class CompanyRechargeActivity extends RechargeActivity {

    // onClick 的切点信息
    private static final JoinPoint.StaticPart onClickJoinPoint;
    /**
     * Stays null when the intent lacks the extra, and loadMemberMoney then sends no request.
     */
    private String companyId;

    static {
        Factory factory = new Factory("CompanyRechargeActivity.java", CompanyRechargeActivity.class);
        // Describes onClick(View) as a method-execution join point; onClick passes it to
        // Factory.makeJP for each click.
        onClickJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.lorvalix.biz.mine.company.activity.CompanyRechargeActivity", "android.view.View", "v", "", "void"), 56);
    }

    public static TextView getBalanceTitleView(CompanyRechargeActivity companyRechargeActivity) {
        return companyRechargeActivity.balanceText;
    }

    public static TextView getBalanceAmountView(CompanyRechargeActivity companyRechargeActivity) {
        return companyRechargeActivity.depositText;
    }

    public static TextView getBalanceLabelView(CompanyRechargeActivity companyRechargeActivity) {
        return companyRechargeActivity.availableBalanceText;
    }

    /**
     * This getter and the two below all return the same inherited depositLayout view.
     */
    public static LinearLayout getBalanceLayout(CompanyRechargeActivity companyRechargeActivity) {
        return companyRechargeActivity.depositLayout;
    }

    public static LinearLayout getRechargeLayout(CompanyRechargeActivity companyRechargeActivity) {
        return companyRechargeActivity.depositLayout;
    }

    public static LinearLayout getDetailLayout(CompanyRechargeActivity companyRechargeActivity) {
        return companyRechargeActivity.depositLayout;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initTitle(R.string.company_money_title);
    }

    @Override
    public final void initViews() {
        super.initViews();
        // Hides the recharge-for-others and text buttons of the parent screen, which company
        // accounts do not use.
        rechargeForOtherButton.setVisibility(View.GONE);
        textButton.setVisibility(View.GONE);
        if (getIntent() != null) {
            companyId = getIntent().getStringExtra("company_member_money_company_id");
        }
        // The shared layout receives the id even when it is null.
        commonLayout.companyId = companyId;
        ((TextView) findViewById(R.id.myuser_balance_title)).setText(getResources().getString(R.string.company_recharge_balance_title));
    }

    @Override
    public final void showRechargeLayout() {
        commonLayout.initViews(101, 3);
    }

    @Override
    public void onClick(View v) {
        JoinPoint joinPoint = Factory.makeJP(onClickJoinPoint, this, this, v);
        try {
            // Clicks are handled only when AppUtils.isDebugMode returns false; in debug mode
            // nothing happens, but the finally block still tracks the click.
            if (!AppUtils.isDebugMode()) {
                int id = v.getId(); //点击事件
                if (id == R.id.available_balance) {
                    // 余额
                    Intent intent = new Intent(context, MyUserBalanceDetail.class);
                    intent.putExtra("companyId", companyId);
                    // 10019 is the request code that a result handler for the balance detail
                    // screen must match.
                    startActivityForResult(intent, 10019);
                } else if (R.id.back_title == id) {
                    onBackPressed();
                } else if (id == R.id.detail_ask) {//明细
                    showFragment("deposit_detail", 0, new DepositDetailFragment(), BaseActivity.ANIM_FADE);
                }
            }
        } finally {
            // Placed in finally, so tracking runs even when a click handler throws.
            ClickTrackAspect.getInstance();
            ClickTrackAspect.trackClick(joinPoint);
        }
    }

    @Override
    public final void loadMemberMoney() {
        // A null or empty id skips the request, so the balance is not loaded.
        if (!TextUtils.isEmpty(companyId)) {
            CompanyMemMoneyRequest mppi = new CompanyMemMoneyRequest();
            mppi.setCompanyId(companyId);
            MapiRequestDispatcher.send(this, mppi, new CompanyMemMoneyCallback(this));
        }
    }

    @Override
    public void onBackPressed() {
        // The result is set on every back path, including the back_title click, which calls this
        // method.
        setResult(RESULT_OK);
        super.onBackPressed();
    }
}
