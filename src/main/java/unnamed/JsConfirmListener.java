/*
 * Dialog button listener holding the JsResult of a web page's JavaScript confirm call, together
 * with an H5PayActivity.a value from the Alipay SDK.
 */
package unnamed;

import android.content.DialogInterface;
import android.webkit.JsResult;

import com.alipay.sdk.app.H5PayActivity;
import com.edog.ELibrary;

public final class JsConfirmListener implements DialogInterface.OnClickListener {
    final JsResult result;
    final H5PayActivity.a callback;

    static {
        ELibrary.getLibrary().i1("MTkx");
    }

    public JsConfirmListener(H5PayActivity.a callback, JsResult result) {
        this.callback = callback;
        this.result = result;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {

    }
}
