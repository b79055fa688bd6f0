/*
 * Recharge screen that shows the member's balance and deposit and hosts a RechargeCommonLayout
 * with two tab modes. onCreate builds the views, requests the member money through
 * MemberMoneyCallback and registers with EventBus; onDestroy removes the broadcast receiver,
 * releases the layout and unregisters from EventBus. The balance reloads on a successful
 * RechargeResultEvent of type 101, and when a started screen returns RESULT_OK for request code
 * 10019 or 10018. All clicks pass through one onClick, which dispatches on the view id and reports
 * a join point to ClickTrackAspect every time.
 */
package com.lorvalix.biz.mine.wallet.activity;

import android.content.BroadcastReceiver;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.text.Html;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lorvalix.base.activity.BaseActivity;
import com.lorvalix.biz.mine.wallet.fragment.DepositDetailFragment;
import com.lorvalix.biz.mine.wallet.mapi.membermoney.MemberMoneyRequest;
import com.lorvalix.biz.mine.wallet.widget.RechargeCommonLayout;

import unnamed.AppUtils;
import unnamed.ClickTrackAspect;
import de.greenrobot.event.EventBus;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;
import unnamed.MapiRequestDispatcher;
import unnamed.MemberMoneyCallback;
import com.ixratia.ucar.pilot.R;
import unnamed.RechargeReceiver;
import unnamed.RechargeResultEvent;

public class RechargeActivity extends BaseActivity implements View.OnClickListener {

    /**
     * The static join point description for onClick, built once in the static block and used to
     * make a join point on every click.
     */
    private static final JoinPoint.StaticPart ajc$tjp_0;
    public TextView availableBalanceText;
    public TextView balanceText;
    public TextView depositText;
    public LinearLayout depositLayout;
    public TextView textButton;
    public LinearLayout rechargeForOtherButton;
    FragmentManager fragmentManager;
    protected ImageView backTitle;
    protected BroadcastReceiver rechargeReceiver;
    /**
     * Passed to the common layout and compared against incoming RechargeResultEvent types, so only
     * events of this type reload the balance here.
     */
    protected final int rechargeType = 101;
    protected ImageView detailAskIcon;
    public RechargeCommonLayout commonLayout;

    // Join point for the click tracking woven into onClick
    static {
        Factory factory = new Factory("RechargeActivity.java", RechargeActivity.class);
        ajc$tjp_0 = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick", "com.lorvalix.biz.mine.wallet.activity.RechargeActivity",
                        "android.view.View", "v", "", "void"), 125);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.recharge_activity_layout);
        initTitle(R.string.myuser_recharge);
        initViews();
        loadMemberMoney();

        // Registered after the first load request; events reach onEventMainThread, and onDestroy
        // unregisters.
        EventBus.getDefault().register(this);
    }

    public void initViews() {

        balanceText = (TextView) findViewById(R.id.balance);
        depositText = (TextView) findViewById(R.id.deposit);
        availableBalanceText = (TextView) findViewById(R.id.available_balance_text);

        detailAskIcon = (ImageView) findViewById(R.id.detail_ask);
        detailAskIcon.setOnClickListener(this);
        findViewById(R.id.available_balance).setOnClickListener(this);

        ImageView backImg = (ImageView) findViewById(R.id.back_title);
        backImg.setVisibility(View.VISIBLE);
        backImg.setOnClickListener(this);

        rechargeForOtherButton = (LinearLayout) findViewById(R.id.recharge_4_other_bt);
        TextView tv = (TextView) findViewById(R.id.recharge_4_other_tv);
        // The label is underlined by wrapping it in u tags and parsing it with Html.fromHtml.
        tv.setText(Html.fromHtml("<u>" + getString(R.string.myuser_recharge_for_others) + "</u>"));
        rechargeForOtherButton.setOnClickListener(this);
        // back_title is looked up a second time and given the same listener, so backImg and
        // backTitle refer to the same view.
        backTitle = (ImageView) findViewById(R.id.back_title);
        backTitle.setOnClickListener(this);
        textButton = (TextView) findViewById(R.id.text_btn);
        // Starts on the card title, which is also the text the toggle sets for tab mode 1.
        textButton.setText(getString(R.string.myuser_recharge_title_card));
        textButton.setOnClickListener(this);
        textButton.setVisibility(View.VISIBLE);

        depositLayout = (LinearLayout) findViewById(R.id.deposit_layout);

        fragmentManager = getSupportFragmentManager();

        // Listens for the recharge success action and is unregistered in onDestroy.
        rechargeReceiver = new RechargeReceiver(this);
        IntentFilter filter = new IntentFilter();
        filter.addAction("com.ixratia.ucar.recharge.success");
        registerReceiver(rechargeReceiver, filter);

        commonLayout = (RechargeCommonLayout) findViewById(R.id.recharge_common_layout);

        showRechargeLayout();
    }

    public void showRechargeLayout() {
        commonLayout.initViews(rechargeType, -1);
    }


    @Override
    protected void onDestroy() {
        // Each resource is released only if it was created.
        if (rechargeReceiver != null) {
            unregisterReceiver(rechargeReceiver);
        }
        if (commonLayout != null) {
            commonLayout.release();
        }
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Override
    public void onClick(View v) {
        // The join point is made before any handling so the finally block can report it on every
        // click, even when handling throws or is skipped.
        JoinPoint joinPoint = Factory.makeJP(ajc$tjp_0, this, this, v);
        try {
            // Click handling runs only when AppUtils.isDebugMode() returns false; in debug mode a
            // click is only tracked.
            if (!AppUtils.isDebugMode()) {
                int id = v.getId();
                if (id == R.id.available_balance) {

                    Intent intent = new Intent(context, MyUserBalanceDetail.class);
                    startActivityForResult(intent, 10019);

                } else if (R.id.back_title == id) {
                    setResult(RESULT_OK);
                    finish();
                } else if (id == R.id.detail_ask) {
                    // Shows the deposit detail fragment under the tag "deposit_detail" with the
                    // fade animation.
                    showFragment("deposit_detail", 0, new DepositDetailFragment(), BaseActivity.ANIM_FADE);
                } else if (id == R.id.recharge_4_other_bt) {
                    Intent rechargeIntent = new Intent(context,
                            RechargeForOtherActivity.class);
                    // The current tab mode goes with the intent, and request code 10019 makes a
                    // RESULT_OK return reload the balance in onActivityResult.
                    rechargeIntent.putExtra(
                            "recharge_common_layout_state",
                            commonLayout.tabMode);
                    startActivityForResult(rechargeIntent, 10019);
                } else if (id == R.id.text_btn) {
                    if (commonLayout != null) {
                        commonLayout.toggleTab();
                        // Tab mode 1 shows the card title and mode 2 the plain recharge title; any
                        // other mode leaves the button text unchanged.
                        if (commonLayout.tabMode == 1) {
                            textButton.setText(getString(R.string.myuser_recharge_title_card));
                        } else if (commonLayout.tabMode == 2) {
                            textButton.setText(getString(R.string.myuser_recharge_title));
                        }
                    }
                }
            }
        } finally {
            ClickTrackAspect.getInstance();
            ClickTrackAspect.trackClick(joinPoint);
        }
    }

    public void onEventMainThread(RechargeResultEvent resp) {

        // Null events and unsuccessful recharges are ignored.
        if (resp != null && resp.success) {
            if (resp.rechargeType == rechargeType) {
                loadMemberMoney();
            }
        }
    }


    @Override
    public void onBackPressed() {
        // Sets RESULT_OK before super closes the screen.
        setResult(RESULT_OK);
        super.onBackPressed();

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Codes 10016 and 10014 forward the returned data as this screen's result and close it.
        // The two checks are independent, and super still runs after finish.
        if (RESULT_OK == resultCode
                && (10016 == requestCode || 10014 == requestCode)) {
            setResult(RESULT_OK, data);
            finish();
        }
        // Codes 10019 and 10018 refresh the balance; both screens started from onClick use 10019.
        if (RESULT_OK == resultCode
                && (10019 == requestCode || 10018 == requestCode)) {
            loadMemberMoney();
        }

        super.onActivityResult(requestCode, resultCode, data);
    }

    public void loadMemberMoney() {
        MemberMoneyRequest request = new MemberMoneyRequest();
        // Each call sends a new request, and MemberMoneyCallback receives this activity to handle
        // the reply.
        MapiRequestDispatcher.send(context, request, new MemberMoneyCallback(this));
    }


    @Override
    protected void onResume() {
        super.onResume();
    }
}
