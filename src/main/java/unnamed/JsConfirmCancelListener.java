/*
 * Cancel-button listener for a page's JavaScript dialog in H5PayActivity; the constructor stores
 * the H5PayActivity.a instance and the JsResult in final fields for onClick.
 */
package unnamed;

import android.content.DialogInterface;
import android.webkit.JsResult;

import com.alipay.sdk.app.H5PayActivity;
import com.edog.ELibrary;

// alert的取消侦听
public final class JsConfirmCancelListener implements DialogInterface.OnClickListener {
    static {
        ELibrary.getLibrary().i1("MTc0");
    }

    final H5PayActivity.a host;
    final JsResult jsResult;

    public JsConfirmCancelListener(H5PayActivity.a host, JsResult jsResult) {
        this.host = host;
        this.jsResult = jsResult;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
    }

}
