package unnamed;

import android.view.View;
import android.widget.AdapterView;

import com.edog.ELibrary;
import android.text.TextUtils;
import com.lorvalix.base.biz.basedata.UCarPayType;

import com.lorvalix.basecommon.pay.activity.PayNowActivity;

public final class PayNowItemClickListener
    implements AdapterView.OnItemClickListener
{
    /*
     * 支付界面的支付方式点击的回调类
     */
    static  {
        ELibrary.getLibrary().i1("NDg2");
    }

    final PayNowActivity activity;
    public PayNowItemClickListener(PayNowActivity paynowactivity)
    {
        super();
        activity = paynowactivity;
    }

    /**
     * position is the clicked row's position. UCarPayTypeAdapter reports positions as IDs, so id equals position
     * there.
     */
    public final void onItemClick(AdapterView<?> parent, View view, int position, long id)
    {
        // The picked channel pays the typed top-up, or the amount due when none is typed.
        Object row = parent.getItemAtPosition(position);
        if (!(row instanceof UCarPayType)) {
            return;
        }
        String money = PayNowActivity.getRechargeMoneyEdit(activity).getText().toString().trim();
        if (TextUtils.isEmpty(money)) {
            money = PayNowActivity.getAmount(activity);
        }
        new RechargeHandler(activity, PayNowActivity.getRechargeType(activity)).startPayment(((UCarPayType) row).type, money,
                PayNowActivity.getOrderId(activity), "", PayNowActivity.getPayMode(activity), PayNowActivity.getCompanyId(activity));
    }
}
