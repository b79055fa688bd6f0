package unnamed;

import android.content.Context;
import android.content.Intent;

import com.edog.ELibrary;
import com.lorvalix.basecommon.pay.activity.RechargeResultActivity;

import de.greenrobot.event.EventBus;

public final class MessageHelper {
    static {
        ELibrary.getLibrary().i1("MjM1");
    }

    /**
     * A paid recharge of the given type (101 oneself, 102 another, 103 a trip) through payType: the
     * pages waiting for it hear RechargeResultEvent (and a paid one the pay-success broadcast the
     * trip pages reload on), and the result page shows the channel, the money and the privilege
     * the recharge earned.
     */
    public static void showMessageFull(Context context, int rechargeType, int payType, String money, boolean isEnough, String privilegeName, String privilegeValue, boolean success) {
        RechargeResultEvent event = new RechargeResultEvent();
        event.success = success;
        event.rechargeType = rechargeType;
        EventBus.getDefault().post(event);
        if (success) {
            context.sendBroadcast(new Intent("com.ixratia.ucar.recharge.paysuccess").setPackage(context.getPackageName()));
        }
        Intent intent = new Intent(context, RechargeResultActivity.class);
        intent.putExtra("result", success);
        intent.putExtra("pay_type", payType);
        intent.putExtra("money", money);
        intent.putExtra("privilegeName", privilegeName);
        intent.putExtra("privilegeValue", privilegeValue);
        intent.putExtra("isEnough", isEnough);
        context.startActivity(intent);
    }

    public static void showMessage(Context context, int rechargeType, int payType, String money, boolean isEnough) {
        showMessageFull(context, rechargeType, payType, money, isEnough, "", "", true);
    }

    /** A recharge through payType that was not paid: the result page says it failed. */
    public static void showTip(Context context, int payType) {
        Intent intent = new Intent(context, RechargeResultActivity.class);
        intent.putExtra("result", false);
        intent.putExtra("pay_type", payType);
        context.startActivity(intent);
    }

}
