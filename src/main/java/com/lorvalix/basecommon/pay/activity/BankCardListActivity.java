/*
 * Lists the bound bank cards handed in through the intent and lets the user add, pick, unbind or
 * pay with one. The selected row index and row height live in static fields shared with the
 * adapter and listener helpers, and the static accessors give those helpers the private state.
 * updateConfirmButton is the single readiness check: a card must be selected and the fast-pay
 * checkbox ticked. On confirm, cards on channel 2 go to a web payment page built from a
 * ToPayRequest URL, and every other card goes to a verification-code fragment. The screen closes
 * on a CloseEvent received through EventBus.
 */
package com.lorvalix.basecommon.pay.activity;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import com.ixratia.ucar.widget.SwipeLayout;
import com.lorvalix.base.activity.BaseActivity;
import com.lorvalix.base.application.PilotApp;
import com.lorvalix.basecommon.pay.fragment.VerifyCodeAndPayFragment;
import com.lorvalix.basecommon.pay.mapi.topay.ToPayRequest;
import com.lorvalix.basecommon.pay.mapi.unbindCreditcard.UnbindCreditcardRequest;
import com.lorvalix.basecommon.pay.mode.BankcardInfoEntry;

import java.util.ArrayList;

import unnamed.BankCardUnbindCallback;
import unnamed.BankcardCheckedListener;
import unnamed.BankCardListItemClickListener;
import unnamed.BankcardListAdapter;
import unnamed.ButtonStyler;
import unnamed.CloseEvent;
import de.greenrobot.event.EventBus;
import unnamed.KeyboardHelper;
import unnamed.MapiRequestDispatcher;
import com.ixratia.ucar.pilot.R;

/**
* 显示已绑定的银行卡列表
* <p>
**/
public class BankCardListActivity extends BaseActivity implements View.OnClickListener {
    public SwipeLayout swipeLayout;
    public ArrayList<BankcardInfoEntry> bankCards;
    public BankcardListAdapter bankCardAdapter;
    public ImageView addButton;
    ImageView backButton;
    TextView fastPayTip;
    TextView confirmButton;
    TextView balanceText;
    CheckBox fastPayCheckBox;

    private int rechargeType;
    private String orderId;
    private String payAmount;
    private String mobile;
    private int payMode;
    private String companyId;

    /**
     * Static, so it outlives any one screen; -1 means nothing is selected, and onCreate resets it
     * for each new instance.
     */
    public static int selectedIndex = -1;
    /**
     * Filled in onCreate from a dimension resource and multiplied by the row count to size the
     * list.
     */
    public static int itemHeight = 0;		// 列表项高度

    public AlertDialog myDialog = null;

    /**
     * 解绑银行卡
     * @param which int
     */
    public static void unbindCard(BankCardListActivity activity, final int which) {
        // Skips the call when the list is missing or the index is past its end; the card at that
        // index supplies the bind id, card type and source.
        if(activity.bankCards != null && which < activity.bankCards.size()) {
            UnbindCreditcardRequest request = new UnbindCreditcardRequest();
            request.setParams(String.valueOf(activity.bankCards.get(which).bindId), activity.bankCards.get(which).cardType, activity.bankCards.get(which).source, 3);
            // BankCardUnbindCallback is given the activity and the index, so it can act on this
            // screen and card when the reply arrives.
            MapiRequestDispatcher.send(activity.context, request, new BankCardUnbindCallback(activity, which));
        }
    }

    /**
     * Runs the readiness check without a toast, so helpers can ask whether paying is possible and
     * also refresh the confirm button style.
     */
    public static boolean isPayReady(BankCardListActivity activity) {
        return activity.updateConfirmButton(false);
    }

    public static int getRechargeType(BankCardListActivity activity) {
        return activity.rechargeType;
    }

    public static String getPayAmount(BankCardListActivity activity) {
        return activity.payAmount;
    }

    /** {@inheritDoc} */
    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.bankcard_list_layout);
        initTitle(R.string.myuser_recharge_bankcard);

        itemHeight = getResources().getDimensionPixelSize(R.dimen.dd_dimen_150px);

        // Missing int extras default to -1, and missing strings come back null.
        rechargeType = getIntent().getIntExtra("rechargeType", -1);
        orderId = getIntent().getStringExtra("orderId");
        payAmount = getIntent().getStringExtra("payAmount");
        mobile = getIntent().getStringExtra("mobile");
        bankCards = (ArrayList<BankcardInfoEntry>) getIntent().getSerializableExtra("list");
        payMode = getIntent().getIntExtra("payMode", -1);
        companyId = getIntent().getStringExtra("companyId");
        // Clears any selection left over from an earlier instance, because the field is static.
        selectedIndex = -1;

        addButton = (ImageView) findViewById(R.id.share_title);
        // The add button is only wired and shown below five cards: with 4 cards it appears, with 5
        // it stays in its layout default state. A null list would throw here.
        if(bankCards.size() < 5) {
            addButton.setVisibility(View.VISIBLE);
            addButton.setOnClickListener(this);
            addButton.setImageResource(R.drawable.icon_add);
        }

        backButton = (ImageView) findViewById(R.id.back_title);
        backButton.setOnClickListener(this);

        fastPayTip = (TextView) findViewById(R.id.fastpay_tip);
        // Wraps the layout text in book-title marks and underlines it so it reads as a link.
        fastPayTip.setText(Html.fromHtml("<u>《" + fastPayTip.getText() + "》</u>"));
        fastPayTip.setOnClickListener(this);

        fastPayCheckBox = (CheckBox) findViewById(R.id.checkbox_fastpay);
        // The checkbox listener receives this activity and can re-run the readiness check when the
        // box changes.
        fastPayCheckBox.setOnCheckedChangeListener(new BankcardCheckedListener(this));

        confirmButton = (TextView) findViewById(R.id.confirm_button);
        confirmButton.setOnClickListener(this);

        swipeLayout = (SwipeLayout) findViewById(R.id.bank_swipe_layout);
        balanceText = (TextView) findViewById(R.id.balance);

        swipeLayout.setOnItemClickListener(new BankCardListItemClickListener(this));

        balanceText.setText(getString(R.string.rmb_fuhao) + payAmount);
        bankCardAdapter = new BankcardListAdapter(this, bankCards);
        swipeLayout.setAdapter(bankCardAdapter);

        // Gives the list an explicit height equal to rows times row height, e.g. 3 cards give 3 ×
        // itemHeight, so every row is laid out at once.
        ViewGroup.LayoutParams lp = swipeLayout.getLayoutParams();
        lp.height = itemHeight * bankCardAdapter.getCount();
        swipeLayout.setLayoutParams(lp);

        // Paired with the unregister in onDestroy; the registration makes onEventMainThread
        // receive CloseEvent.
        EventBus.getDefault().register(this);
    }

    public void onEventMainThread(CloseEvent event) {
        finish();
    }

    @Override
    protected void onDestroy() {
        EventBus.getDefault().unregister(this);
        // Drops the shared keyboard helper instance, so the next getInstance call does not see
        // this screen's one.
        KeyboardHelper.instance = null;
        super.onDestroy();
    }

    /** {@inheritDoc} */
    @Override
    public void onClick(final View view) {
        final int id = view.getId();

        if (id == R.id.share_title) {		// 添加银行卡
            // Starts the card-entry screen by class name and forwards the payment context so it
            // can carry on after binding. The order id goes under the key "order_id".
            Intent intent = new Intent();
            intent.setClassName(this, "com.lorvalix.biz.mine.wallet.activity.CreditcardInputCardNumber");
            intent.putExtra("rechargeType", rechargeType);
            intent.putExtra("order_id", orderId);
            intent.putExtra("payAmount", payAmount);
            intent.putExtra("mobile", mobile);
            intent.putExtra("bindSource", 3);
            intent.putExtra("payMode", payMode);
            intent.putExtra("companyId", companyId);
            startActivity(intent);
        } else if (id == R.id.back_title) {	// 返回
            onBackPressed();
        } else if (id == R.id.fastpay_tip) {			// 快捷支付协议
            // Opens the quick-pay agreement page on the web domain inside the shared web screen.
            Intent fastpayTip = new Intent();
            fastpayTip.setClassName(this, "com.lorvalix.biz.mine.share.activity.MyUserShareActivity");
            fastpayTip.putExtra("forwardurl", PilotApp.getWebDomain() + "/html5/quick_pay_rule_340.html");
            fastpayTip.putExtra("title", context.getString(R.string.fast_payment_protocol));
            startActivity(fastpayTip);
        } else if (id == R.id.confirm_button) {	// 确认事件
            // Passing true makes the check show a toast saying what is missing; a true result
            // means selectedIndex is at least 0, so the get below has a valid lower bound.
            if (updateConfirmButton(true) && bankCards != null && selectedIndex < bankCards.size()) {
                // Channel 2 cards pay through a web page; all other channels use the in-app
                // verification-code fragment.
                if(bankCards.get(selectedIndex).channel == 2) {
                    if(bankCards != null && selectedIndex < bankCards.size()) {
                        ToPayRequest request = new ToPayRequest();
                        BankcardInfoEntry bankCard = bankCards.get(selectedIndex);
                        // Card type 1 maps to pay type 8, and any other card type maps to 5.
                        final int payType = bankCard.cardType==1?8:5;
                        // An empty or null order id becomes 0. payAmount must parse as a double,
                        // or parseDouble throws.
                        request.setParams(rechargeType, payType, Double.parseDouble(payAmount), Long.valueOf(TextUtils.isEmpty(orderId) ? 0 : Long.parseLong(orderId)), mobile, bankCard.bindId, "", "", "", 2, payMode, companyId);

                        // The request is not sent here: its built URL is loaded by
                        // YilianPayWebActivity, with the amount and card type passed along for the
                        // result screens.
                        String url = request.buildUrl();
                        Intent intent = new Intent(context, YilianPayWebActivity.class);
                        intent.putExtra("url", url);
                        intent.putExtra("title", context.getString(R.string.pay_yilian_pay_title));
                        intent.putExtra("rechargeType", rechargeType);
                        intent.putExtra("rechargeAmount", payAmount);
                        intent.putExtra("isEnough", getIntent().getBooleanExtra("isEnough", false));
                        intent.putExtra("cardType", bankCard.cardType);
                        startActivity(intent);
                    }
                } else {
                    if(bankCards != null && selectedIndex < bankCards.size()) {
                        // The chosen card and payment context are passed in a Bundle to
                        // VerifyCodeAndPayFragment, which is shown with a left slide.
                        BankcardInfoEntry data = bankCards.get(selectedIndex);
                        Bundle bundle = new Bundle();
                        bundle.putSerializable("bank_info_entry", data);
                        bundle.putString("orderid", orderId);
                        bundle.putString("pay_amount", payAmount);
                        bundle.putString("mobile", mobile);
                        bundle.putInt("payMode", payMode);
                        bundle.putString("companyId", companyId);
                        bundle.putInt("rechargeType", rechargeType);
                        showFragment(0, VerifyCodeAndPayFragment.class, bundle, null, BaseActivity.ANIM_LEFT);
                    }
                }
            }
        }
    }


    /**
     * Checks the conditions in order (selection first, then the agreement checkbox), so at most
     * one toast appears. The button style is updated in every branch, and only the final branch
     * returns true.
     */
    private boolean updateConfirmButton(boolean hintMsg) {
        boolean ready = false;
        if(selectedIndex < 0) {
            if(hintMsg) {
                showToast(getString(R.string.please_select_bankcard));
            }
            ButtonStyler.style(confirmButton, getResources().getDrawable(R.drawable.myuser_button_disabled));
        } else if(!fastPayCheckBox.isChecked()) {
            if(hintMsg) {
                showToast(getString(R.string.please_mark_fastpay_protocol));
            }
            ButtonStyler.style(confirmButton, getResources().getDrawable(R.drawable.myuser_button_disabled));
        } else {
            ButtonStyler.style(confirmButton, getResources().getDrawable(R.drawable.yellow_button_selector));
            ready = true;
        }

        return ready;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Re-applies the button style after returning from another screen, without toasts.
        updateConfirmButton(false);
    }
    @Override
    public void onBackPressed() {
        // Back first hides the custom keyboard if it is showing, and only a second press leaves
        // the screen.
        if(KeyboardHelper.getInstance().isShowing()) {
            KeyboardHelper.getInstance().hide();
        } else {
            super.onBackPressed();
        }
    }
}
