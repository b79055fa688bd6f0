package unnamed;

import android.view.View;
import android.widget.AdapterView;

import com.edog.ELibrary;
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
     * i is the clicked row's position. UCarPayTypeAdapter reports positions as IDs, so l equals i
     * there.
     */
    public final void onItemClick(AdapterView<?> adapterview, View view, int i, long l)
    {
    }
}
