/*
 * Dialog button listener that keeps the JsPromptResult of a web page's JavaScript prompt call,
 * together with an H5PayActivity.a value from the Alipay SDK.
 */
package unnamed;

import android.content.DialogInterface;
import android.webkit.JsPromptResult;

import com.alipay.sdk.app.H5PayActivity;
import com.edog.ELibrary;

public final class JsPromptConfirmListener implements DialogInterface.OnClickListener {
    final JsPromptResult promptResult;
    final H5PayActivity.a callback;

    static {
        ELibrary.getLibrary().i1("MjE4");
    }

    public JsPromptConfirmListener(H5PayActivity.a callback, JsPromptResult result) {
        this.callback = callback;
        this.promptResult = result;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {

    }
}
