package unnamed;

import com.edog.ELibrary;
import com.lorvalix.basecommon.pay.activity.YilianPayWebActivity;

/**
 * Dialog callback for the Yilian pay web page whose single button closes the page only when the
 * dialog was created with finish set to true.
 */
public final class YilianPayDialogListener
    extends DialogCallback {
    /*
     * 易联支付页面对话框的按钮事件
     */
    static  {
        ELibrary.getLibrary().i1("NDk3");
    }
    final  YilianPayWebActivity activity;

    final boolean flag;

    public YilianPayDialogListener(YilianPayWebActivity yilianwebactivity, boolean finish) {
        super();
        activity = yilianwebactivity;
        // Fixed per dialog, so each dialog decides once whether its button ends the page.
        flag = finish;
    }

    public final void onRightButtonClick(int i)
    {

    }

    public final void onLeftButtonClick(int i)
    {

    }

    public final void onButtonClick(int i)
    {
        // A dialog made to end the payment closes the page with it.
        if (flag)
        {
            activity.finish();
        }
    }
}
