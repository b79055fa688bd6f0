package unnamed;

import android.content.Context;

import com.edog.ELibrary;
import com.tencent.mm.sdk.modelpay.PayReq;

import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

public final class RechargeHandler implements PayManager.PayCallback {
    public Context context;
    int rechargeType;
    private PayTask payTask;
    private boolean paying;
    public double rechargeAmount;
    private double minAmount;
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
    
    public final void startPayment(int amount, String cardType, String orderNo, String transactionId, int pageFrom, String virtualOrderId) {
    }
    
    @Override
    public final void onPayResult(boolean success, String message) {
    }
    
    final boolean canRecharge() {
        return false;
    }
    
    final boolean isAvailable() {
        return false;
    }
    
    static {
        ELibrary.getLibrary().i1("MjM2");
    }
}
