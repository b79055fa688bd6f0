/*
 * Confirm dialog callback for a phone link on the WePay web page: its right button opens the
 * dialer with the link kept at construction.
 */
package unnamed;

import android.content.Intent;
import android.net.Uri;
import com.edog.ELibrary;

/*
 * 微信支付页面对话框的取消及确定事件
 */
final class WePayBackDialogListener
    extends DialogCallback
{

    static  {
        ELibrary.getLibrary().i1("NDkz");
    }
    final String url;
    final WePayWebViewClient parent;

    WePayBackDialogListener(WePayWebViewClient wepaywebviewclient, String s)
    {
        super();
        parent = wepaywebviewclient;
        // The whole link, tel: prefix included, since Uri.parse needs the scheme for ACTION_DIAL.
        url = s;
    }


    public final void onRightButtonClick(int i)
    {
        // Sure: the dialer opens with the number.
        parent.activity.startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse(url)));
    }

    public final void onLeftButtonClick(int i)
    {

    }
}
