/*
 * Handles the WeChat pay result that comes back to the app. onCreate and onNewIntent pass the
 * incoming intent to the IWXAPI handle, which calls onResp on this activity. onResp first lets
 * RechargeHandler.extraParams override the static pay details. It then shows a success message on
 * errCode 0, or a tip on any other code, and always clears the details and finishes. The activity
 * is registered on EventBus from onCreate to onDestroy, so a CloseEvent posted anywhere, including
 * by its own back press, closes it.
 */
package com.ixratia.ucar.pilot.wxapi;

import android.content.Intent;
import android.os.Bundle;
import android.view.Window;

import com.tencent.mm.sdk.modelbase.BaseReq;
import com.tencent.mm.sdk.modelbase.BaseResp;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.sdk.openapi.WXAPIFactory;
import com.tendcloud.appcpa.TalkingDataAppCpa;
import com.lorvalix.base.activity.BaseActivity;

import unnamed.MessageHelper;
import unnamed.RechargeHandler;
import unnamed.CloseEvent;
import unnamed.LogUtils;
import de.greenrobot.event.EventBus;

public class WXPayEntryActivity extends BaseActivity implements IWXAPIEventHandler {

    public static final Boolean enabled = true;

    private IWXAPI wxApi;
    /**
     * The pay details are static, so they outlive any single instance of this activity;
     * resetPayState puts all of them back to their defaults.
     */
    private static int rechargeType = 0;
    private static String orderId = "";
    private static boolean isEnough = false;
    private static boolean isNeedRecord = false;
    private static double payAmount;
    private static int type;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        // The handle must exist before handleIntent, which reads the intent and calls onReq or
        // onResp on this handler.
        wxApi = WXAPIFactory.createWXAPI(context, "YOUR_WECHAT_APP_ID");
        wxApi.handleIntent(getIntent(), this);

        EventBus.getDefault().register(this);
    }

    /**
     * Any CloseEvent on the default bus finishes this screen on the main thread, including the one
     * this activity posts from onBackPressed.
     */
    public void onEventMainThread(CloseEvent event) {
        finish();
    }

    @Override
    protected void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Override
    public void onBackPressed() {
        EventBus.getDefault().post(new CloseEvent());
        super.onBackPressed();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Storing the new intent keeps getIntent in step with the callback that handleIntent is
        // about to dispatch.
        setIntent(intent);
        wxApi.handleIntent(intent, this);
    }

    @Override
    public void onReq(BaseReq req) {
    }

    @Override
    public void onResp(BaseResp resp) {
        // State is reset before anything is parsed, and all values are parsed before any is
        // assigned. So a failed parse, for example parseInt or parseDouble on a missing key,
        // leaves every field at its default; Boolean.valueOf on a missing key simply gives false.
        if (RechargeHandler.extraParams != null) {
            resetPayState();    //如果RechargeHandler的扩展参数中传入了数据，则改变内部数据
            try {
                int rechargeTypeData = Integer.parseInt(RechargeHandler.extraParams.get("rechargeType"));
                String orderIdData = RechargeHandler.extraParams.get("orderId");
                boolean isEnoughData = Boolean.valueOf(RechargeHandler.extraParams.get("isEnough"));
                boolean isNeedRecordData = Boolean.valueOf(RechargeHandler.extraParams.get("isNeedRecord"));
                double payAmountData = Double.parseDouble(RechargeHandler.extraParams.get("payAmount"));
                // A rechargeType of -1 keeps the current value, which after the reset above is
                // always 0.
                if (rechargeTypeData != -1) {
                    rechargeType = rechargeTypeData;
                }
                orderId = orderIdData;
                isEnough = isEnoughData;
                isNeedRecord = isNeedRecordData;
                payAmount = payAmountData;
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        // Only errCode 0 counts as success; every other code logs the code and text and shows the
        // same tip.
        if (resp.errCode == 0) {
            LogUtils.logDebug("---- mm pay errCode:" + resp.errCode + " errStr:" + resp.errStr);
            if (isNeedRecord) {
                TalkingDataAppCpa.onCustEvent10();
            }
            // The amount is passed as text, so 50 becomes "50.0"; it is read here before the
            // following reset clears it.
            MessageHelper.showMessage(context, rechargeType, 2, payAmount + "", isEnough);
            resetPayState();
        } else if (resp.errCode == -1) {
            LogUtils.logDebug("---- mm pay errCode:" + resp.errCode + " errStr:" + resp.errStr);
            MessageHelper.showTip(context, 2);
        } else if (resp.errCode == -2) {
            LogUtils.logDebug("---- mm pay errCode:" + resp.errCode + " errStr:" + resp.errStr);
            MessageHelper.showTip(context, 2);
        } else {
            LogUtils.logDebug("---- mm pay errCode:" + resp.errCode + " errStr:" + resp.errStr);
            MessageHelper.showTip(context, 2);
        }
        // State is cleared on every result path, so a later callback starts from defaults unless
        // extra params supply new values.
        resetPayState();
        finish();
    }

    /**
     * 清空当前支付信息
     */
    private static void resetPayState() {
        rechargeType = 0;
        orderId = "";
        payAmount = 0;
        type = 0;
        isEnough = false;
        isNeedRecord = false;
    }
}
