/*
 * Refreshes the pay page's channel list when its broadcast arrives: it asks PromotionHelper for
 * the pay types, stores them on the activity and hands that stored list to the pay type adapter.
 */
package unnamed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.edog.ELibrary;
import com.lorvalix.basecommon.pay.activity.PayNowActivity;

public final class PayNowReceiver extends BroadcastReceiver {
    /*
     * 支付界面的广播接收者
     */
    static  {
        ELibrary.getLibrary().i1("NDg5");
    }

    final PayNowActivity activity;
    public PayNowReceiver(PayNowActivity paynowactivity)
    {
        super();
        activity = paynowactivity;
    }

    public final void onReceive(Context context, Intent intent)
    {
        // The pay channels have loaded: the list shows them.
        PayNowActivity.setPayTypes(activity, new PromotionHelper().getPayTypes());
        // Reading back through getPayTypes gives the adapter the value just stored.
        PayNowActivity.getPayTypeAdapter(activity).setData(PayNowActivity.getPayTypes(activity));
    }
}
