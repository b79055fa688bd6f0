/*
 * Dialog button listener built with an H5PayActivity.a instance and the JsResult of a page's
 * JavaScript dialog, both kept in final fields for its click handler.
 */
package unnamed;

import android.content.DialogInterface;
import android.webkit.JsResult;

import com.alipay.sdk.app.H5PayActivity;
import com.edog.ELibrary;

// H5 alert确定按钮事件监听器
public final class JsAlertConfirmListener implements DialogInterface.OnClickListener {
  static {
    ELibrary.getLibrary().i1("MTY3");
  }

  final H5PayActivity.a host;

  final JsResult jsResult;

  public JsAlertConfirmListener(H5PayActivity.a host, JsResult jsResult) {
    this.host = host;
    this.jsResult = jsResult;
  }

  @Override
  public final void onClick(DialogInterface dialog, int which) {
  }
}
