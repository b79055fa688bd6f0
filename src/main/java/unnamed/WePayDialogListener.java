/*
 * Dialog callback for the WePay web page, holding that activity from construction and overriding
 * the right, left and single button handlers of DialogCallback.
 */
package unnamed;

import com.edog.ELibrary;
import com.lorvalix.basecommon.pay.activity.WePayWebActivity;

/*
 * 微信支付页面对话框的按钮监听
 */
public final class WePayDialogListener
    extends DialogCallback {
    static  {
        ELibrary.getLibrary().i1("NDk0");
    }
    final WePayWebActivity activity;
    public WePayDialogListener(WePayWebActivity wepaywebactivity) {
        super();
        activity = wepaywebactivity;
    }

    public final void onRightButtonClick(int i)
    {
    }

    public final void onLeftButtonClick(int i)
    {

    }

    public final void onButtonClick(int i)
    {

    }
}
