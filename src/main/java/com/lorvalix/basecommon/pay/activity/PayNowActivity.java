/*
 * Checkout screen that shows the amount, an optional promotion line and a list of payment types.
 * State read from the intent sits in private fields, and the static accessors expose it to
 * separate listener and receiver classes that are given this activity. Payment types come from
 * PromotionHelper: if it already has some, they go straight to the adapter; if not, a load is
 * started and a broadcast receiver waits for the result. The EventBus registration lets a
 * CloseEvent finish the screen.
 */
package com.lorvalix.basecommon.pay.activity;

import android.content.BroadcastReceiver;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lorvalix.base.activity.BaseActivity;
import com.lorvalix.base.biz.basedata.UCarPayType;
import com.lorvalix.base.cache.promotion.dto.PromotionDto;

import java.util.ArrayList;

import unnamed.CloseEvent;
import de.greenrobot.event.EventBus;
import unnamed.PayNowButtonListener;
import unnamed.PayNowClickListener;
import unnamed.PayNowItemClickListener;
import unnamed.PayNowReceiver;
import unnamed.PromotionHelper;
import unnamed.PromotionManager;
import com.ixratia.ucar.pilot.R;
import unnamed.UCarPayTypeAdapter;

/**
* 支付窗口
* <p>
**/
public class PayNowActivity extends BaseActivity {
    private String orderId;
    private int rechargeType;
    private String amount;
    private String reason;
    private TextView statusValueText;
    private TextView orderTypeText;
    private RelativeLayout inputLayout;
    private EditText rechargeMoneyEdit;
    private ListView payTypeList;
    private UCarPayTypeAdapter payTypeAdapter;
    private BroadcastReceiver payTypeReceiver;
    private IntentFilter filter = new IntentFilter();
    private PromotionDto promotionDto;
    private ArrayList<UCarPayType> payTypes;
    private int payMode;
    private String companyId;

    /**
     * Static accessors let PayNowItemClickListener, PayNowButtonListener, PayNowReceiver and
     * similar helpers reach private fields through the activity reference they are given.
     */
    public static UCarPayTypeAdapter getPayTypeAdapter(PayNowActivity activity) {
        return activity.payTypeAdapter;
    }

    /**
     * Replaces the stored list and returns the same list, so a caller can assign and use it in one
     * expression.
     */
    public static ArrayList setPayTypes(PayNowActivity activity, ArrayList payTypes) {
        activity.payTypes = payTypes;
        return payTypes;
    }

    public static int getRechargeType(PayNowActivity activity) {
        return activity.rechargeType;
    }

    public static String getAmount(PayNowActivity activity) {
        return activity.amount;
    }

    public static EditText getRechargeMoneyEdit(PayNowActivity activity) {
        return activity.rechargeMoneyEdit;
    }

    public static String getOrderId(PayNowActivity activity) {
        return activity.orderId;
    }

    public static int getPayMode(PayNowActivity activity) {
        return activity.payMode;
    }

    public static String getCompanyId(PayNowActivity activity) {
        return activity.companyId;
    }

    public static PromotionDto getPromotionDto(PayNowActivity activity) {
        return activity.promotionDto;
    }

    public static ArrayList getPayTypes(PayNowActivity activity) {
        return activity.payTypes;
    }

    /** {@inheritDoc} */
    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.pay_checkout_layout);
        initTitle(R.string.pay_trip_pay_now);

        Intent intent = getIntent();
        if(intent != null) {
            // getInt returns 0 for an absent key, so a missing payMode or rechargeType reads as 0,
            // not -1.
            Bundle bundle = intent.getExtras();
            orderId = bundle.getString("orderId");
            amount = bundle.getString("amount");
            rechargeType = bundle.getInt("rechargeType");
            reason = bundle.getString("reason");
            payMode = bundle.getInt("payMode");
            companyId = bundle.getString("companyId");
        }

        payTypeAdapter = new UCarPayTypeAdapter(context);

        // Fetched by a fixed id from the promotion manager and kept for getPromotionDto.
        promotionDto = PromotionManager.getInstance().getPromotion(34);

        statusValueText = (TextView) findViewById(R.id.order_status_value);
        statusValueText.setText(getString(R.string.pay_rmb_fuhao) + amount);

        orderTypeText = (TextView) findViewById(R.id.order_type_id);

        inputLayout = (RelativeLayout) findViewById(R.id.input_layout);
        // The amount-entry row is always made visible on this screen.
        inputLayout.setVisibility(View.VISIBLE);

        rechargeMoneyEdit = (EditText) findViewById(R.id.recharge_money);

        payTypeList = (ListView) findViewById(R.id.listview);
        payTypeList.setAdapter(payTypeAdapter);
        payTypeList.setOnItemClickListener(new PayNowItemClickListener(this));

        findViewById(R.id.back_title).setOnClickListener(new PayNowClickListener(this));

        EventBus.getDefault().register(this);

        PromotionHelper helper = new PromotionHelper();
        // The promotion text is shown only when a first promotion exists and payMode is not 3;
        // clicking it goes to PayNowButtonListener.
        if (helper.getFirstPromotion() != null && payMode != 3) {
            orderTypeText.setVisibility(View.VISIBLE);
            orderTypeText.setText(helper.getFirstPromotion().getContent());
            orderTypeText.setOnClickListener(new PayNowButtonListener(this));
        } else {
            orderTypeText.setVisibility(View.GONE);
        }
        payTypes = helper.getPayTypes();
        // With payMode 3 the adapter's rows cannot be checked.
        if(payMode == 3) {
            payTypeAdapter.checkable = false;
        }
        // An empty list triggers a load, and a receiver is registered for the pay-type broadcast
        // so PayNowReceiver can handle the arrival. In the other branch no receiver is created.
        if(payTypes.size() == 0) {
            helper.loadPayTypes(context);
            filter.addAction("com.ixratia.ucar.utils.pay.getpaytype");
            payTypeReceiver = new PayNowReceiver(this);
            registerReceiver(payTypeReceiver, filter);
        } else {
            payTypeAdapter.setData(payTypes);
        }
    }

    public void onEventMainThread(CloseEvent event) {
        finish();
    }

    @Override
    protected void onDestroy() {
        // The receiver exists only when the load branch ran; unregistering one never registered
        // would throw IllegalArgumentException.
        if(payTypeReceiver != null) {
            unregisterReceiver(payTypeReceiver);
        }
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }
}
