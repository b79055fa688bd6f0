/*
 * Dialog click handler that stores an H5PayActivity.a and a WebView JsResult given at
 * construction; its onClick takes no action for any button pressed.
 */
package unnamed;

import android.content.DialogInterface;
import android.webkit.JsResult;

import com.alipay.sdk.app.H5PayActivity;
import com.edog.ELibrary;

public final class AlertClickListener implements DialogInterface.OnClickListener {
    static {
        ELibrary.getLibrary().i1("MTUy");
    }
    final H5PayActivity.a host;
    final JsResult result;

    public AlertClickListener(final H5PayActivity.a host, final JsResult result) {
        super();
        this.host = host;
        this.result = result;
    }

    @Override
    public final void onClick(final DialogInterface dialogInterface, final int n) {
    }
}
