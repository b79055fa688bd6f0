/*
 * A click listener for the pay page that treats a click as the back key, so leaving goes through
 * the activity's own onBackPressed handling.
 */
package unnamed;

import android.view.View;

import com.edog.ELibrary;
import com.lorvalix.basecommon.pay.activity.PayNowActivity;

public final class PayNowClickListener
    implements android.view.View.OnClickListener
{
    /*
     * 支付界面的点击回调
     */
    static  {
        ELibrary.getLibrary().i1("NDg3");
    }

    final PayNowActivity activity;
    public PayNowClickListener(PayNowActivity paynowactivity)
    {
        super();
        activity = paynowactivity;
    }

    public final void onClick(View view)
    {
        // The title's back button.
        activity.onBackPressed();
    }
}
