/*
 * Closes the WePay web activity it was built for when the view it is set on is clicked; finish
 * ends the activity without going through onBackPressed.
 */
package unnamed;

import android.view.View;

import com.edog.ELibrary;
import com.lorvalix.basecommon.pay.activity.WePayWebActivity;

/*
 * 微信支付页面的点击事件
 */
public final class WePayClickListener
    implements android.view.View.OnClickListener {
    static  {
        ELibrary.getLibrary().i1("NDkx");
    }
    final WePayWebActivity activity;
    public WePayClickListener(WePayWebActivity wepaywebactivity)
    {
        super();
        activity = wepaywebactivity;
    }

    public final void onClick(View view)
    {
        // The title's back arrow leaves the pay page.
        activity.finish();
    }
}
