/*
 * Closes the Yilian pay web activity it was built for when the view it is set on is clicked, using
 * finish rather than the activity's back handling.
 */
package unnamed;

import android.view.View;

import com.edog.ELibrary;
import com.lorvalix.basecommon.pay.activity.YilianPayWebActivity;

/*
 * 易联支付页面的点击事件
 */
public final class YilianPayClickListener
    implements android.view.View.OnClickListener {
    static  {
        ELibrary.getLibrary().i1("NDk1");
    }

    final YilianPayWebActivity activity;

    public YilianPayClickListener(YilianPayWebActivity yilianwebactivity)
    {
        super();
        activity = yilianwebactivity;
    }

    public final void onClick(View view)
    {
        // The title's back arrow leaves the pay page.
        activity.finish();
    }
}
