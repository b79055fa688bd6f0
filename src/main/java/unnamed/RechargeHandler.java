package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.edog.ELibrary;
import com.lorvalix.base.biz.basedata.UCarPayType;
import com.lorvalix.basecommon.pay.activity.UnionPayActivity;
import com.lorvalix.basecommon.pay.mapi.bankcardlist.BankcardListRequest;
import com.lorvalix.basecommon.pay.mapi.topay.ToPayRequest;
import com.lorvalix.basecommon.pay.mapi.topay.ToPayResponse;
import com.tencent.mm.sdk.modelpay.PayReq;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.WXAPIFactory;

import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

public final class RechargeHandler implements PayManager.PayCallback {
    public Context context;
    int rechargeType;
    private PayTask payTask;
    boolean paying;
    public double rechargeAmount;
    private double minAmount;
    /** The channel (UCarPayType) of the payment under way. */
    int payChannel;
    /**
     * Static, so it is shared by every RechargeHandler instance.
     */
    public static HashMap<String, String> extraParams;

    // Builds the sign string of a WeChat pay request
    static String getPaySign(PayReq req) {
        // Keys are in ascending alphabetical order, and the signed string depends on that exact
        // order. Any new key must be inserted in sorted position.
        List<NameValuePair> list = new LinkedList<>();
        list.add(new BasicNameValuePair("appid", req.appId));
        list.add(new BasicNameValuePair("noncestr", req.nonceStr));
        list.add(new BasicNameValuePair("package", req.packageValue));
        list.add(new BasicNameValuePair("partnerid", req.partnerId));
        list.add(new BasicNameValuePair("prepayid", req.prepayId));
        list.add(new BasicNameValuePair("timestamp", req.timeStamp));
        StringBuilder builder = new StringBuilder();
        int i;
        // Every pair except the last is followed by '&'. The last pair is appended below together
        // with the key suffix, giving for example appid=a&noncestr=b&...&timestamp=f&key=...
        for (i = 0; i < list.size() - 1; i++) {
            builder.append(list.get(i).getName());
            builder.append('=');
            builder.append(list.get(i).getValue());
            builder.append('&');
        }
        // A null request field is appended as the text "null" and becomes part of the signed
        // string.
        StringBuilder signSource = builder.append(list.get(i).getName()).append('=')
                .append(list.get(i).getValue()).append("&key=YOUR_WECHAT_API_KEY");
        return ServiceLocator.getCouponService().digest(signSource.toString()).toUpperCase();
    }
    
    public RechargeHandler(Context context, int rechargeType) {
        this.paying = false;
        // Amount and minimum both start at -1.0, below any real amount, until assigned.
        this.rechargeAmount = -1.0;
        this.minAmount = -1.0;
        this.context = context;
        this.rechargeType = rechargeType;
    }
    
    /**
     * Recharges amount yuan through the chosen channel; mobile is the phone credited (empty for
     * oneself). Union pay opens its page, which asks the server itself; bank and credit cards ask for
     * the bound cards and open the card list page; the other channels ask the server first
     * (ToPayRequest) and go on in pay() with its answer.
     */
    public final void startPayment(int payChannel, String amount, String orderNo, String mobile, int payMode, String companyId) {
        rechargeAmount = Double.parseDouble(amount);
        if (!canRecharge()) {
            return;
        }
        this.payChannel = payChannel;
        if (payChannel == UCarPayType.PAY_TYPE_UNION) {
            Intent intent = new Intent(context, UnionPayActivity.class);
            intent.putExtra("payAmount", rechargeAmount);
            intent.putExtra("mobile", mobile);
            intent.putExtra("rechargeType", rechargeType);
            intent.putExtra("payMode", payMode);
            intent.putExtra("companyId", companyId);
            context.startActivity(intent);
            return;
        }
        if (payChannel == UCarPayType.PAY_TYPE_BANKCARD || payChannel == UCarPayType.PAY_TYPE_CREDITCARD) {
            // Quick pay: the bound cards first; the card list page pays with the chosen one.
            MapiRequestDispatcher.send(context, new BankcardListRequest(), new BankcardQueryCallback(this,
                    TextUtils.isEmpty(orderNo) ? null : Long.valueOf(orderNo), mobile, payMode, companyId));
            return;
        }
        paying = true;
        ToPayRequest request = new ToPayRequest();
        request.setRechargeType(rechargeType);
        request.setPayChannel(payChannel);
        request.setAmount(rechargeAmount);
        request.setMobile(mobile);
        request.setPayMode(payMode);
        if (!TextUtils.isEmpty(orderNo)) {
            request.setOrderId(Long.valueOf(orderNo));
        }
        if (!TextUtils.isEmpty(companyId)) {
            request.setCompanyId(companyId);
        }
        MapiRequestDispatcher.send(context, request, new RechargeToPayCallback(this));
    }

    /**
     * The server's answer to the to-pay request goes to the channel: WeChat gets a signed pay
     * request, Alipay the order on a worker thread; both answer in onPayResult or
     * WXPayEntryActivity.
     */
    final void pay(ToPayResponse pay) {
        paying = false;
        extraParams = new HashMap<>();
        extraParams.put("rechargeType", String.valueOf(rechargeType));
        extraParams.put("orderId", pay.getPrepayid());
        extraParams.put("isEnough", "false");
        extraParams.put("isNeedRecord", "false");
        extraParams.put("payAmount", String.valueOf(rechargeAmount));
        if (payChannel == UCarPayType.PAY_TYPE_WEIXIN) {
            PayReq req = new PayReq();
            req.appId = pay.getAppid();
            req.partnerId = pay.getPartnerid();
            req.prepayId = pay.getPrepayid();
            req.nonceStr = pay.getNoncestr();
            req.timeStamp = pay.getTimestamp();
            req.packageValue = pay.getPackageValue();
            req.sign = getPaySign(req);
            IWXAPI api = WXAPIFactory.createWXAPI(context, req.appId);
            api.registerApp(req.appId);
            if (!api.sendReq(req)) {
                MessageHelper.showTip(context, payChannel);
            }
        } else {
            String orderInfo = "partner=\"" + pay.getPartnerid() + "\"&out_trade_no=\"" + pay.getPrepayid()
                    + "\"&total_fee=\"" + rechargeAmount + "\"&sign=\"" + pay.getSign() + "\"";
            payTask = new PayTask(PayManager.getInstance(), (Activity) context, orderInfo, this);
            new Thread(payTask).start();
        }
    }

    /** The Alipay answer: the result page on success, the failure tip otherwise. */
    @Override
    public final void onPayResult(boolean success, String message) {
        if (!isAvailable()) {
            return;
        }
        if (success) {
            MessageHelper.showMessage(context, rechargeType, payChannel, String.valueOf(rechargeAmount), false);
        } else {
            MessageHelper.showTip(context, payChannel);
        }
    }

    /** No payment is under way and the amount is above the minimum. */
    final boolean canRecharge() {
        return !paying && rechargeAmount > 0 && rechargeAmount >= minAmount;
    }

    /** The page that started the payment is still there to show its result. */
    final boolean isAvailable() {
        return !(context instanceof Activity) || !((Activity) context).isFinishing();
    }
    
    static {
        ELibrary.getLibrary().i1("MjM2");
    }
}
